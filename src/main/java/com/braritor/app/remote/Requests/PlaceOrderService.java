/*
 * Declares a Retrofit POST that submits an OrderData body to orders and reads back the
 * confirmation as a list of OrdersMeta.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.make_order.OrderData;
import com.braritor.app.models.make_order.OrdersMeta;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PlaceOrderService {
    /**
     * The same orders path answers GET in MyOrdersService.
     */
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("orders")
    Call<BaseModel<List<OrdersMeta>>> getOrderConfirmation(@Body OrderData orderData);
}
