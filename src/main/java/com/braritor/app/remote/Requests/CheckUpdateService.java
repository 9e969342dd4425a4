/*
 * Declares a Retrofit GET that asks the server whether an update exists for the given software and
 * version.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.UpdateCheckerModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CheckUpdateService {
    /**
     * Both arguments become query parameters, and Retrofit omits any that is null.
     */
    @GET("checkupdate")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<UpdateCheckerModel>>> checkForUpdate(@Query("software") String software, @Query("version") String version);
}
