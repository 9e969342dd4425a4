/*
 * Shows and changes this app's push-notification state. onCreate binds the status labels and wires
 * the buttons. onResume and the setup button both refresh the labels through showAppSettings,
 * which reads OneSignal's device state and the system notification settings. Setup turns push and
 * in-app messages back on, then sends the device's user id to the server. A long press on setup
 * tags the device with today's date, and the send button asks the server for a test. Server calls
 * read the auth key from the database opened in onCreate, so that must happen before any listener
 * fires.
 */
package com.braritor.app.controllers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.models.APIError;
import com.braritor.app.models.DataModel;
import com.braritor.app.models.UpdateNotificationModel;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity
{
    /**
     * Opened once in onCreate and kept for the activity's life; every server call reads the
     * current auth key from it when the call is made, not at startup.
     */
    private SQLiteDatabase mdb;

    private Button btn_setup;
    private Button btn_sendNotification;
    private Button btn_appSettings;

    private TextView txt_playerId;
    private TextView txt_os_enabled;
    private TextView txt_os_subscribed;
    private TextView txt_os_push_enabled;

    private TextView txt_app_notification_enabled;

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_settings);

        mdb = initDB();

        btn_setup = (Button) findViewById(R.id.btn_setup);
        btn_sendNotification = (Button) findViewById(R.id.btn_send_notification);
        btn_appSettings = (Button) findViewById(R.id.btn_appSettings);

        txt_playerId = (TextView)findViewById(R.id.lbl_playerId);
        txt_os_enabled = (TextView)findViewById(R.id.lbl_onesignal_enabled);
        txt_os_subscribed = (TextView)findViewById(R.id.lbl_onesignal_subscribed);
        txt_os_push_enabled = (TextView)findViewById(R.id.lbl_onesignal_push_enabled);

        txt_app_notification_enabled = (TextView)findViewById(R.id.lbl_app_notification_enabled);

        // Copies the shown player id to the clipboard. An empty label copies nothing, but the
        // listener still returns true, so the press is always consumed.
        txt_playerId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!txt_playerId.getText().toString().isEmpty())
                {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("playerid", txt_playerId.getText());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(SettingsActivity.this, "PlayerId is copied", Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        });


        btn_appSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAppNotificationSettings();
            }
        });

        // The labels are refreshed straight after setup, so they show the local OneSignal state;
        // the server update finishes later, on its own callback.
        btn_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetupAndEnableOneSignal(true, true);
                showAppSettings();
            }
        });

        // Returning true consumes the long press, so the normal setup click does not also run.
        btn_setup.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return SetExternalPlayerId(true);
            }
        });

        btn_sendNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only the auth key. A successful response shows nothing; only a failure
                // shows a toast.
                WebServices.getInstance().testUserOneSignalUUID(new BaseCallback() {
                    @Override
                    public void onResponse(Object response) {

                    }

                    @Override
                    public void onFailure(APIError error) {
                        Toast.makeText(SettingsActivity.this, "Error ...", Toast.LENGTH_SHORT).show();
                    }
                }, DataModel.getAuthKey(mdb));
            }
        });

    }

    /**
     * Sets OneSignal's external user id to today's date as eight digits, year then month then day,
     * so a day in March gives the year's four digits followed by 03 and the two-digit day. The
     * outcome is reported only through the handler's toast or log; the method always returns true,
     * which the long-press listener passes on.
     */
    private boolean SetExternalPlayerId(Boolean showConfirmation)
    {
        Log.d("TAG", "*** Start doing external id");
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);



        // Locale.US keeps the formatted digits ASCII whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String formattedDate = df.format(currentTime);

        OneSignal.setExternalUserId(formattedDate, new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
            @Override
            public void onSuccess(JSONObject results) {
                Toast.makeText(SettingsActivity.this, "Date is updated", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(OneSignal.ExternalIdError error) {
                Log.d("TAG", "*** Failed");
            }
        });


        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing here picks up changes the user made in the system settings screen opened by
        // the app-settings button.
        showAppSettings();

    }

    /**
     * The server is told the device's user id only when an auth key is stored, enablePush is true
     * and the id is non-empty. In any other case the method still re-enables push and in-app
     * messages locally but sends no request.
     */
    private void SetupAndEnableOneSignal(Boolean enablePush, Boolean ShowConfirmation)
    {
        final OSDeviceState device = OneSignal.getDeviceState();

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Passing false to both calls resumes in-app messages and turns push back on; it does not
        // pause or disable them.
        OneSignal.pauseInAppMessages(false);

        OneSignal.disablePush(false);


        String UUID = device.getUserId();
        String authKey = DataModel.getAuthKey(mdb);

        if (authKey != null && enablePush && UUID != null && UUID.length() > 0) {
            UpdateNotificationModel model = new UpdateNotificationModel();
            model.setUuid(UUID);
            WebServices.getInstance().updateUserOneSignalUUID(model, new BaseCallback() {
                @Override
                public void onResponse(Object response) {
                    if (ShowConfirmation)
                        Toast.makeText(SettingsActivity.this, "Notification is updated", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(APIError error) {

                }
            }, authKey);
        }

    }

    /**
     * Opens the system's notification page for this app. The package name goes in both the plain
     * "app_package" extra and the EXTRA_APP_PACKAGE constant, and the uid goes with the former.
     */
    private void ShowAppNotificationSettings()
    {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", getPackageName());
        intent.putExtra("app_uid", getApplicationInfo().uid);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    void showAppSettings()
    {
        final OSDeviceState device = OneSignal.getDeviceState();
        String UUID = device.getUserId();
        Boolean OneSignalEnabled = device.areNotificationsEnabled();
        Boolean OneSignalSubscribed = device.isSubscribed();
        // OneSignal reports push as disabled, so the flag is inverted here to read as "enabled".
        Boolean OneSignalPushEnabled = device.isPushDisabled() ? false : true;


        // A system-level check, separate from OneSignal's own flags, so the two can disagree on
        // screen.
        Boolean AppNotific_enabled = areNotificationsEnabled(this);

        txt_playerId.setText(UUID);
        txt_os_enabled.setText(OneSignalEnabled ? "Yes" : "No");
        txt_os_subscribed.setText(OneSignalSubscribed ? "Yes" : "No");
        txt_os_push_enabled.setText(OneSignalPushEnabled ? "Yes" : "No");

        txt_app_notification_enabled.setText(AppNotific_enabled ? "Yes" : "No");

        String token = device.getPushToken();
        Log.d("TAG", "*** [OneSignal Notifications Enabled: "+ OneSignalEnabled +"] user id: ["+ UUID +"] subscribed: ["+ OneSignalSubscribed +"] Push Enabled: [" + OneSignalPushEnabled + "] token: " + token);
    }

    /**
     * On Android O and later, returns false if notifications are off for the whole app or any
     * channel is below IMPORTANCE_DEFAULT. For example, one channel set to LOW makes the label
     * read "No". With no channels at all, the app-wide flag alone decides.
     */
    public boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            // a channel below default importance counts as disabled
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() < NotificationManager.IMPORTANCE_DEFAULT) {
                    return false;
                }
            }
            return true;
        }
        else {
            // Channels exist only from Android O on, so below that only the app-wide setting
            // counts.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            return notificationManager.areNotificationsEnabled();
        }
    }

}
