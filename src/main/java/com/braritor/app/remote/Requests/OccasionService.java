/*
 * Declares a Retrofit GET with no arguments to checkoccasion, reading a list of OccasionModel
 * wrapped in BaseModel.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.OccasionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface OccasionService {

    @GET("checkoccasion")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<OccasionModel>>> getOccasionsData();
}
