/*
 * Gson request body holding one email, set once in the constructor and sent under the JSON key
 * "email".
 */
package com.braritor.app.models.forgot_password;

import com.google.gson.annotations.SerializedName;

public class ForgotPassword {

    @SerializedName("email")
    private String email;

    public ForgotPassword(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
