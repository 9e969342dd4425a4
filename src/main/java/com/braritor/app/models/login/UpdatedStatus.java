package com.braritor.app.models.login;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for the verification flag.
 */
public class UpdatedStatus {

    @SerializedName("is_verified")
    private boolean is_verified;


    public UpdatedStatus(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public boolean getIs_verified() {
        return is_verified;
    }
}
