/*
 * Request body of login and account data, serialized by Gson under the snake_case names in its
 * SerializedName annotations. Each of the three constructors fills a different set of fields, and
 * every field a constructor skips stays null, which Gson's default settings leave out of the JSON.
 * The class-level Jackson annotations take effect only if Jackson handles the object; Gson ignores
 * them.
 */
package com.braritor.app.models.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserLogin {

    @SerializedName("source")
    private String source;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String email;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("phone_number")
    private String phone_number;

    @SerializedName("picture")
    private String picture;

    @SerializedName("facebook_id")
    private String facebook_id;

    @SerializedName("access_token")
    private String access_token;

    /**
     * Sets source, uuid, email, picture, facebook_id, access_token and full_name; password and
     * phone_number stay null.
     */
    public UserLogin(String source, String uuid, String email, String picture, String facebook_id, String access_token, String full_name) {
        this.source = source;
        this.uuid = uuid;
        this.email = email;
        this.picture = picture;
        this.facebook_id = facebook_id;
        this.access_token = access_token;
        this.full_name = full_name;

    }

    /**
     * Argument order is full_name, email, password, phone_number, uuid; source, picture,
     * facebook_id and access_token stay null.
     */
    public UserLogin(String full_name, String email, String password, String phone_number, String uuid)
    {
        this.full_name = full_name;
        this.uuid = uuid;
        this.email = email;
        this.password = password;
        this.phone_number = phone_number;
        this.full_name = full_name;
    }

    /**
     * Takes password before email, the reverse of the five-argument form; since all arguments are
     * Strings, a mixed-up call still compiles.
     */
    public UserLogin(String source, String uuid, String password, String email)
    {
        this.source = source;
        this.uuid = uuid;
        this.password = password;
        this.email = email;
    }

    public String getSource() {
        return source;
    }

    public String getUuid() {
        return uuid;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone_number() {
        return phone_number;
    }
}
