package com.torneno.services;

import java.util.Locale;
import java.util.TimeZone;

/*
 * Stand-in for the platform's service context (backend API): who the caller is and the locale,
 * time zone and calendar the caller works in.
 */
public class ServiceContext {

    /** The caller's identity. */
    public static class Identity {

        private final String identity;

        public Identity(String identity) {
            this.identity = identity;
        }

        /** The user name. */
        public String getIdentity() {
            return identity;
        }
    }

    private final Identity identity;
    private final Locale locale;
    private final TimeZone timeZone;
    private final String calendarId;

    public ServiceContext(String userName, Locale locale, TimeZone timeZone, String calendarId) {
        this.identity = new Identity(userName);
        this.locale = locale;
        this.timeZone = timeZone;
        this.calendarId = calendarId;
    }

    public Identity getIdentity() {
        return identity;
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /** A calendar type as java.util.Calendar.Builder knows it, e.g. "gregory". */
    public String getCalendarID() {
        return calendarId;
    }
}
