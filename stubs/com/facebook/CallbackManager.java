/*
 * Plain stand-in for the outside social sign-in service's SDK: the activity's onActivityResult
 * hands it the result of the log-in screen, which LoginManager turns into the answer of the log-in
 * in progress, whichever manager the activity hands it to.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public class CallbackManager {

    /**
     * The request code the log-in screen is started with (the SDK's own, 0xface).
     */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /**
     * True when the result was the log-in's.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == LOGIN_REQUEST_CODE && LoginManager.getInstance().onActivityResult(resultCode, data);
    }
}
