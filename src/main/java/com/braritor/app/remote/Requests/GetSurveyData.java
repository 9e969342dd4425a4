/*
 * Declares a Retrofit GET with no arguments that fetches survey content as a list of
 * SurveyModelData wrapped in BaseModel.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.survey.SurveyModelData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface GetSurveyData {

    @GET("survey")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<SurveyModelData>>> getSurveyData();
}
