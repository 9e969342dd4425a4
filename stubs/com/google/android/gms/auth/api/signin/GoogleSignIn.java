/*
 * Plain stand-in for the outside account sign-in service (its client API). The sign-in screen is
 * started with GoogleSignInClient's Intent; its result carries the account the person picked in
 * the extras "id", "displayName", "email", "photoUrl" (and "idToken"). A result without an "id" is
 * a cancelled sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    private static final int SIGN_IN_CANCELLED = 12501;

    static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /**
     * The account of a finished sign-in, which also becomes the last signed-in account.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data != null ? data.getStringExtra("id") : null;
        if (id == null) {
            return new Task<>(null, new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        lastSignedInAccount = new GoogleSignInAccount(id, data.getStringExtra("displayName"), data.getStringExtra("email"),
                data.getStringExtra("idToken"), photoUrl != null ? Uri.parse(photoUrl) : null);
        return new Task<>(lastSignedInAccount, null);
    }
}
