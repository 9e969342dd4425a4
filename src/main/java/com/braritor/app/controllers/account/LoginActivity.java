/*
 * Runs the sign-in screen, offering email and password login plus Facebook and Google sign-in, a
 * missing-email prompt and a password-recovery dialog. Every successful path ends in
 * StoreUserRelatedInfoIntoDatabase, which writes the returned user and addresses into the local
 * SQLite database held in mdb. It then routes by the stored phone state: to phone entry, to
 * verification through updateUserPhone and sendVerificationCode, to address entry, or simply
 * finishes. One progressBar dialog is shared by all flows; each network callback dismisses it on
 * its terminal path. The two phone calls run in a fixed order because each first changes the
 * ServiceGenerator base URL.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.braritor.app.BaseActivity;
import com.braritor.app.Constants;
import com.braritor.app.Installation;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.helpers.DisplayUtils;
import com.braritor.app.helpers.InputValidation;
import com.braritor.app.models.APIError;
import com.braritor.app.models.forgot_password.ForgotPassword;
import com.braritor.app.models.login.AddressData;
import com.braritor.app.models.login.AreaData;
import com.braritor.app.models.login.LoginAddressData;
import com.braritor.app.models.login.LoginAreaData;
import com.braritor.app.models.login.LoginMeta;
import com.braritor.app.models.login.SmsCodeMeta;
import com.braritor.app.models.login.UpdatedPhoneNumber;
import com.braritor.app.models.login.UserLogin;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.braritor.app.widget.ImageLoader;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener
{
    private TextInputLayout emailInputLayout;
    private EditText emailEditText;
    private TextInputLayout passwordInputLayout;
    private EditText passwordEditText;
    private LoginButton facebookLoginButton;
    private Button login;
    /**
     * Opened by initDB in onCreate; read later only from network callbacks, in
     * StoreUserRelatedInfoIntoDatabase and updateUserPhone.
     */
    private SQLiteDatabase mdb;
    private CallbackManager callBackManager;
    private List<AddressData> addressData = new ArrayList<>();
    /**
     * Gets one entry per returned address each time StoreUserRelatedInfoIntoDatabase runs, and is
     * never cleared, so repeated logins in one activity instance keep adding to it.
     */
    private List<AreaData> areaData = new ArrayList<>();
    /**
     * Built once in setViews as a non-cancelable dialog, so the user cannot close it and it must
     * be dismissed in code on every success and failure path.
     */
    private AlertDialog progressBar;
    private GoogleSigninManager googleSigninManager;
    private Button btn_google;
    /**
     * Set true by the Facebook onCancel callback and false by onSuccess; onActivityResult reads it
     * to decide whether to show progressBar after a non-Google result.
     */
    private boolean cancelled = false;

    /**
     * Starts the screen with a plain explicit intent and no extras, on top of the caller.
     */
    public static void startLoginActivity(Activity activity)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // setViews builds progressBar and all listeners first; mdb and googleSigninManager are
        // only read later from click and network callbacks, so assigning them after it is enough.
        setViews();
        mdb = initDB();
        callBackManager = CallbackManager.Factory.create();
        // The manager gets the activity and the web client key constant;
        // GoogleSigninManager.RequestCode_GoogleSignIn is the request code onActivityResult uses
        // to recognize its result.
        googleSigninManager = new GoogleSigninManager(LoginActivity.this, Constants.Key_Google_Signin_web);
    }

    /**
     * Routes each returned result by request code: the Google sign-in code goes to
     * HandleGoogleSignIn, and every other code goes to the Facebook callBackManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d("****", " activity result " + requestCode + " " + resultCode + " data : " + data);
        try
        {
            if (requestCode == GoogleSigninManager.RequestCode_GoogleSignIn)
            {
                progressBar.show();
                // A result other than RESULT_OK, or a null intent, is treated as the user backing
                // out of the Google chooser; nothing is sent and no message is shown.
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    HandleGoogleSignIn(LoginActivity.this, data);
                }
                else
                {
                    Log.d("****", "User simply cancelled Google login");
                }
                progressBar.hide();
            }
            else
            {
                // Any request code other than the Google one is handed to callBackManager;
                // progressBar is then shown unless the last Facebook attempt ended in onCancel.
                callBackManager.onActivityResult(requestCode, resultCode, data);
                if (!cancelled)
                {
                    progressBar.show();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something went wrong" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs after the handling above on every path, including after an exception.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the signed-in Google account and passes its details to doGoogleFacebookLogin with
     * source "google"; any failure, including a failed sign-in task, ends in a toast.
     */
    private void HandleGoogleSignIn(Context context, Intent data)
    {
        try
        {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult throws ApiException when the sign-in task failed; the return value is not
            // kept, because the account is read from googleSigninManager just below.
            task.getResult(ApiException.class);
            if (googleSigninManager.getAvailableAccount() != null)
            {
                GoogleSignInAccount account = googleSigninManager.getAvailableAccount();
                String name = account.getDisplayName();
                String email = account.getEmail();
                String accountId = account.getId();
                String token = account.getIdToken();
                Uri photoUrl = account.getPhotoUrl();
                // A Google account without a photo leaves photoUrlStr null, and that null is sent
                // as the picture.
                String photoUrlStr = null;
                if (photoUrl != null)
                {
                    photoUrlStr = photoUrl.toString();
                }
                Log.d("****", "Found google user " + name + " (" + email + ") accountId:" + accountId + " photo: " + photoUrlStr);
                // Matches doGoogleFacebookLogin's order (source, oneSignalId, email, pic,
                // sourceId, authKey, fullName): the Google account id becomes sourceId and the ID
                // token becomes authKey.
                doGoogleFacebookLogin("google", Installation.getOneSignalPlayerId(), email, photoUrlStr, accountId, token, name);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something went wrong" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds every view and listener of the screen; it also creates progressBar, which every later
     * login path relies on.
     */
    private void setViews()
    {
        updateActionBarTitle(getResources().getString(R.string.login));

        progressBar = ProgressDialogView.showCustomDialog(LoginActivity.this, "We're logging you in");
        progressBar.setCancelable(false);
        ImageView headerImage = (ImageView) findViewById(R.id.loginHeaderImage);
        // Sizes the header to a quarter of the screen height by integer division; for example, a
        // 1920 px tall screen gives 1 * 1920 / 4 = 480 px.
        headerImage.getLayoutParams().height = 1 * DisplayUtils.screenHeight(LoginActivity.this) / 4;
        ImageLoader imageLoader = new ImageLoader(this);
        imageLoader.loadImage(LoginActivity.this, R.drawable.login_header, headerImage);

        btn_google = findViewById(R.id.btn_google_login);
        btn_google.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                googleSigninManager.performSignOut();
                // ask for google login
                googleSigninManager.performSignIn();
            }
        });

        callBackManager = CallbackManager.Factory.create();
        facebookLoginButton = (LoginButton) findViewById(R.id.facebookLogin);
        // Sets the Facebook button to two thirds of the screen width, for example 2 * 1080 / 3 =
        // 720 px, and the Google button then copies that width so both line up.
        facebookLoginButton.getLayoutParams().width = 2 * DisplayUtils.screenWidth(LoginActivity.this) / 3;
        btn_google.getLayoutParams().width = facebookLoginButton.getLayoutParams().width;

        facebookLoginButton.setPermissions(Arrays.asList("public_profile" + "," + "email"));
        // The current Facebook token state is only logged here; it does not skip the login screen
        // or change any view.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        Log.d("****", "Facebook login status : " + isLoggedIn);

        // These flags only hide the buttons; the Facebook callback below is registered either way.
        if (!Constants.ShowFacebookLogin)
        {
            facebookLoginButton.setVisibility(View.GONE);
        }
        if (!Constants.ShowGoogleLogin)
        {
            btn_google.setVisibility(View.GONE);
        }

        // Receives the Facebook login outcome: success starts a Graph request for profile fields,
        // while cancel and error close progressBar.
        facebookLoginButton.registerCallback(callBackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(final LoginResult loginResult)
            {
                AnalyticsHelper.trackEvents("Login", "Facebook login", "event");
                cancelled = false;
                // The Graph callback runs later, after executeAsync below; it either logs in at
                // once when an email is present or asks the user for one first.
                final GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback()
                {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response)
                    {
                        try
                        {
                            // getString throws JSONException when a field is missing, which lands
                            // in the catch below, dismisses progressBar and shows the message.
                            String firstName = response.getJSONObject().getString("first_name");
                            String lastName = response.getJSONObject().getString("last_name");
                            String facebookId = response.getJSONObject().getString("id");
                            // Builds the profile picture address from the Facebook id, asking for
                            // a 500 by 500 image; no request is made for it here.
                            String profilePic = "https://graph.facebook.com/" + facebookId + "/picture?width=500&height=500";
                            // A Facebook account can come back without an email, so
                            // setEmptyEmailDialog collects one before the same login call is made.
                            if (response.getJSONObject().has("email"))
                            {
                                String email = response.getJSONObject().getString("email");
                                doGoogleFacebookLogin("facebook", Installation.getOneSignalPlayerId(), email, profilePic, facebookId, loginResult.getAccessToken().getToken(), firstName + " " + lastName);
                            }
                            else
                            {
                                setEmptyEmailDialog(profilePic, facebookId, loginResult, firstName, lastName);
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            progressBar.dismiss();
                            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // The fields parameter names exactly the profile values read in onCompleted; a
                // field read there but left out of this list would be missing from the response.
                Bundle param = new Bundle();
                param.putString("fields", "id,first_name,last_name,picture,email");
                request.setParameters(param);
                request.executeAsync();
            }

            @Override
            public void onCancel()
            {
                // Setting cancelled here keeps onActivityResult from showing progressBar again for
                // this cancelled attempt.
                progressBar.dismiss();
                cancelled = true;
            }

            @Override
            public void onError(FacebookException exception)
            {
                // Shows the SDK's error text and closes progressBar; cancelled is left as it was.
                Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });

        emailInputLayout = (TextInputLayout) findViewById(R.id.emailInputLayout);
        emailInputLayout.getLayoutParams().width = 2 * DisplayUtils.screenWidth(LoginActivity.this) / 3;
        emailEditText = (EditText) findViewById(R.id.emailEditText);
        emailEditText.getLayoutParams().width = 2 * DisplayUtils.screenWidth(LoginActivity.this) / 3;
        emailEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // After each edit, the error display is turned off when isInputValid rejects the
                // text, and the login button color is recomputed from both fields.
                if (!InputValidation.isInputValid(editable.toString()))
                {
                    emailInputLayout.setErrorEnabled(false);
                }
                changeLoginButtonColor();
            }
        });

        passwordInputLayout = (TextInputLayout) findViewById(R.id.passwordInputLayout);
        passwordInputLayout.getLayoutParams().width = 2 * DisplayUtils.screenWidth(LoginActivity.this) / 3;
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);
        passwordEditText.getLayoutParams().width = 2 * DisplayUtils.screenWidth(LoginActivity.this) / 3;
        passwordEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Same handling as the email field, applied to the password field and its layout.
                if (!InputValidation.isInputValid(editable.toString()))
                {
                    passwordInputLayout.setErrorEnabled(false);
                }
                changeLoginButtonColor();
            }
        });

        TextView forgotPassword = (TextView) findViewById(R.id.forgotPassword);
        forgotPassword.setOnClickListener(this);

        TextView terms = (TextView) findViewById(R.id.terms);
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast below relies on;
        // with plain text the cast would throw ClassCastException.
        terms.setText("By creating an account you agree to the privacy policy and to the terms of use", TextView.BufferType.SPANNABLE);
        terms.setMovementMethod(LinkMovementMethod.getInstance());

        Spannable spans = (Spannable) terms.getText();

        // handling privacy policy click
        ClickableSpan privacyPolicyClick = new ClickableSpan()
        {
            public void onClick(View widget)
            {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.html"));
                startActivity(browserIntent);
            }

            // Draws the link text in the green color resource with no underline, in place of the
            // default link style.
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                ds.setUnderlineText(false);
            }
        };

        // Offsets 40 to 54 (end exclusive) cover the 14 characters of "privacy policy" in the
        // sentence above; any change to that sentence must move these offsets as well.
        spans.setSpan(privacyPolicyClick, 40, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // handling Terms of use click
        ClickableSpan termsOfUseClick = new ClickableSpan()
        {
            public void onClick(View widget)
            {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms-and-conditions.html"));
                startActivity(browserIntent);
            }

            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                ds.setUnderlineText(false);
            }
        };
        // Offsets 66 to 78 cover "terms of use", the last 12 characters of the 78-character
        // sentence, so this span ends exactly at the end of the text.
        spans.setSpan(termsOfUseClick, 66, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        login = (Button) findViewById(R.id.login);
        login.getLayoutParams().width = 2 * DisplayUtils.screenWidth(LoginActivity.this) / 3;
        login.setOnClickListener(this);

        // On Enter, the keyboard is hidden and the key is reported as handled; login is not
        // started from here, only by the login button.
        passwordEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        TextView sign_up = (TextView) findViewById(R.id.signUp);
        sign_up.setOnClickListener(this);
    }

    /**
     * Opens a non-cancelable dialog that asks for an email when the Facebook profile has none,
     * then makes the Facebook login call with the typed email and the other profile values.
     */
    private void setEmptyEmailDialog(final String profilePic, final String facebookId, final LoginResult loginResult
            , final String firstName, final String lastName)
    {
        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.setContentView(R.layout.label_dialog_layout);
        dialog.setTitle("Email Address");
        // With cancel turned off, a valid email and the OK button are the only way out of this
        // dialog.
        dialog.setCancelable(false);

        TextView message = (TextView) dialog.findViewById(R.id.dialogMessage);
        message.setText(getResources().getString(R.string.emptyEmailMessage));

        final TextInputLayout labelInputLayout = (TextInputLayout) dialog.findViewById(R.id.titleInputLayout);
        labelInputLayout.setHint(getResources().getString(R.string.email));

        final EditText emailEditText = (EditText) dialog.findViewById(R.id.titleEditText);
        emailEditText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

        final Button ok = (Button) dialog.findViewById(R.id.ok);

        emailEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Each edit runs the shared error handler on the layout and then colors OK green
                // when isEmailValid accepts the text, or the divider color otherwise.
                InputValidation.validationErrorHandler(LoginActivity.this, editable, labelInputLayout);
                if (InputValidation.isEmailValid(emailEditText.getText().toString()))
                {
                    ok.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.green));
                }
                else
                {
                    ok.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.divider));
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The email is checked again on click, because the button color alone does not
                // block a tap on invalid input.
                if (InputValidation.isEmailValid(emailEditText.getText().toString()))
                {
                    labelInputLayout.setErrorEnabled(false);
                    dialog.dismiss();
                    // The dialog is dismissed before the request, and the call is identical to the
                    // one in onCompleted except that the email comes from the typed text.
                    doGoogleFacebookLogin("facebook", Installation.getOneSignalPlayerId(), emailEditText.getText().toString(), profilePic, facebookId, loginResult.getAccessToken().getToken(), firstName + " " + lastName);
                }
                else
                {
                    labelInputLayout.setErrorEnabled(true);
                    labelInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                }
            }
        });
        dialog.show();
    }

    /**
     * Handles the three views that register this activity as their listener in setViews: the login
     * button, sign up and forgot password.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.login:
                AnalyticsHelper.trackEvents("Login", "Email login", "event");
                performBasicLogin();
                break;
            case R.id.signUp:
                AnalyticsHelper.trackEvents("Sign up", "Create an account", "event");
                SignUpActivity.startSignUpActivity(LoginActivity.this);
                break;
            case R.id.forgotPassword:
                setForgotPasswordDialog();
                break;
        }
    }

    /**
     * Validates the email and password fields, showing an error on each field that fails, and
     * sends the login only when all three checks pass together.
     */
    private void performBasicLogin()
    {
        // Each field is checked on its own, so an empty email with a filled password shows the
        // required-field error on the email only and sends nothing.
        if (!InputValidation.isInputValid(emailEditText.getText().toString()))
        {
            emailInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        }
        else if (!InputValidation.isEmailValid(emailEditText.getText().toString()))
        {
            emailInputLayout.setError(getResources().getString(R.string.invalidEmailFormat));
        }
        if (!InputValidation.isInputValid(passwordEditText.getText().toString()))
        {
            passwordInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        }
        // The same checks are repeated here as one condition, because the error branches above
        // only set messages and do not stop the method.
        if (InputValidation.isInputValid(emailEditText.getText().toString()) && InputValidation.isEmailValid(emailEditText.getText().toString()) && InputValidation.isInputValid(passwordEditText.getText().toString()))
        {
            progressBar.show();
            // Shows progressBar first, since the response handlers dismiss it; the login is sent
            // with source "basic".
            doBasicLogin("basic", emailEditText.getText().toString(), Installation.getOneSignalPlayerId(), passwordEditText.getText().toString());
        }
    }

    /**
     * Sends a social login built from the provider's profile; on success the user is stored and
     * routed, and on failure a message is shown and progressBar is dismissed.
     */
    private void doGoogleFacebookLogin(final String source, String oneSignalId, String email, String pic, final String sourceId, String authKey, String fullName)
    {
        UserLogin loginRequest = new UserLogin(source, oneSignalId, email, pic, sourceId, authKey, fullName);
        WebServices.getInstance().getUserLogin(loginRequest, new BaseCallback<List<LoginMeta>>()
        {
            @Override
            public void onResponse(List<LoginMeta> response)
            {
                // Storing runs before the Facebook button is hidden;
                // StoreUserRelatedInfoIntoDatabase may already have called finish by then.
                StoreUserRelatedInfoIntoDatabase(source, response, sourceId);
                facebookLoginButton.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(APIError apiError)
            {
                // Auth errors and generic server errors both show the text of the first entry in
                // getData, so they need the error data to hold at least one entry.
                if (apiError.isAuthError)
                {
                    Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                else if (apiError.isNetworkError())
                {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                else if (apiError.getData() != null)
                {
                    Toast.makeText(LoginActivity.this, apiError.getData().get(0).getError(), Toast.LENGTH_LONG).show();
                }
                // Dismissed after every failure type, including an error that matches none of the
                // branches above.
                progressBar.dismiss();
            }
        });
    }

    /**
     * Writes the first LoginMeta of the response to the database, with all of its addresses, then
     * picks the next screen from the stored phone state and the verification flag.
     */
    private void StoreUserRelatedInfoIntoDatabase(String source, List<LoginMeta> response, String sourceId)
    {
        // Only the first element is read, so the response must hold at least one entry or get
        // throws IndexOutOfBoundsException.
        LoginMeta loginMeta = response.get(0);
        String fullName = loginMeta.getFullName();
        String email = loginMeta.getEmail();
        String authKey = loginMeta.getAuthKey();
        String phone = loginMeta.getPhoneNumber();
        String photo = loginMeta.getImage();
        boolean isVerified = loginMeta.isVerified();
        List<LoginAddressData> loginAddressDataList = response.get(0).getAddresses();
        // Each returned address is stored one by one; an empty list stores no addresses and leads
        // to the add-address screen if the database holds none.
        for (int i = 0; i < loginAddressDataList.size(); i++)
        {
            LoginAddressData loginAddressData = loginAddressDataList.get(i);
            int addressId = loginAddressData.getId();
            boolean is_default = loginAddressData.getIs_default();
            String buildingName = loginAddressData.getBuilding_name();
            String floorUnit = loginAddressData.getFloor_unit();
            String streetNo = loginAddressData.getStreet_no();
            String postCode = loginAddressData.getPostcode();
            String company = loginAddressData.getCompany();
            String label = loginAddressData.getLabel();
            LoginAreaData loginAreaData = loginAddressData.getArea();
            String address = loginAddressData.getGoogle_address();
            String google_place_id = loginAddressData.getGoogle_place_id();
            // getArea must return an area for each address, because its id and name are read
            // without a null check.
            int areaId = loginAreaData.getId();
            String areaName = loginAreaData.getName();

            areaData.add(new AreaData(areaId, areaName));
            // AddressData takes the area id first and the address id second, which is the reverse
            // of the order the two are read above.
            AddressData addressDatum = new AddressData(areaId, addressId, address, google_place_id, buildingName
                    , floorUnit, streetNo, label, is_default, postCode, company);
            DatabaseHelper.StoreUserAddressInDatabase(mdb, addressDatum);
        }
        // The user row is written before the phone update, and both before the phone and address
        // checks below, which read this data back from mdb.
        DatabaseHelper.InsertUserIntoDatabase(mdb, source, sourceId, fullName, email, authKey, photo);
        DatabaseHelper.UpdateUserPhoneNumber(mdb, phone, isVerified);
        // Three outcomes: no stored phone goes to ChangePhoneNumberActivity; a verified phone
        // finishes, via AddAddressActivity when no address is stored; an unverified phone goes
        // through updateUserPhone.
        if (DatabaseHelper.doesUserHavePhoneNumber(mdb))
        {
            // Sets the shared static Constants.NAVIGATION_SOURCE to "login" before any onward
            // screen, on both the verified and unverified paths.
            Constants.NAVIGATION_SOURCE = "login";
            if (isVerified)
            {
                progressBar.dismiss();
                if (DatabaseHelper.doesUserHaveAnyAddress(mdb))
                {
                    finish();
                }
                else
                {
                    AddAddressActivity.startAddAddressActivity(this, "add");
                    finish();
                }
            }
            else
            {
                // progressBar stays open here; updateUserPhone or sendVerificationCode dismisses
                // it when the chain ends.
                updateUserPhone(phone, fullName, authKey);
            }
        }
        else
        {
            progressBar.dismiss();
            ChangePhoneNumberActivity.startChangePhoneNumberActivity(this);
            finish();
        }
    }

    /**
     * Sends the email and password login; success goes through the same storing and routing as the
     * social logins.
     */
    private void doBasicLogin(final String source, String email, String oneSignalId, String pwd)
    {
        // The four-argument UserLogin takes (source, oneSignalId, pwd, email), an order that
        // differs from this method's own parameters.
        UserLogin loginRequest = new UserLogin(source, oneSignalId, pwd, email);
        WebServices.getInstance().getUserLogin(loginRequest, new BaseCallback<List<LoginMeta>>()
        {
            @Override
            public void onResponse(List<LoginMeta> response)
            {
                // Basic logins have no provider account, so "0" is stored as the source id.
                StoreUserRelatedInfoIntoDatabase(source, response, "0");
            }

            @Override
            public void onFailure(APIError apiError)
            {
                if (apiError.isAuthError)
                {
                    Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                else if (apiError.isNetworkError())
                {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                else if (apiError.getData() != null)
                {
                    Toast.makeText(LoginActivity.this, apiError.getData().get(0).getError(), Toast.LENGTH_LONG).show();
                }
                // This failure path checks the dialog first, while the social and phone flows
                // dismiss it unconditionally.
                if (progressBar != null && progressBar.isShowing())
                {
                    progressBar.dismiss();
                }
            }
        });
    }

    /**
     * Opens a dialog that asks for the account email and, once it passes both checks, sends a
     * recovery request and closes the dialog.
     */
    private void setForgotPasswordDialog()
    {
        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.setContentView(R.layout.layout_forgot_password_dialog);
        dialog.setTitle(getResources().getString(R.string.recover_account));
        final TextInputLayout emailTextLayout = (TextInputLayout) dialog.findViewById(R.id.email);
        final EditText emailEditText = (EditText) dialog.findViewById(R.id.emailEditText);
        final Button requestLink = (Button) dialog.findViewById(R.id.requestLink);

        emailEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The request button turns green once the text passes both the input and email
                // checks.
                if (InputValidation.isInputValid(editable.toString()) && InputValidation.isEmailValid(editable.toString()))
                {
                    requestLink.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.green));
                }
            }
        });

        requestLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The same required-then-format order as performBasicLogin; only valid input
                // dismisses the dialog.
                if (!InputValidation.isInputValid(emailEditText.getText().toString()))
                {
                    emailTextLayout.setError(getResources().getString(R.string.requiredFieldError));
                }
                else if (!InputValidation.isEmailValid(emailEditText.getText().toString()))
                {
                    emailTextLayout.setError(getResources().getString(R.string.invalidEmailFormat));
                }
                else
                {
                    emailTextLayout.setErrorEnabled(false);
                    // The request is sent before the dialog is dismissed, and its result arrives
                    // as a toast after the dialog has closed.
                    doForgotPassword(emailEditText.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends a recovery request for the given email; the response body is ignored and success only
     * shows a toast telling the user to check their email.
     */
    private void doForgotPassword(String email)
    {
        final ForgotPassword forgotPassword = new ForgotPassword(email);
        WebServices.getInstance().getUserForgotPassword(forgotPassword, new BaseCallback()
        {
            @Override
            public void onResponse(Object response)
            {
                Toast.makeText(LoginActivity.this, "Please check your email to proceed creating new password", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(APIError apiError)
            {
                // Unlike the login flows, this failure path does not touch progressBar, since the
                // recovery flow never shows it.
                if (apiError.isAuthError)
                {
                    Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                else if (apiError.isNetworkError())
                {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                else if (apiError.getData() != null)
                {
                    Toast.makeText(LoginActivity.this, apiError.getData().get(0).getError(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The action bar home arrow behaves like the back button; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Colors the login button green when both fields pass isInputValid; the email format is not
     * checked here, but performBasicLogin checks it again on click.
     */
    private void changeLoginButtonColor()
    {
        if (InputValidation.isInputValid(emailEditText.getText().toString()) && InputValidation.isInputValid(passwordEditText.getText().toString()))
        {
            login.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        }
        else
        {
            login.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
        }
    }

    /**
     * Sends the stored phone number to the user update call; on success it records the phone as
     * unverified locally and moves on to sendVerificationCode.
     */
    private void updateUserPhone(final String mobilePhone, final String fullName, final String authKey)
    {
        // ServiceGenerator's base URL is changed through a static call before this request, and
        // sendVerificationCode changes it again, so the two calls depend on running in this order.
        ServiceGenerator.changeApiBaseUrl("https://api.example/api/web/v1/");
        UpdatedPhoneNumber updatedPhoneNumber = new UpdatedPhoneNumber(mobilePhone);
        WebServices.getInstance().updateUser(updatedPhoneNumber, new BaseCallback()
        {
            @Override
            public void onResponse(Object response)
            {
                // The phone is saved with is_verified false, so the local copy matches a phone
                // that still needs the code.
                ContentValues contentValues = new ContentValues();
                contentValues.put("phone", mobilePhone);
                contentValues.put("is_verified", false);
                // Both branches insert the new row; when rows already exist, deleteFromDB is first
                // called with no where clause and no arguments.
                if (DatabaseHelper.getRowsCount(mdb, "user_phone") > 0)
                {
                    DatabaseHelper.deleteFromDB(mdb, "user_phone", null, null);
                    DatabaseHelper.insertIntoDb("user_phone", contentValues, mdb);
                }
                else
                {
                    DatabaseHelper.insertIntoDb("user_phone", contentValues, mdb);
                }
                // The verification code is only requested after the update succeeded and the local
                // row was written.
                sendVerificationCode(fullName, mobilePhone, authKey);
            }

            @Override
            public void onFailure(APIError apiError)
            {
                if (apiError.isAuthError)
                {
                    Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                else if (apiError.isNetworkError())
                {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                else if (apiError.getData() != null)
                {
                    Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                progressBar.dismiss();
            }
        }, authKey);
    }

    /**
     * Requests a verification code and hands it, with the user's name, phone and key, to
     * ConfirmPhoneNumberActivity, then closes this screen.
     */
    private void sendVerificationCode(final String fullName, final String mobilePhone, final String authKey)
    {
        // Switches the base URL to the clients path for this call; getCode is only called from
        // updateUserPhone's success handler.
        ServiceGenerator.changeApiBaseUrl("https://api.example/api/web/v1/clients/");
        WebServices.getInstance().getCode(new BaseCallback<List<SmsCodeMeta>>()
        {
            @Override
            public void onResponse(List<SmsCodeMeta> response)
            {
                progressBar.dismiss();
                // Only the first SmsCodeMeta is read, so the response must hold at least one
                // entry; "others" is passed to ConfirmPhoneNumberActivity as the last argument.
                ConfirmPhoneNumberActivity.startConfirmPhoneNumberActivity(LoginActivity.this, fullName, mobilePhone, authKey, response.get(0).getCode(), "others");
                finish();
            }

            @Override
            public void onFailure(APIError apiError)
            {
                if (apiError.isAuthError)
                {
                    Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                else if (apiError.isNetworkError())
                {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                else if (apiError.getData() != null)
                {
                    Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                // Dismissing here ends the login chain on failure, leaving the user on this screen
                // with the fields still filled in.
                progressBar.dismiss();
            }
        }, authKey);
    }
}
