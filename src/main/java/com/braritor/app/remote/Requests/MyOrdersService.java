/*
 * Declares a Retrofit GET with no arguments that lists orders as MyOrdersMeta; orders/{id} in
 * OrderDetailsService fetches a single one.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.my_orders.MyOrdersMeta;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface MyOrdersService {

    @GET("orders")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<MyOrdersMeta>>> getMyOrders();
}
