package com.braritor.app.models.login;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for the verification flag and the code the user typed, which the server checks.
 */
public class UpdatedStatus {

    @SerializedName("is_verified")
    private boolean is_verified;

    @SerializedName("code")
    private String code;


    public UpdatedStatus(boolean is_verified, String code) {
        this.is_verified = is_verified;
        this.code = code;
    }

    public boolean getIs_verified() {
        return is_verified;
    }

    public String getCode() {
        return code;
    }
}
