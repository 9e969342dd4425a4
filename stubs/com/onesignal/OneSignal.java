/*
 * Plain stand-in for the outside push service (its 4.x client API). No push server is reached:
 * the device gets a player id of its own once the context and the app id are set, and a run
 * opens a notification by handing its additional data to openNotification, which calls the app's
 * opened handler as a tap on the notification would.
 */
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

public class OneSignal {

    private static Context appContext;
    private static String appId;
    private static String userId;
    private static boolean pushDisabled;
    private static OSNotificationOpenedHandler notificationOpenedHandler;

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);

        void onFailure(ExternalIdError error);
    }

    public static class ExternalIdError {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        register();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        register();
    }

    // the device registers once, when both the context and the app id are known
    private static void register() {
        if (appContext != null && appId != null && userId == null) {
            userId = UUID.randomUUID().toString();
        }
    }

    /**
     * Null before initWithContext, as in the service's client.
     */
    public static OSDeviceState getDeviceState() {
        if (appContext == null) {
            return null;
        }
        return new OSDeviceState(userId, pushDisabled,
                NotificationManagerCompat.from(appContext).areNotificationsEnabled());
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /**
     * A tap on a notification carrying this additional data. False when no handler is set.
     */
    public static boolean openNotification(JSONObject additionalData) {
        if (notificationOpenedHandler == null) {
            return false;
        }
        notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        return true;
    }

    /**
     * No in-app messages are shown here.
     */
    public static void pauseInAppMessages(boolean pause) {
    }

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }

    /**
     * The service accepts the id; the answer comes at once, on the caller's thread.
     */
    public static void setExternalUserId(String externalId, OSExternalUserIdUpdateCompletionHandler completionCallback) {
        if (completionCallback != null) {
            completionCallback.onSuccess(new JSONObject(
                    Collections.singletonMap("push", Collections.singletonMap("success", true))));
        }
    }
}
