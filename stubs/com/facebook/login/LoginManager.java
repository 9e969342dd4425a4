/*
 * Plain stand-in for the outside social sign-in service's SDK: the log-in. It starts the log-in
 * screen for a result (an Intent with the action LOGIN_ACTION, request code
 * CallbackManager.LOGIN_REQUEST_CODE), as the service's account screen is started. Its result
 * carries the account the person signed in with, in the extras "id", "name" and "email" (and
 * "token", else a new token is made); RESULT_OK with an "id" is a log-in, anything else a cancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

    public static final String LOGIN_ACTION = "com.facebook.login.STAND_IN_LOGIN";

    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManager.LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Answers the registered callback with the result of the log-in screen.
     */
    public boolean onActivityResult(int resultCode, Intent data) {
        if (callback == null) {
            return false;
        }
        String id = data != null ? data.getStringExtra("id") : null;
        if (resultCode != Activity.RESULT_OK || id == null) {
            callback.onCancel();
            return true;
        }
        String name = data.getStringExtra("name");
        JSONObject account = new JSONObject();
        try {
            account.put("id", id);
            if (name != null) {
                int space = name.indexOf(' ');
                account.put("name", name);
                account.put("first_name", space < 0 ? name : name.substring(0, space));
                account.put("last_name", space < 0 ? "" : name.substring(space + 1));
            }
            account.putOpt("email", data.getStringExtra("email"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String token = data.getStringExtra("token");
        AccessToken accessToken = new AccessToken(token != null ? token : UUID.randomUUID().toString(), account);
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
