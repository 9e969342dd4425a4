/*
 * Plain stand-in for the outside social sign-in service's app events: no events are sent.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
