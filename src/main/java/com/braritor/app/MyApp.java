/*
 * Sets up push notifications, Facebook and analytics once per process, keeps a static reference to
 * the activity currently in front, and turns tapped push notifications into navigation or a local
 * database update. onCreate registers this same object as the activity lifecycle listener, so the
 * created, started and resumed callbacks write foregroundActivity and the paused callback clears
 * it. The notification handler reads an action string from the payload's additional data and
 * switches on it. Each screen it opens is started from the application context as the root of a
 * fresh task. states is a shared static list that this class creates but never fills.
 */
package com.braritor.app;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.braritor.app.controllers.WebBrowserActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.my_orders.MyOrdersActivity;
import com.braritor.app.controllers.my_orders.OrderDetailsActivity;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.helpers.GoogleAnalytics;
import com.braritor.app.models.States;
import com.braritor.app.remote.WebServices;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {

    public static String AUTH_KEY = "";

    /**
     * Shared, mutable and process-wide; any code can add to it, and it starts empty on each
     * process start.
     */
    public static List<States> states = new ArrayList<>();
    /**
     * Static reference to the activity most recently created, started or resumed, or null after
     * any pause; readers must allow for null.
     */
    public static Activity foregroundActivity;

    /**
     * Reads the whole asset into one UTF-8 string: it sizes a buffer from available() and fills it
     * with a single read call.
     */
    public static String loadJSONFromAsset(Activity context, String jsonFileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonFileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Null is the only failure signal callers get; the cause appears only in the printed
            // stack trace.
            return null;
        }
        return json;

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        foregroundActivity = activity;
        Log.d("", "*** Activity Created [" + activity + "]");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundActivity = activity;
        Log.d("", "*** Activity Started [" + activity + "]");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foregroundActivity = activity;
        Log.d("", "*** Activity Resumed [" + activity + "]");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on pause, so in the gap between one screen pausing and the next resuming,
        // readers see null rather than a screen that is leaving.
        foregroundActivity = null;
        Log.d("", "*** Activity Paused [" + activity + "]");
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requests that bring no client of their own use this one.
        AndroidNetworking.initialize(getApplicationContext(), WebServices.getInstance().getOkHttpObject());
        // One Signal Initialize
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Application.onCreate runs before any activity is created, so registering here means the
        // first activity's callbacks are seen too.
        registerActivityLifecycleCallbacks(this);

        // Runs when the user taps a notification. getString and getInt throw JSONException when a
        // key is missing, and the catch-all below only logs it, so a payload without an action or
        // with a missing id opens nothing.
        OneSignal.setNotificationOpenedHandler(result -> {

            JSONObject data = result.getNotification().getAdditionalData();

            if (data != null) {
                try {
                    String action = data.getString("action");

                    if (action != null) {
                        switch (action) {

                            case "order":
                                int order_id = data.getInt("order_id");
                                Intent orderIntent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                orderIntent.putExtra("id", order_id);
                                orderIntent.putExtra("can_reorder", true);
                                // NEW_TASK is required because the application context is not an
                                // activity; CLEAR_TASK drops any screens already open, so the
                                // order details screen becomes the only one.
                                orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getApplicationContext().startActivity(orderIntent);
                                break;
                            case "restaurant_page":

                                int item_id = data.getInt("restaurant_id");

                                Intent intent = new Intent(getApplicationContext(), RestaurantDetailsActivity.class);
                                intent.putExtra("id", item_id);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getApplicationContext().startActivity(intent);

                                break;
                            case "open_browser":

                                int restaurant_id = data.getInt("restaurant_id");
                                String url = data.getString("url");


                                // The listing screen is started first, so it becomes the new
                                // task's root before the browser screen is opened.
                                Intent restaurantIntent = new Intent(getApplicationContext(), RestaurantListingActivity.class);

                                restaurantIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getApplicationContext().startActivity(restaurantIntent);

                                // The browser is started without CLEAR_TASK, so it does not wipe
                                // out the listing screen just launched.
                                WebBrowserActivity.startActivity(getApplicationContext(), restaurant_id, url, Intent.FLAG_ACTIVITY_NEW_TASK);


                                break;
                            case "user_verify":
                                SQLiteDatabase db = new FoodTimeDatabase(getApplicationContext()).getWritableDatabase();

                                // The count check skips the update when user_phone is empty; the
                                // null where-clause marks every row in the table as verified.
                                if (DatabaseHelper.getRowsCount(db, "user_phone") > 0) {
                                    ContentValues updatePhone = new ContentValues();
                                    updatePhone.put("is_verified", 1);

                                    db.update("user_phone", updatePhone, null, null);
                                }
                                db.close();
                                break;

                            case "sms_code":
                                data.getString("code");
                                break;
                            case "list-orders":
                                Intent listOrdersIntent = new Intent(getApplicationContext(), MyOrdersActivity.class);
                                listOrdersIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getApplicationContext().startActivity(listOrdersIntent);
                                break;
                            // Any action not matched above falls back to the restaurant listing.
                            default:
                                Intent defaultIntent = new Intent(getApplicationContext(), RestaurantListingActivity.class);
                                defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getApplicationContext().startActivity(defaultIntent);
                                break;
                        }
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }

        });

        // Facebook is set up after the notification handler; activateApp records an app-activation
        // event for this launch.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        AnalyticsHelper.prepareAnalytics(getApplicationContext(), new GoogleAnalytics());


    }

    class NotificationHandler implements OneSignal.OSNotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {

        }
    }
}
