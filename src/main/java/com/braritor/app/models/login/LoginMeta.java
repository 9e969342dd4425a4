/*
 * Jackson model for the user part of a login response: profile strings, the auth key, a
 * verification flag and the saved addresses. Fields are filled directly from the annotated keys
 * and read back through getters, and unknown keys are skipped.
 */
package com.braritor.app.models.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoginMeta {

    @JsonProperty("full_name")
    private String fullName;

    @JsonProperty("email")
    private String email;

    @JsonProperty("auth_key")
    private String authKey;

    @JsonProperty("phone_number")
    private String phoneNumber;

    @JsonProperty("image")
    private String image;

    @JsonProperty("is_verified")
    private boolean isVerified;

    /**
     * Starts as an empty list, so a response without "addresses" yields an empty list from the
     * getter; an explicit null in the JSON replaces it with null.
     */
    @JsonProperty("addresses")
    private List<LoginAddressData> addresses = new ArrayList<>();

    @JsonProperty("full_name")
    public String getFullName() { return fullName; }

    @JsonProperty("email")
    public String getEmail() { return email; }

    @JsonProperty("auth_key")
    public String getAuthKey() { return authKey; }

    @JsonProperty("phone_number")
    public String getPhoneNumber() { return phoneNumber; }

    @JsonProperty("image")
    public String getImage() { return image; }

    @JsonProperty("is_verified")
    public boolean isVerified() { return isVerified; }

    @JsonProperty("addresses")
    public List<LoginAddressData> getAddresses() { return addresses; }
}
