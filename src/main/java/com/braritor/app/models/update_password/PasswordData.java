package com.braritor.app.models.update_password;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of change-password: the current password, the new one and its confirmation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PasswordData {

    @SerializedName("current_password")
    private String current_password;

    @SerializedName("new_password")
    private String new_password;

    @SerializedName("confirm_password")
    private String confirm_password;

    public PasswordData(String current_password, String new_password, String confirm_password) {
        this.current_password = current_password;
        this.new_password = new_password;
        this.confirm_password = confirm_password;
    }

    public String getCurrent_password() {
        return current_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public String getConfirm_password() {
        return confirm_password;
    }
}
