/*
 * Collects the SMS code for a newly entered number and confirms it with the server. The phone
 * number, auth key, source and code arrive as intent extras from startConfirmPhoneNumberActivity.
 * A 30-second countdown hides the resend link, which then lets the user ask for a fresh code and
 * restarts the countdown. When verification succeeds, the matching user_phone row is marked
 * verified and the screen closes. It may open the add-address screen first, depending on source
 * and saved addresses.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.DisplayUtils;
import com.braritor.app.models.APIError;
import com.braritor.app.models.login.SmsCodeMeta;
import com.braritor.app.models.login.UpdatedStatus;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class ConfirmPhoneNumberActivity extends BaseActivity implements View.OnClickListener {
    private Button verifyCodeButton;
    private TextView countDown;
    private ViewGroup resendCodeLayout;
    private TextView resend;
    /**
     * These are filled from the intent extras in onCreate and stay null if the activity started
     * without extras; source decides where verification leads.
     */
    private String phoneNumber, authKey, source;
    /**
     * The code from the SMS request, replaced each time a resend succeeds.
     */
    private int code;
    private SQLiteDatabase mdb;
    private AlertDialog progressBar;
    /**
     * Holds the current countdown so onDestroy can cancel it; setCountDown replaces it on every
     * resend.
     */
    private CountDownTimer countDownTimer;

    /**
     * The extra keys written here must match the ones onCreate reads back. The full_name extra is
     * written but onCreate does not read it.
     */
    public static void startConfirmPhoneNumberActivity(Activity activity, String fullName, String phoneNumber, String authKey, int code, String source) {
        Intent intent = new Intent(activity, ConfirmPhoneNumberActivity.class);
        intent.putExtra("full_name", fullName);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("auth_key", authKey);
        intent.putExtra("code", code);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_phone_number);
        if (getIntent().getExtras() != null) {
            phoneNumber = getIntent().getExtras().getString("phone_number");
            authKey = getIntent().getExtras().getString("auth_key");
            source = getIntent().getExtras().getString("source");
            code = getIntent().getExtras().getInt("code");
        }

        setViews();
    }

    private void setViews() {
        updateActionBarTitle(getResources().getString(R.string.confirmYourNumber));

        progressBar = ProgressDialogView.showCustomDialog(this, "Loading..");
        // The database is opened here so the verification callback can update user_phone and count
        // user_address rows.
        mdb = initDB();

        TextView verifyMessage = (TextView) findViewById(R.id.verifyMessage);
        // Shows the number being verified, appended after the confirmation message.
        verifyMessage.setText(getResources().getString(R.string.confirm_message) + " " + phoneNumber);

        TextInputLayout codeInputLayout = (TextInputLayout) findViewById(R.id.codeInputLayout);
        codeInputLayout.getLayoutParams().width = DisplayUtils.screenWidth(this) * 2 / 3;

        EditText codeEditText = (EditText) findViewById(R.id.codeEditText);
        codeEditText.getLayoutParams().width = DisplayUtils.screenWidth(this) * 2 / 3;

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // the server checks the typed code when verifying
                boolean typed = s.length() > 0;
                // Enables the button and turns it green whenever the field holds at least one
                // character, and greys it out again when the field is cleared.
                verifyCodeButton.setBackgroundColor(ContextCompat.getColor(ConfirmPhoneNumberActivity.this, typed ? R.color.green : R.color.divider));
                verifyCodeButton.setEnabled(typed);
            }
        });

        verifyCodeButton = (Button) findViewById(R.id.verifyButton);
        verifyCodeButton.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
        verifyCodeButton.getLayoutParams().width = DisplayUtils.screenWidth(this) * 2 / 3;
        // The verify button starts disabled so an empty code cannot be sent.
        verifyCodeButton.setEnabled(false);
        verifyCodeButton.setOnClickListener(this);

        TextView editPhoneNumber = (TextView) findViewById(R.id.editPhoneNumber);
        editPhoneNumber.setOnClickListener(this);

        resendCodeLayout = (ViewGroup) findViewById(R.id.resendCodeLayout);
        countDown = (TextView) findViewById(R.id.countDown);
        resend = (TextView) findViewById(R.id.resend);
        resend.setOnClickListener(this);
        // Starts the first countdown as the screen opens, so resend is unavailable for the first
        // 30 seconds.
        setCountDown();
    }

    private void setCountDown() {
        resendCodeLayout.setVisibility(View.VISIBLE);
        // The resend link is invisible while the countdown runs, so it takes no taps until
        // onFinish shows it again.
        resend.setVisibility(View.INVISIBLE);
        // Runs for 30000 ms and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 29500 ms left shows as "29 seconds".
                String timeLeft = (millisUntilFinished / 1000) + " seconds";
                countDown.setText(timeLeft);
            }

            public void onFinish() {
                resendCodeLayout.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
                resend.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer's callbacks from touching the views after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend:
                // Resend is reachable only after a countdown finishes, because the link is
                // invisible while one runs.
                sendVerificationCode(authKey);
                break;

            case R.id.editPhoneNumber:
                // Returns to number entry and closes this screen; the new number will come back
                // here through a fresh intent.
                ChangePhoneNumberActivity.startChangePhoneNumberActivity(this);
                finish();
                break;

            case R.id.verifyButton:
                progressBar.show();
                updateUserStatus();
                break;
        }
    }

    private void updateUserStatus() {
        ServiceGenerator.changeApiBaseUrl("https://api.meals-service.example/api/web/v1/");
        // Sends verified=true along with whatever is currently typed in the code field.
        UpdatedStatus updatedStatus = new UpdatedStatus(true, ((EditText) findViewById(R.id.codeEditText)).getText().toString());
        WebServices.getInstance().updateUserStatus(updatedStatus, new BaseCallback() {
            @Override
            public void onResponse(Object response) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("is_verified", true);
                String whereClause = "phone = ?";
                String[] whereArgs = new String[]{String.valueOf(phoneNumber)};
                // Marks verified only the user_phone row whose phone equals the number passed in
                // the intent.
                DatabaseHelper.updateDB(mdb, "user_phone", contentValues, whereClause, whereArgs);
                progressBar.dismiss();

                // When source is "basket" the screen just closes. Otherwise it closes directly if
                // an address is already saved, or opens the add-address screen in "add" mode
                // first.
                if (source.equals("basket"))
                    finish();
                else {
                    if (DatabaseHelper.getRowsCount(mdb, "user_address") > 0)
                        finish();
                    else {
                        AddAddressActivity.startAddAddressActivity(ConfirmPhoneNumberActivity.this, "add");
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(APIError error) {
                progressBar.dismiss();
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
            }
        }, authKey);
        // The base URL is reset to the clients path right after the request is issued, whatever
        // the outcome.
        ServiceGenerator.changeApiBaseUrl("https://api.meals-service.example/api/web/v1/clients/");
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

    private void sendVerificationCode(String authKey) {
        // The link is disabled so repeated taps cannot start parallel requests; the failure path
        // re-enables it.
        resend.setEnabled(false);
        ServiceGenerator.changeApiBaseUrl("https://api.meals-service.example/api/web/v1/clients/");
        WebServices.getInstance().getCode(new BaseCallback<List<SmsCodeMeta>>() {
            @Override
            public void onResponse(List<SmsCodeMeta> smsCodeMeta) {
                code = smsCodeMeta.get(0).getCode();
                // A successful resend stores the new code and restarts the countdown, which hides
                // the link again for 30 seconds.
                setCountDown();
            }

            @Override
            public void onFailure(APIError error) {
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                resend.setEnabled(true);
            }
        }, authKey);
    }
}
