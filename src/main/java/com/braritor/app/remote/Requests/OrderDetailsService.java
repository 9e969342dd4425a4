/*
 * Declares a Retrofit GET for one order, keyed by the path id, under the same orders path that
 * MyOrdersService lists.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.my_orders.OrderDetailsMeta;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface OrderDetailsService {

    @GET("orders/{id}")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<OrderDetailsMeta>>> getOrderData(@Path("id") int id);
}
