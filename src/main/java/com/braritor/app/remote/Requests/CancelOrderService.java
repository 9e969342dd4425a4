/*
 * Declares a Retrofit POST that cancels one order, with the order id placed in the URL path and
 * the reason sent as the body.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CancelOrderService {

    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("order-cancel/{id}")
    Call<BaseModel> cancelOrder(@Path("id") int id, @Body String reason);
}
