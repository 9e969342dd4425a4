/*
 * Lets the user enter a new mobile number and start its verification. A tap on the change button
 * normalises the typed text into validMobileNumber and checks its length. If it passes,
 * updateUserPhone sends it to the server, stores it locally as unverified, then
 * sendVerificationCode asks for an SMS code and hands everything to ConfirmPhoneNumberActivity.
 * Both requests switch the shared ServiceGenerator base URL, and each resets it to the clients
 * path afterwards. The progress dialog stays open across both requests and is dismissed only in
 * their callbacks.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.braritor.app.BaseActivity;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.DisplayUtils;
import com.braritor.app.helpers.InputValidation;
import com.braritor.app.models.APIError;
import com.braritor.app.models.login.SmsCodeMeta;
import com.braritor.app.models.login.UpdatedPhoneNumber;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class ChangePhoneNumberActivity extends BaseActivity implements View.OnClickListener {

    private Button changeNumberButton;
    private EditText phoneNumberEditText;
    private TextInputLayout phoneNumberInputLayout;
    /**
     * Normalised number, reassigned on every tap of the change button; updateUserPhone and both
     * request callbacks read it from here rather than from the text field.
     */
    private String validMobileNumber = null;
    private AlertDialog progressBar;
    /**
     * The database handle is opened in onCreate; authKey and fullName are read from the user table
     * once, and authKey goes with every request in this screen.
     */
    private SQLiteDatabase mdb;
    private String authKey, fullName;

    /**
     * Starts the screen with no extras; everything it needs comes from the local user table.
     */
    public static void startChangePhoneNumberActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangePhoneNumberActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone_number);
        // The database has to be open before the two reads below, and they have to run before
        // setViews so the fields are set before any click can reach the request code.
        mdb = initDB();
        authKey = DatabaseHelper.getTableField(mdb, "user", "authkey");
        fullName = DatabaseHelper.getTableField(mdb, "user", "full_name");
        setViews();
    }

    private void setViews() {
        updateActionBarTitle(getResources().getString(R.string.editPhoneNumber));

        // The dialog is built once here and reused: onClick shows it, and the request callbacks
        // dismiss it.
        progressBar = ProgressDialogView.showCustomDialog(this, "Updating phone number");

        phoneNumberInputLayout = (TextInputLayout) findViewById(R.id.phoneNumberInputLayout);
        // The input, the field and the button are each sized to two thirds of the screen width,
        // for example 720 px on a 1080 px screen.
        phoneNumberInputLayout.getLayoutParams().width = DisplayUtils.screenWidth(this) * 2 / 3;

        phoneNumberEditText = (EditText) findViewById(R.id.phoneNumberEditText);
        phoneNumberEditText.getLayoutParams().width = DisplayUtils.screenWidth(this) * 2 / 3;
        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only enables and greens the button when the text is valid; nothing here
                // turns it back off if the text later becomes invalid.
                if (InputValidation.isPhoneValid(s.toString())) {
                    changeNumberButton.setBackgroundColor(ContextCompat.getColor(ChangePhoneNumberActivity.this, R.color.green));
                    changeNumberButton.setEnabled(true);
                }
            }
        });

        changeNumberButton = (Button) findViewById(R.id.changeNumberButton);
        // The button starts in the divider colour until the watcher above sees a valid number.
        changeNumberButton.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
        changeNumberButton.getLayoutParams().width = DisplayUtils.screenWidth(this) * 2 / 3;
        changeNumberButton.setOnClickListener(this);

        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        // The cancel link is shown only when the shared navigation source is "login"; from any
        // other source the user leaves through the action bar instead.
        if (Constants.NAVIGATION_SOURCE.equals("login")) {
            cancel.setVisibility(View.VISIBLE);
        } else
            cancel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeNumberButton:
                // An input that fails isInputValid gets the required-field error. Only input that
                // passes reaches the substring(0, 1) prefix checks below.
                if (!InputValidation.isInputValid(phoneNumberEditText.getText().toString())) {
                    phoneNumberInputLayout.setError(getResources().getString(R.string.requiredFieldError));
                } else {
                    // Text that starts with "+" and is 10 to 13 characters long is kept as typed,
                    // for example "+60123456789" (12 characters).
                    if (phoneNumberEditText.getText().toString().substring(0, 1).equals("+") && phoneNumberEditText.getText().toString().length() >= 10 && phoneNumberEditText.getText().toString().length() <= 13) {
                        validMobileNumber = phoneNumberEditText.getText().toString();
                        phoneNumberInputLayout.setErrorEnabled(false);
                    } else if (phoneNumberEditText.getText().toString().substring(0, 1).equals("0")) {
                        validMobileNumber = "+6".concat(phoneNumberEditText.getText().toString());
                        phoneNumberInputLayout.setErrorEnabled(false);
                    } else {
                        // Any other input, including a "+" number outside 10 to 13 characters,
                        // becomes "" so the length check below fails.
                        validMobileNumber = "";
                        phoneNumberInputLayout.setErrorEnabled(true);
                        phoneNumberInputLayout.setError(getResources().getString(R.string.mobileFormatError));
                    }

                    // Each branch above assigns validMobileNumber, so the length test runs on the
                    // normalised value. For example, "012345678901" becomes "+6012345678901" (14
                    // characters), which fails here and shows the format error below.
                    if (InputValidation.isInputValid(phoneNumberEditText.getText().toString()) && validMobileNumber.length() >= 10 && validMobileNumber.length() <= 13) {
                        progressBar.show();
                        updateUserPhone();
                    } else if (validMobileNumber != null && (validMobileNumber.length() < 10 || validMobileNumber.length() > 13)) {
                        phoneNumberInputLayout.setErrorEnabled(true);
                        phoneNumberInputLayout.setError(getResources().getString(R.string.mobileFormatError));
                    }
                }
                break;

            case R.id.cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Saves the new number as unverified, then requests a verification code.
    private void updateUserPhone() {
        // The update call needs the v1 root path, while the rest of the app's requests use the
        // clients path.
        ServiceGenerator.changeApiBaseUrl("https://api.meals-service.example/api/web/v1/");
        UpdatedPhoneNumber updatedPhoneNumber = new UpdatedPhoneNumber(validMobileNumber);

        // Submits the new number with the stored auth key; the dialog shown in onClick stays up
        // through this call.
        WebServices.getInstance().updateUser(updatedPhoneNumber, new BaseCallback() {
            @Override
            public void onResponse(Object response) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("phone", validMobileNumber);
                contentValues.put("is_verified", false);

                // Any existing user_phone rows are deleted before the insert, so the table ends up
                // holding just this unverified number.
                if (DatabaseHelper.getRowsCount(mdb, "user_phone") > 0) {
                    DatabaseHelper.deleteFromDB(mdb, "user_phone", null, null);
                    DatabaseHelper.insertIntoDb("user_phone", contentValues, mdb);
                } else
                    DatabaseHelper.insertIntoDb("user_phone", contentValues, mdb);

                // The dialog is not dismissed here because the code request continues the same
                // flow.
                sendVerificationCode();
            }

            @Override
            public void onFailure(APIError error) {
                progressBar.dismiss();
                // On failure the base URL is reset to the clients path as well. An auth error
                // shows the first error message from the response data.
                ServiceGenerator.changeApiBaseUrl("https://api.meals-service.example/api/web/v1/clients/");
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(ChangePhoneNumberActivity.this, error.getData().get(0).getError(), Toast.LENGTH_LONG).show();
                }
            }
        }, authKey);
        // The reset to the clients path runs right after the request is issued, without waiting
        // for the callback.
        ServiceGenerator.changeApiBaseUrl("https://api.meals-service.example/api/web/v1/clients/");
    }

    private void sendVerificationCode() {
        // The code request uses the clients path, so it is set explicitly before the call.
        ServiceGenerator.changeApiBaseUrl("https://api.meals-service.example/api/web/v1/clients/");
        WebServices.getInstance().getCode(new BaseCallback<List<SmsCodeMeta>>() {
            @Override
            public void onResponse(List<SmsCodeMeta> smsCodeMeta) {
                progressBar.dismiss();
                // Only the first returned SmsCodeMeta is used. The source "others" tells the
                // confirm screen this flow did not start from the basket.
                ConfirmPhoneNumberActivity.startConfirmPhoneNumberActivity(ChangePhoneNumberActivity.this, fullName, validMobileNumber, authKey, smsCodeMeta.get(0).getCode(), "others");
                // Closing this screen means that going back from the confirm screen skips the
                // number entry.
                finish();
            }

            @Override
            public void onFailure(APIError error) {
                progressBar.dismiss();
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(ChangePhoneNumberActivity.this, error.getData().get(0).getError(), Toast.LENGTH_LONG).show();
                }
            }
        }, authKey);
    }
}
