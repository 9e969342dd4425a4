/*
 * Converts density-independent pixels to screen pixels.
 */
package com.braritor.app.tools;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Utils {
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density, so 10 dp at 480 dpi gives 10 * 3 = 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        // Rounded to a whole pixel, still returned as float.
        return Math.round(px);
    }
}
