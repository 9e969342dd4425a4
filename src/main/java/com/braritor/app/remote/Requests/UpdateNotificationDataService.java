/*
 * Declares two Retrofit calls on the notifications path: a bodyless POST and a PUT carrying an
 * UpdateNotificationModel.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.UpdateNotificationModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UpdateNotificationDataService {
    @POST("notifications")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel> testNotificationData();

    /**
     * Sends the model as the body; both replies are raw BaseModel.
     */
    @PUT("notifications")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel> updateNotificationData(@Body UpdateNotificationModel notificationModel);
}
