/*
 * Converts timestamps written as yyyy-MM-dd HH:mm:ss into day, short month name and year text,
 * parsing and printing both in the device's default time zone and locale.
 */
package com.braritor.app.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static String getReadableData(String str_date){
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        Date strDate = new Date(getDateInMillis(str_date));
        return formatter.format(strDate);
    }

    private static long getDateInMillis(String str_date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        // If parsing fails, millis stays 0, so malformed input such as 2020/01/05 prints as the
        // epoch instant shown in the default zone instead of throwing.
        long millis = 0;
        try {
            Date mDate = formatter.parse(str_date);
            millis = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
}
