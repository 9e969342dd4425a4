/*
 * Declares a Retrofit GET that takes no arguments and reads back a list of SmsCodeMeta inside
 * BaseModel.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.login.SmsCodeMeta;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface GetSMSCodeService {

    @GET("sms-code")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<SmsCodeMeta>>> getSmsCode();
}
