/*
 * Wraps Google Sign-In for one activity. The constructor builds sign-in options that request
 * email, profile and an ID token for the given web client ID, and creates a client from them.
 * performSignIn launches the sign-in screen under RequestCode_GoogleSignIn, so the host activity
 * must pick out that request code in its own result handling. getAvailableAccount returns the last
 * signed-in account or null, and performSignOut signs the client out. Exceptions caught here are
 * shown to the user as a toast and a dialog instead of being rethrown.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.braritor.app.ViewsHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleSigninManager {
    /**
     * The host activity's result handling has to compare against this value to recognise the
     * sign-in result.
     */
    public static final Integer RequestCode_GoogleSignIn = 1500;
    public GoogleSignInOptions gso;
    public GoogleSignInClient gsc;
    private Activity context;
    /**
     * The web client ID passed to requestIdToken, which is what makes the returned account carry
     * an ID token.
     */
    private String Client_Web_Token_id = "";

    public GoogleSigninManager(Activity context, String clientId_web_token) {

        try {
            Client_Web_Token_id = clientId_web_token;

            this.context = context;

            //Sign-in initializations
            this.gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile()
                    .requestIdToken(Client_Web_Token_id).build();

            gsc = GoogleSignIn.getClient(this.context, this.gso);
        } catch (Exception ex) {
            ex.printStackTrace();

            //showing exception
            Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();

            ViewsHelper.ShowDialogBox_SingleButton(context, "google setup", ex.getMessage(), "Ok", null);
        }

    }

    public void performSignIn() {
        try {
            Intent signInIntent = gsc.getSignInIntent();
            // The result goes back to the host activity passed to the constructor, not to this
            // class.
            context.startActivityForResult(signInIntent, RequestCode_GoogleSignIn.intValue());
        } catch (Exception ex) {
            //showing exception
            Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            ViewsHelper.ShowDialogBox_SingleButton(context, "performSignIn", ex.getMessage(), "Ok", null);
        }
    }

    //checks already signed in account
    public GoogleSignInAccount getAvailableAccount() {
        GoogleSignInAccount oldSignedInAccount = null;

        try {
            // Returns the stored account if there is one, and null when nobody is signed in or the
            // lookup throws.
            oldSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
            if (oldSignedInAccount != null) {
                return oldSignedInAccount;
            }
        } catch (Exception ex) {
            //showing exception
            Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            ViewsHelper.ShowDialogBox_SingleButton(context, "getAvailableAccount", ex.getMessage(), "Ok", null);

        }
        return oldSignedInAccount;
    }

    public void performSignOut() {
        gsc.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
    }

}
