package com.braritor.app.models.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the profile update; a null value (unchanged) is not sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProfileData {

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("phone_number")
    private String phone_number;

    public ProfileData(String full_name, String phone_number) {
        this.full_name = full_name;
        this.phone_number = phone_number;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPhone_number() {
        return phone_number;
    }
}
