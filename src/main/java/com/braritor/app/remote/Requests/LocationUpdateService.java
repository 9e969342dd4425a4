/*
 * Declares a Retrofit POST that sends a LatLng as the body and reads back a list of
 * LocationResponse inside BaseModel.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.area.LatLng;
import com.braritor.app.models.area.LocationResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LocationUpdateService {

    /**
     * Callers passing this call to a BaseCallback receive that list in onResponse.
     */
    @POST("location")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<LocationResponse>>> sendLocation(@Body LatLng latLng);
}
