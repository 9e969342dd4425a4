/*
 * Runs a sign-up screen: it collects name, email, password and phone, checks them as the user
 * types and again on submit, then registers the account over the network. A successful sign-up
 * chains three asynchronous calls in order: registration, then saving the returned user locally
 * and updating the phone number, then requesting a verification code and opening the
 * phone-confirmation screen. The local database handle and the one progress dialog are shared
 * across these callbacks. Every failure path dismisses the dialog, and so does the final success
 * path.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.braritor.app.BaseActivity;
import com.braritor.app.Installation;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.InputValidation;
import com.braritor.app.models.APIError;
import com.braritor.app.models.login.LoginMeta;
import com.braritor.app.models.login.SmsCodeMeta;
import com.braritor.app.models.login.UpdatedPhoneNumber;
import com.braritor.app.models.login.UserLogin;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * The text watchers only recolour the button. All field checks that decide whether sign-up may
 * proceed run in createAccount when the button is clicked.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Opened in onCreate and reassigned from each DatabaseHelper.insertIntoDb return value, so
     * later writes use whatever handle the helper hands back.
     */
    private SQLiteDatabase mdb;
    /**
     * Built once in setViews and reused for the whole sign-up chain. It is shown in createAccount
     * just before signUp and dismissed by whichever callback ends the chain.
     */
    private AlertDialog progressBar;

    private Button createAccount;
    private TextInputLayout firstNameTextInputLayout;
    private TextInputLayout lastNameTextInputLayout;
    private TextInputLayout emailTextInputLayout;
    private TextInputLayout passwordTextInputLayout;
    private TextInputLayout confirmPasswordTextInputLayout;
    private TextInputLayout contactNumberTextInputLayout;

    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText emailEditText;
    private EditText passwordEditText;
    private EditText contactNumberEditText;
    private EditText confirmPasswordEditText;

    /**
     * Holds the normalised phone number that signUp sends. It stays null until createAccount first
     * runs and is set to an empty string when the entered number matches no accepted format.
     */
    private String validMobileNumber = null;

    /**
     * Finishes the calling activity right after starting this one, so the caller is no longer on
     * the back stack.
     */
    public static void startSignUpActivity(Activity activity) {
        Intent i = new Intent(activity, SignUpActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // The database must be opened before any callback can reach responseHandler, which writes
        // through mdb.
        mdb = initDB();
        setViews();
    }

    /**
     * Wires every input to a watcher, builds the clickable terms text and hooks the create button
     * to onClick. Must run after setContentView, because it looks up views from that layout.
     */
    private void setViews() {
        updateActionBarTitle(getResources().getString(R.string.signUp));
        progressBar = ProgressDialogView.showCustomDialog(this, "Signing up");
        firstNameTextInputLayout = findViewById(R.id.firstNameInputLayout);

        firstNameEditText = findViewById(R.id.firstNameEditText);
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Marks the field with the required-field error after each edit while isInputValid
                // rejects its text, and clears the error once it passes. The same pattern is
                // repeated for each of the six fields below.
                if (!InputValidation.isInputValid(firstNameEditText.getText().toString())) {
                    firstNameTextInputLayout.setErrorEnabled(true);
                    firstNameTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                } else {
                    firstNameTextInputLayout.setErrorEnabled(false);
                }
                // Runs after every edit to any of the six fields, so the button colour always
                // reflects the current state of all of them.
                changeSignUpButtonColor();
            }
        });

        lastNameTextInputLayout = findViewById(R.id.lastNameInputLayout);

        lastNameEditText = findViewById(R.id.lastNameEditText);
        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!InputValidation.isInputValid(lastNameEditText.getText().toString())) {
                    lastNameTextInputLayout.setErrorEnabled(true);
                    lastNameTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                } else {
                    lastNameTextInputLayout.setErrorEnabled(false);
                }
                changeSignUpButtonColor();
            }
        });

        emailTextInputLayout = findViewById(R.id.emailInputLayout);

        emailEditText = findViewById(R.id.emailEditText);
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!InputValidation.isInputValid(emailEditText.getText().toString())) {
                    emailTextInputLayout.setErrorEnabled(true);
                    emailTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                } else {
                    emailTextInputLayout.setErrorEnabled(false);
                }
                changeSignUpButtonColor();
            }
        });

        passwordTextInputLayout = findViewById(R.id.passwordInputLayout);

        passwordEditText = findViewById(R.id.passwordEditText);
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!InputValidation.isInputValid(passwordEditText.getText().toString())) {
                    passwordTextInputLayout.setErrorEnabled(true);
                    passwordTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                } else {
                    passwordTextInputLayout.setErrorEnabled(false);
                }
                changeSignUpButtonColor();
            }
        });

        confirmPasswordTextInputLayout = findViewById(R.id.confirmPasswordInputLayout);

        confirmPasswordEditText = findViewById(R.id.confirmPasswordEditText);
        confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!InputValidation.isInputValid(confirmPasswordEditText.getText().toString())) {
                    confirmPasswordTextInputLayout.setErrorEnabled(true);
                    confirmPasswordTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                } else {
                    confirmPasswordTextInputLayout.setErrorEnabled(false);
                }
                changeSignUpButtonColor();
            }
        });

        contactNumberTextInputLayout = findViewById(R.id.contactNumberInputLayout);

        contactNumberEditText = findViewById(R.id.contactNumberEditText);
        contactNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!InputValidation.isInputValid(contactNumberEditText.getText().toString())) {
                    contactNumberTextInputLayout.setErrorEnabled(true);
                    contactNumberTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                } else {
                    contactNumberTextInputLayout.setErrorEnabled(false);
                }
                changeSignUpButtonColor();
            }
        });


        TextView terms = findViewById(R.id.terms);
        // BufferType.SPANNABLE is needed so that getText below can be cast to Spannable and carry
        // the clickable spans.
        terms.setText("By creating an account you agree to the privacy policy and to the terms of use",
                TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpans would be drawn but taps on them would not
        // reach onClick.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable spans = (Spannable) terms.getText();
        // character ranges of "privacy policy" and "terms of use" in the text above
        int privacyStartIndex = 40;
        // "privacy policy" is 14 characters, so it runs from 40 to 54 (end exclusive). "terms of
        // use" is 12 characters, so it runs from 66 to 78, which is the full length of the text.
        // Any change to the sentence must update these four numbers to match.
        int privacyEndIndex = 54;
        int termsStartIndex = 66;
        int termsEndIndex = 78;
        // Opens the privacy page in whatever app handles ACTION_VIEW for that address.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://site.example/privacy.html")));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        // The indices must lie within the text length.
        spans.setSpan(clickSpan, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A second span with the same styling opens the terms page instead.
        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://site.example/terms-and-conditions.html")));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                ds.setUnderlineText(false);
            }
        }, termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        createAccount = findViewById(R.id.createAccount);
        createAccount.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Only the create button is registered with this listener in setViews.
        if (v.getId() == R.id.createAccount)
            createAccount();
    }

    /**
     * Runs every check in sequence and sets or clears each field's error as it goes, so several
     * errors can show at once. A later check on the same layout overrides an earlier one. For
     * example, the email format check replaces the required-field result, and the password-match
     * check replaces the confirm field's required result. Sign-up starts only if the combined
     * check at the end passes.
     */
    private void createAccount() {

        if (!InputValidation.isInputValid(firstNameEditText.getText().toString()))
            firstNameTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        else firstNameTextInputLayout.setErrorEnabled(false);

        if (!InputValidation.isInputValid(lastNameEditText.getText().toString()))
            lastNameTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        else lastNameTextInputLayout.setErrorEnabled(false);

        if (!InputValidation.isInputValid(emailEditText.getText().toString()))
            emailTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        else emailTextInputLayout.setErrorEnabled(false);

        // Runs after the required check on the same layout. An empty email that also fails the
        // format check ends up showing the format message.
        if (!InputValidation.isEmailValid(emailEditText.getText().toString()))
            emailTextInputLayout.setError(getResources().getString(R.string.invalidEmailFormat));
        else emailTextInputLayout.setErrorEnabled(false);

        if (!InputValidation.isInputValid(passwordEditText.getText().toString()))
            passwordTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        else passwordTextInputLayout.setErrorEnabled(false);

        if (!InputValidation.isInputValid(confirmPasswordEditText.getText().toString()))
            confirmPasswordTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        else confirmPasswordTextInputLayout.setErrorEnabled(false);

        // Normalises the phone number. A number starting with "+" and 10 to 13 characters long is
        // kept as typed: "+60123456789" (12 characters) passes unchanged. A number starting with
        // "0" gets "+6" prepended with no length check here: "0123456789" becomes "+60123456789".
        // Anything else, such as "+12" or "123456789", gives an empty string and the format error.
        if (!InputValidation.isInputValid(contactNumberEditText.getText().toString())) {
            contactNumberTextInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        } else if (contactNumberEditText.getText().toString().substring(0, 1).equals("+")
                && contactNumberEditText.getText().toString().length() >= 10
                && contactNumberEditText.getText().toString().length() <= 13) {
            validMobileNumber = contactNumberEditText.getText().toString();
            contactNumberTextInputLayout.setErrorEnabled(false);
        } else if (contactNumberEditText.getText().toString().substring(0, 1).equals("0")) {
            validMobileNumber = "+6".concat(contactNumberEditText.getText().toString());
            contactNumberTextInputLayout.setErrorEnabled(false);
        } else {
            validMobileNumber = "";
            contactNumberTextInputLayout.setErrorEnabled(true);
            contactNumberTextInputLayout.setError(getResources().getString(R.string.mobileFormatError));
        }

        // Compares the two password fields exactly. A mismatch replaces whatever required-field
        // message the confirm field got just above.
        if (!passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString()))
            confirmPasswordTextInputLayout.setError(getResources().getString(R.string.unmatchedPasswords));
        else confirmPasswordTextInputLayout.setErrorEnabled(false);

        // Repeats every earlier check and adds the length bound of 10 to 13 on the normalised
        // number. That bound is what rejects short "0" numbers: "0123" becomes "+60123", only 6
        // characters.
        if (!(InputValidation.isInputValid(firstNameEditText.getText().toString())
                && InputValidation.isInputValid(lastNameEditText.getText().toString())
                && InputValidation.isInputValid(emailEditText.getText().toString())
                && InputValidation.isEmailValid(emailEditText.getText().toString())
                && InputValidation.isInputValid(passwordEditText.getText().toString())
                && InputValidation.isInputValid(confirmPasswordEditText.getText().toString())
                && InputValidation.isInputValid(contactNumberEditText.getText().toString())
                && passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())
                && validMobileNumber.length() >= 10
                && validMobileNumber.length() <= 13)) {
            // On failure, only the phone length error is re-applied here. The other fields already
            // received their messages above.
            if (validMobileNumber != null) {
                if (!(validMobileNumber.length() >= 10
                        && validMobileNumber.length() <= 13)) {
                    contactNumberTextInputLayout.setErrorEnabled(true);
                    contactNumberTextInputLayout.setError(getResources().getString(R.string.mobileFormatError));
                }
            }
        } else {
            // The dialog is shown before the request starts. Each later callback is responsible
            // for dismissing it.
            progressBar.show();
            signUp();
        }
    }

    /**
     * Paints the button green when all six fields pass isInputValid, and in the divider colour
     * otherwise. Email format, phone format and password match are not considered, and the button
     * stays clickable in both states.
     */
    private void changeSignUpButtonColor() {
        if (InputValidation.isInputValid(firstNameEditText.getText().toString()) &&
                InputValidation.isInputValid(lastNameEditText.getText().toString()) &&
                InputValidation.isInputValid(emailEditText.getText().toString()) &&
                InputValidation.isInputValid(passwordEditText.getText().toString()) &&
                InputValidation.isInputValid(confirmPasswordEditText.getText().toString()) &&
                InputValidation.isInputValid(contactNumberEditText.getText().toString())) {
            createAccount.setBackgroundColor(ContextCompat.getColor(SignUpActivity
                    .this, R.color.green));
        } else createAccount.setBackgroundColor(ContextCompat.getColor(SignUpActivity
                .this, R.color.divider));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button behaves like the system back button. Other items fall
        // through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The full name sent is the first and last names joined by one space. The phone is the
     * normalised validMobileNumber, not the raw field text. Installation supplies the last
     * argument.
     */
    private void signUp() {
        UserLogin userLogin = new UserLogin(firstNameEditText.getText().toString() + " " + lastNameEditText.getText().toString(),
                emailEditText.getText().toString(),
                passwordEditText.getText().toString(),
                validMobileNumber, Installation.getOneSignalPlayerId());

        WebServices.getInstance().getUserSignUp(userLogin,
                new BaseCallback<List<LoginMeta>>() {
                    @Override
                    public void onResponse(List<LoginMeta> response) {
                        // On success the account is saved locally with source "basic" and id "0"
                        // before the phone update chain continues.
                        responseHandler("basic", response, "0");
                    }

                    @Override
                    public void onFailure(APIError error) {
                        // Error handling tries an auth error first, then a network error, then any
                        // returned error data. The auth and data branches show the first entry's
                        // message. If none match, no toast appears, but the dialog is dismissed
                        // either way.
                        if (error.isAuthError) {
                            Toast.makeText(getApplicationContext(),
                                    error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                        } else if (error.isNetworkError()) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                        } else if (error.getData() != null) {
                            Toast.makeText(SignUpActivity.this,
                                    error.getData().get(0).getError(),
                                    Toast.LENGTH_LONG).show();
                        }
                        progressBar.dismiss();
                    }
                });
    }


    /**
     * Only the first LoginMeta in the response is used, so the list must be non-empty. Two local
     * rows are written: one in "user" and one in "user_phone".
     */
    private void responseHandler(String source, List<LoginMeta> response, String id) {
        String fullName = response.get(0).getFullName();
        String email = response.get(0).getEmail();
        String authKey = response.get(0).getAuthKey();
        String phone = response.get(0).getPhoneNumber();
        String image = response.get(0).getImage();
        // The boolean verified flag is stored as 1 or 0 in the database.
        int isVerified = response.get(0).isVerified() ? 1 : 0;


        ContentValues values = new ContentValues();
        values.put("source", source);
        values.put("full_name", fullName);
        values.put("email", email);
        values.put("picture", image);
        values.put("authkey", authKey);
        values.put("id", id);
        mdb = DatabaseHelper.insertIntoDb("user", values, mdb);

        // The same ContentValues object is reused, so it is cleared to keep user columns out of
        // the "user_phone" insert.
        values.clear();
        // A null phone from the server is stored as an empty string here. updateUserPhone still
        // receives the original value, which may be null.
        values.put("phone", phone == null ? "" : phone);
        values.put("is_verified", isVerified);
        mdb = DatabaseHelper.insertIntoDb("user_phone", values, mdb);

        updateUserPhone(phone, fullName, authKey);
    }

    /**
     * Sends the phone number to the server using the auth key just received. On success it
     * replaces the local phone row and moves on to requesting a verification code.
     */
    private void updateUserPhone(final String phoneNumber,
                                 final String fullName,
                                 final String authKey) {
        // Sets the API base URL through ServiceGenerator before this request. sendVerificationCode
        // later sets a different one, so these calls must keep their order.
        ServiceGenerator.changeApiBaseUrl("https://api.service.example/api/web/v1/");
        UpdatedPhoneNumber updatedPhoneNumber = new UpdatedPhoneNumber(phoneNumber);
        WebServices.getInstance().updateUser(updatedPhoneNumber, new BaseCallback() {
            @Override
            public void onResponse(Object response) {
                ContentValues values = new ContentValues();
                values.put("phone", phoneNumber);
                // The new row is always marked unverified, whatever verified value responseHandler
                // wrote earlier.
                values.put("is_verified", false);
                // If "user_phone" already holds rows, including the one responseHandler just
                // inserted, deleteFromDB is called with a null selection and arguments before the
                // single new row is inserted.
                if (DatabaseHelper.getRowsCount(mdb, "user_phone") > 0) {
                    DatabaseHelper.deleteFromDB(mdb, "user_phone", null, null);
                    DatabaseHelper.insertIntoDb("user_phone", values, mdb);
                } else
                    DatabaseHelper.insertIntoDb("user_phone", values, mdb);


                // The chain continues only on success. A failure stops here after its toast and
                // dismissing the dialog.
                sendVerificationCode(fullName, phoneNumber, authKey);
            }

            @Override
            public void onFailure(APIError error) {
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(),
                            error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(),
                            R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(getApplicationContext(),
                            error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                progressBar.dismiss();
            }
        }, authKey);
    }

    private void sendVerificationCode(final String fullName,
                                      final String phoneNumber,
                                      final String authKey) {
        // Switches to a different base path before asking for the verification code.
        ServiceGenerator.changeApiBaseUrl("https://api.service.example/api/web/v1/clients/");
        WebServices.getInstance().getCode(
                new BaseCallback<List<SmsCodeMeta>>() {
                    @Override
                    public void onResponse(List<SmsCodeMeta> response) {
                        // Dismissed before navigating so the dialog is not left attached to this
                        // finishing activity.
                        progressBar.dismiss();
                        // Passes the first code in the response, so the list must be non-empty,
                        // along with the name, phone and key received earlier. The last argument
                        // is the fixed string "others".
                        ConfirmPhoneNumberActivity.startConfirmPhoneNumberActivity(SignUpActivity.this, fullName,
                                phoneNumber, authKey, response.get(0).getCode(), "others");
                        // Finishing removes the sign-up screen from the back stack, so going back
                        // from confirmation does not return to this form.
                        finish();
                    }

                    @Override
                    public void onFailure(APIError error) {
                        // Uses the same three-way error handling as the earlier calls. The dialog
                        // is dismissed even when no branch shows a message.
                        if (error.isAuthError) {
                            Toast.makeText(getApplicationContext(),
                                    error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                        } else if (error.isNetworkError()) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                        } else if (error.getData() != null) {
                            Toast.makeText(getApplicationContext(),
                                    error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                        }
                        progressBar.dismiss();
                    }
                },
                authKey);
    }
}
