package com.braritor.app.remote.Callback;

import android.util.Log;

import com.braritor.app.models.APIError;
import com.braritor.app.models.BaseModel;
import com.braritor.app.tools.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts Retrofit's Callback to AbstractCallback by unwrapping the BaseModel envelope and turning
 * every failure into an APIError.
 */
public abstract class BaseCallback<T> extends AbstractCallback<T> implements Callback<BaseModel<T>> {

    @Override
    public void onResponse(Call<BaseModel<T>> call, Response<BaseModel<T>> response) {
        // isSuccessful covers 2xx codes only; anything else goes to the error branch.
        if (response.isSuccessful()) {
            // A 2xx response with an empty body makes body() null, so this line would throw.
            onResponse(response.body().getData());
        } else {
            // May return null when the error body cannot be parsed, which the auth branch below
            // and the line after it handle.
            APIError error = ErrorUtils.parseError(response);
            // Both 401 and 403 are flagged as auth errors so callers can treat them alike.
            if (response.code() == 401 || response.code() == 403) {
                // A placeholder error is created so that auth failures are still reported when the
                // body gave no error.
                if (error == null) error = new APIError(false, true);
                error.isAuthError = true;
                Log.d("err**", "error type: " + response.code());
            }
            // For codes other than 401 and 403 an unreadable body gives an empty error.
            if (error == null) error = new APIError(false, false);
            onFailure(error);
        }
    }


    @Override
    public void onFailure(Call<BaseModel<T>> call, Throwable t) {
        t.printStackTrace();
        // Transport failures such as no network or a parse exception are reported with the first
        // flag set and the auth flag clear.
        onFailure(new APIError(true, false));
    }
}
