/*
 * Declares a Retrofit PUT that replaces the address with this id by the UserAddress body.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.area.UserAddress;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EditAddressService {

    /**
     * Shares its path with the address DELETE request; only the method and the body differ.
     */
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @PUT("address/{address_id}")
    Call<BaseModel> getUserEditedAddress(@Path("address_id") int address_id, @Body UserAddress userAddress);
}
