/*
 * Shows the user's push notification status inside the shared navigation drawer layout, and lets
 * the user open the system notification settings. onCreate adds this screen's layout to the
 * inherited container, opens the database and starts OneSignal. It then sends the device's
 * OneSignal user id to the server when an auth key is stored, and wires up the toolbar, drawer
 * toggle and settings button. Each onResume refreshes two On/Off labels, one from the Android
 * notification manager and one from OneSignal's device state. A tap opens the system notification
 * settings for this app; a long press opens SettingsActivity.
 */
package com.braritor.app.controllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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

public class UserSettingsActivity extends NavigationDrawer {

    private Toolbar toolbar;
    private Button btn_appSettings;
    /**
     * Opened in onCreate before OneSignal setup, because that setup reads the auth key from this
     * database.
     */
    private SQLiteDatabase mdb;
    private TextView txt_os_setup;
    private TextView txt_app_notification_enabled;
    private TextView txt_app_notification_note;

    public static void startUserSettingsActivity(Activity activity) {
        Intent intent = new Intent(activity, UserSettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstnaceState) {
        super.onCreate(savedInstnaceState);

        // inflater and container are inherited from NavigationDrawer; the view is inflated with no
        // parent and then added, so this screen sits inside the drawer layout.
        View view = inflater.inflate(R.layout.activity_user_settings, null);
        // place this newly inflated view into this base navigation layout
        container.addView(view);

        mdb= initDB();

        // true asks for the server update; false keeps the success toast from showing when the
        // screen opens.
        SetupAndEnableOneSignal(true, false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.settings));
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle is only attached when the layout actually contains drawer_layout.
        if (drawer != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
        }

        btn_appSettings = findViewById(R.id.btn_appSettings);
        txt_os_setup = findViewById(R.id.lbl_os_setup);
        txt_app_notification_note = findViewById(R.id.lbl_app_settings_info);
        // Hidden at first; showAppSettings shows it only while app notifications count as off.
        txt_app_notification_note.setVisibility(View.GONE);
        txt_app_notification_enabled = findViewById(R.id.lbl_app_notification_enabled);

        btn_appSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAppNotificationSettings();
            }
        });

        // Returns false, so the long press is reported as not consumed.
        btn_appSettings.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                openSettingsActivity(UserSettingsActivity.this);
                return false;
            }
        });
    }

    /**
     * Sets OneSignal's external user id to the current date as eight digits (year, month, day) and
     * always returns true, because the outcome only arrives later through the callback.
     * ShowConfirmation is not read.
     */
    private boolean SetExternalPlayerId(Boolean ShowConfirmation) {

        Log.d("TAG", "*** Start doing external id");

        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);



        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String formattedDate = df.format(currentTime);

        OneSignal.setExternalUserId(formattedDate, new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
            @Override
            public void onSuccess(JSONObject results) {
                Toast.makeText(UserSettingsActivity.this, "Date is updated", Toast.LENGTH_SHORT).show();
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
        // Refreshing on every resume updates the labels after the user comes back from the system
        // notification settings.
        showAppSettings();
    }
    /**
     * Reads the device state, then initialises OneSignal with the app id, resumes in-app messages
     * and re-enables push. The OneSignal user id is registered with the server only when every
     * condition below holds.
     */
    private  void SetupAndEnableOneSignal(Boolean shouldUpdateServer, Boolean ShowConfirmation) {


        OSDeviceState device = OneSignal.getDeviceState();

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Resume in-app messages and enable push
        OneSignal.pauseInAppMessages(false);
        OneSignal.disablePush(false);

        String  userId = device.getUserId();

        // Register the OneSignal user id with the server
        String authKey =  DataModel.getAuthKey(mdb);
        // The id is sent only when a stored auth key exists, the caller asked for an update, and
        // OneSignal has a non-empty user id; otherwise nothing is sent.
        if ( authKey  != null && shouldUpdateServer && userId != null && userId.length() > 0)
        {
            UpdateNotificationModel updateNotificationModel = new UpdateNotificationModel();
            updateNotificationModel.setUuid(userId);
            WebServices.getInstance().updateUserOneSignalUUID(updateNotificationModel, new BaseCallback() {
                @Override
                public void onResponse(Object response) {
                    // Only a successful response can show a toast, and only when the caller asked
                    // for confirmation.
                    if(ShowConfirmation)
                        Toast.makeText(UserSettingsActivity.this, "Notification is updated", Toast.LENGTH_SHORT).show();

                }

                // Failures are ignored, so the server keeps whatever id it had before.
                @Override
                public void onFailure(APIError error) {

                }

            }, authKey);
        }
    }

    /**
     * The app_package and app_uid extras are what older Android releases read for this screen;
     * EXTRA_APP_PACKAGE is the standard extra on Android 8 and later.
     */
    private  void ShowAppNotificationSettings()
    {
        Intent i = new Intent();
        i.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        i.putExtra("app_package", getPackageName());
        i.putExtra("app_uid", getApplicationInfo().uid);
        i.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(i);
    }
    /**
     * The first label comes from the system check below. The OneSignal label reads On only when
     * notifications are enabled, the device is subscribed and push is not disabled.
     */
    void showAppSettings() {
        OSDeviceState status = OneSignal.getDeviceState();
        String playerId = status.getUserId();
        Boolean areNotificationsEnabled = status.areNotificationsEnabled();
        Boolean isSubscribed = status.isSubscribed();
        Boolean isPushEnabled = !status.isPushDisabled();
        Boolean AppNotificationsEnabled = areNotificationsEnabled(UserSettingsActivity.this);

        txt_app_notification_enabled.setText( AppNotificationsEnabled ? "On" : "Off");
        if ( AppNotificationsEnabled == false) {
            txt_app_notification_note.setVisibility(View.VISIBLE);
        } else
            txt_app_notification_note.setVisibility(View.GONE);
        // For example, subscribed and push enabled but notifications disabled gives "Off", because
        // any one false flag makes the whole condition true.
        txt_os_setup.setText( !areNotificationsEnabled || !isSubscribed || !isPushEnabled  ?
                "Off" :
                "On");

        String pushToken = status.getPushToken();

        Log.d("TAG", "*** [OneSignal Notifications Enabled: "+areNotificationsEnabled +
                "] user id: [" + playerId + "] subscribed: ["+ isSubscribed +
                "] Push Enabled: ["+ isPushEnabled +"] token: "
                + pushToken);

    }
    /**
     * On Android 8 and later, returns false if the app's notifications are off or if any single
     * channel's importance is below IMPORTANCE_DEFAULT (for example LOW or NONE). With
     * notifications on and no channels, it returns true. Older versions use only the app-wide
     * compat check.
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("ObsoleteSdkInt")
    public boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!mNotificationManager.areNotificationsEnabled()) return false;

            List<NotificationChannel> channels = mNotificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() < NotificationManager.IMPORTANCE_DEFAULT) {
                    return false;
                }
            }
            return true;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Starts SettingsActivity from the given context.
     */
    private void openSettingsActivity(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

}
