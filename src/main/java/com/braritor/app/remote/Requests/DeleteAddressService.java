/*
 * Declares a Retrofit DELETE that removes one saved address, whose id fills the address_id path
 * segment.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface DeleteAddressService {
    /**
     * The raw BaseModel response declares no typed data.
     */
    @DELETE("address/{address_id}")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel> getUserDeletedAddress(@Path("address_id") int address_id);
}
