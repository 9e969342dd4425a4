/*
 * Declares a Retrofit POST to change-password that sends a PasswordData body and receives a raw
 * BaseModel with no typed data.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.update_password.PasswordData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UpdatePassword {
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("change-password")
    Call<BaseModel> updatePassword(@Body PasswordData passwordData);
}
