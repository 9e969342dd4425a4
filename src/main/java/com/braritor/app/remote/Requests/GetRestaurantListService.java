/*
 * Declares a Retrofit GET for the restaurant list, whose filters are supplied as a map.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.RestaurantMeta;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface GetRestaurantListService {

    /**
     * Each map entry becomes one query parameter; Retrofit rejects null keys or values.
     */
    @GET("restaurants")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<RestaurantMeta>>> getRestaurant(@QueryMap Map<String, String> data);
}
