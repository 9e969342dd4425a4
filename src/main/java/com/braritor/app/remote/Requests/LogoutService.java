/*
 * Declares a bodyless Retrofit POST to log-out; it takes no arguments and returns a raw BaseModel.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogoutService {

    @POST("log-out")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel> getUserLogout();
}
