/*
 * Declares a bodyless Retrofit POST whose only input is the survey id placed in the path.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SendSurveyData {

    @POST("survey/{id}")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel> sendSurvey(@Path("id") int survey_id);
}
