package com.torneno.common;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/*
 * Stand-in for the platform's locale helper (server side): the locale of the current request.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static Locale getCurrentLocale(HttpServletRequest request) {
        return request == null ? Locale.getDefault() : request.getLocale();
    }
}
