/*
 * Declares a Retrofit POST that sends a NewRestaurant as the request body and reads back a list of
 * NewRestaurant inside the BaseModel wrapper.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.NewRestaurant;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CreateRestaurantService {

    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("new-restaurant")
    Call<BaseModel<List<NewRestaurant>>> createRestaurant(@Body NewRestaurant newRestaurant);
}
