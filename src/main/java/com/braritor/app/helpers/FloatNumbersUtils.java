package com.braritor.app.helpers;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FloatNumbersUtils {

    /**
     * Rounds half up to the given number of decimals, e.g. round(12.345f, 2) gives 12.35. The
     * float's shortest decimal form is rounded, so 12.345f is not taken as 12.3449...
     */
    public static float round(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }
}
