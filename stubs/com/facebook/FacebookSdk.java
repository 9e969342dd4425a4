/*
 * Plain stand-in for the outside social sign-in service's SDK: nothing to set up here.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
