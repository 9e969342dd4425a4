/*
 * Each method reads the given context's display metrics on every call, so nothing is cached and
 * each result reflects the metrics at that moment.
 */
package com.braritor.app.helpers;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DisplayUtils {

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
