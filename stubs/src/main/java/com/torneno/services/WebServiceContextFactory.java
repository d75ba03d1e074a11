package com.torneno.services;

import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/*
 * Stand-in for the platform's factory of service contexts for web requests (backend API). The
 * context is kept in the HTTP session: the user is the request's authenticated user (or
 * "administrator" when the container authenticates nobody), the locale the request's, the time
 * zone the one named by the session attribute "timeZone" (else the server's).
 */
public final class WebServiceContextFactory {

    static final String SESSION_KEY = ServiceContext.class.getName();
    static final String TIME_ZONE_ATTRIBUTE = "timeZone";
    static final String DEFAULT_USER = "administrator";
    static final String CALENDAR = "gregory";

    private WebServiceContextFactory() {
    }

    public static ServiceContext getServiceContext(HttpServletRequest request) {
        HttpSession session = request.getSession();
        ServiceContext ctx = (ServiceContext) session.getAttribute(SESSION_KEY);
        if (ctx == null) {
            String user = request.getRemoteUser() == null ? DEFAULT_USER : request.getRemoteUser();
            ctx = new ServiceContext(user, request.getLocale(), timeZone(session), CALENDAR);
            session.setAttribute(SESSION_KEY, ctx);
        }
        return ctx;
    }

    public static ServiceContext getServiceContext(HttpSession session) {
        ServiceContext ctx = (ServiceContext) session.getAttribute(SESSION_KEY);
        if (ctx == null) {
            ctx = new ServiceContext(DEFAULT_USER, Locale.getDefault(), timeZone(session), CALENDAR);
            session.setAttribute(SESSION_KEY, ctx);
        }
        return ctx;
    }

    private static TimeZone timeZone(HttpSession session) {
        Object id = session.getAttribute(TIME_ZONE_ATTRIBUTE);
        return id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id.toString());
    }
}
