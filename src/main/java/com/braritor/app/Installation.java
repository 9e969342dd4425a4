package com.braritor.app;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

/**
 * Identity of this installation as the push service knows it.
 */
public class Installation {

    /**
     * The push player id, sent as the uuid at log in and sign up; null while the device is not yet
     * registered.
     */
    public static String getOneSignalPlayerId() {
        OSDeviceState state = OneSignal.getDeviceState();
        return state != null ? state.getUserId() : null;
    }
}
