/*
 * Declares a Retrofit GET for one restaurant's status, typed as a single RestaurantStatus rather
 * than a list.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.basket.RestaurantStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetRestaurantStatus {

    /**
     * The full URL here bypasses the Retrofit base URL, and area is appended as a query parameter.
     */
    @GET("https://api.mealorder.example/api/web/v1/clients/restaurant-status/{id}?area=")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<RestaurantStatus>> getRestaurantStatus(@Path("id") int id, @Query("area") int area);
}
