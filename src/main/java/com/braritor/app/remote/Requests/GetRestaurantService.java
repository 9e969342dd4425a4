/*
 * Declares a Retrofit GET for a single restaurant by path id, with area and new sent as query
 * parameters.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.Restaurant;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetRestaurantService {

    /**
     * area is always sent; a null newVal is omitted.
     */
    @GET("restaurants/{id}")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<Restaurant>>> getRestaurant(@Path("id") int id, @Query("area") int area, @Query("new") String newVal);
}
