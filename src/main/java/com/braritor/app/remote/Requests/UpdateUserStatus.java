/*
 * Declares a Retrofit PUT to clients carrying an UpdatedStatus body, sharing the path with
 * UpdateProfile and UpdateUser.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.login.UpdatedStatus;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface UpdateUserStatus {

    @PUT("clients")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel> updateUserStatus(@Body UpdatedStatus updatedStatus);
}
