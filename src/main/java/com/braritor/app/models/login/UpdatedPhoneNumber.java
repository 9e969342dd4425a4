/*
 * Gson request body holding one phone number, set once in the constructor and sent under
 * "phone_number".
 */
package com.braritor.app.models.login;

import com.google.gson.annotations.SerializedName;

public class UpdatedPhoneNumber {

    @SerializedName("phone_number")
    private String phone_number;

    public UpdatedPhoneNumber(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPhone_number() {
        return phone_number;
    }
}
