package com.torneno.globalization;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/*
 * Stand-in for the platform's calendar helpers (server side): midnights around an instant, in the
 * caller's calendar type, time zone and locale.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static long getMidnight(long now, String calendarId, TimeZone tz, Locale locale) {
        return midnight(now, calendarId, tz, locale).getTimeInMillis();
    }

    public static long getNextDaysMidnight(long now, int days, String calendarId, TimeZone tz, Locale locale) {
        Calendar c = midnight(now, calendarId, tz, locale);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    public static long getPastDaysMidnight(long now, int days, String calendarId, TimeZone tz, Locale locale) {
        return getNextDaysMidnight(now, -days, calendarId, tz, locale);
    }

    public static long getStartYearMidnight(long now, String calendarId, TimeZone tz, Locale locale) {
        Calendar c = midnight(now, calendarId, tz, locale);
        c.set(Calendar.DAY_OF_YEAR, 1);
        return c.getTimeInMillis();
    }

    private static Calendar midnight(long now, String calendarId, TimeZone tz, Locale locale) {
        Calendar c = new Calendar.Builder().setCalendarType(calendarId).setTimeZone(tz).setLocale(locale)
            .setInstant(now).build();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
