/*
 * Declares a Retrofit GET with no arguments for the states list.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.States;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface StatesServices {

    /**
     * Unlike the others, it adds a fixed country_id header, set here rather than by callers.
     */
    @GET("states")
    @Headers({
            "Content-Type: application/json",
            "country_id: 1",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<States>>> getStates();
}
