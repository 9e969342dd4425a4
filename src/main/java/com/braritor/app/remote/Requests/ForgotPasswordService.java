/*
 * Declares a Retrofit POST to reset-password carrying a ForgotPassword body; the reply is a raw
 * BaseModel with no typed data.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.forgot_password.ForgotPassword;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ForgotPasswordService {
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("reset-password")
    Call<BaseModel> getForgotPassword(@Body ForgotPassword forgotPassword);
}
