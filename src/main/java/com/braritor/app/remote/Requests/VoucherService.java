/*
 * Declares a Retrofit POST that sends a VoucherData body to validate-voucher and reads a list of
 * VoucherMeta back.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.address.VoucherData;
import com.braritor.app.models.make_order.VoucherMeta;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VoucherService {

    /**
     * Through BaseCallback, the list reaches onResponse and any error status reaches onFailure.
     */
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("validate-voucher")
    Call<BaseModel<List<VoucherMeta>>> getVoucherData(@Body VoucherData voucherData);
}
