/*
 * Declares a Retrofit PUT of a ProfileData body to clients, the same path that UpdateUser and
 * UpdateUserStatus also PUT to.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.profile.ProfileData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface UpdateProfile {

    @PUT("clients")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel> updateProfile(@Body ProfileData profileData);
}
