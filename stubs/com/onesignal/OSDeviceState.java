/*
 * Plain stand-in for the outside push service: the device's state as its client reports it. No
 * push token exists here, so the token is null.
 */
package com.onesignal;

public class OSDeviceState {

    private final String userId;
    private final boolean pushDisabled;
    private final boolean notificationsEnabled;

    OSDeviceState(String userId, boolean pushDisabled, boolean notificationsEnabled) {
        this.userId = userId;
        this.pushDisabled = pushDisabled;
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public boolean areNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isSubscribed() {
        return userId != null && !pushDisabled;
    }

    public boolean isPushDisabled() {
        return pushDisabled;
    }

    public String getPushToken() {
        return null;
    }
}
