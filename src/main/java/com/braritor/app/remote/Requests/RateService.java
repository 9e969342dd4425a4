/*
 * Declares a Retrofit POST that sends a RateData body to reviews; the raw BaseModel reply carries
 * no typed data.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.my_orders.RateData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RateService {

    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("reviews")
    Call<BaseModel> getRateRestaurant(@Body RateData rateData);
}
