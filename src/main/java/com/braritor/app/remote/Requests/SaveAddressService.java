/*
 * Declares a Retrofit POST that sends a UserAddress body to address and reads a list of
 * AddressData back.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.address.AddressData;
import com.braritor.app.models.area.UserAddress;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SaveAddressService {

    /**
     * Editing uses the same UserAddress type with a PUT on address/{address_id}.
     */
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("address")
    Call<BaseModel<List<AddressData>>> getUserAddress(@Body UserAddress userAddress);
}
