/*
 * Declares a Retrofit POST that signs a user up with a UserLogin body, returning a list of
 * LoginMeta.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.login.LoginMeta;
import com.braritor.app.models.login.UserLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SignUpService {

    /**
     * Mirrors LoginService, differing only in its path.
     */
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    @POST("sign-up")
    Call<BaseModel<List<LoginMeta>>> getUserSignUp(@Body UserLogin userLogin);

}
