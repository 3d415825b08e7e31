package com.ixbevel.timer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeFormatter {

    /**
     * Below ten minutes the minute shows without a leading zero, e.g. 65000 gives "1:05". Negative
     * input gets a "-" prefix over its absolute value. Date formatting uses UTC, so the device's
     * time zone never shifts the minutes.
     */
    public static String formatTime(long millisecondsRemaining) {
        Logger.log("formatingTime " + millisecondsRemaining);
        String pattern = "mm:ss";
        if (millisecondsRemaining < 600000) {
            pattern = "m:ss";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate;

        if (millisecondsRemaining < 0) {
            long adjustedDifference = -1 * millisecondsRemaining;
            Date date = new Date(adjustedDifference);
            formattedDate = "-" + formatter.format(date);
        } else {

            Date date = new Date(millisecondsRemaining);
            Logger.log("date Formatted " + date.toString());
            formattedDate = formatter.format(date);
        }
        return formattedDate;
    }
}
