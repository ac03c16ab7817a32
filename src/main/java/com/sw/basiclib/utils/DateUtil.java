/*
 * Builds dates relative to local midnight: the start of today in the default time zone, and
 * offsets by whole days or hours as fixed millisecond spans.
 */
package com.sw.basiclib.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    public static Date getBeginTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date addDay(Date date, int days) {
        // Adds 86,400,000 ms per day (2 days is 172,800,000 ms), with no calendar or time-zone
        // adjustment.
        return new Date(date.getTime() + TimeUnit.DAYS.toMillis(days));
    }

    public static Date addHour(Date date, int hours) {
        return new Date(date.getTime() + TimeUnit.HOURS.toMillis(hours));
    }
}
