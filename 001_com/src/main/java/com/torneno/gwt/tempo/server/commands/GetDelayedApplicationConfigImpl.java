/*
 * Builds the reply to a delayed application configuration request from the session's service
 * context. It reads the server clock once, turns that instant into day and year boundaries in the
 * user's calendar, time zone and locale, and describes the time zone as a JSON string. It also
 * loads a datatype list and returns all of these with the same timestamp. System datatypes are
 * fetched once and kept in a static field shared by every instance and request. Visible custom
 * datatypes, added only when a feature toggle is on, are fetched again on each call.
 */
package com.torneno.gwt.tempo.server.commands;

import com.torneno.common.i18n.TimeZoneInfoProvider;
import com.torneno.globalization.CalendarUtils;
import com.torneno.gwt.command.server.WebCommandSupport;
import com.torneno.gwt.tempo.client.commands.GetDelayedApplicationConfig;
import com.torneno.gwt.tempo.client.commands.GetDelayedApplicationConfigResponse;
import com.torneno.gwt.ui.beans.TimeBoundaries;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suite.cfg.FeatureToggleConfiguration;
import com.torneno.suiteapi.common.Constants;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.DatatypeProperties;
import com.torneno.type.ExtendedTypeService;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ArrayUtils;

public class GetDelayedApplicationConfigImpl extends WebCommandSupport<GetDelayedApplicationConfig, GetDelayedApplicationConfigResponse>
{
    @Inject
    TimeZoneInfoProvider timeZoneInfoProvider;

    /**
     * Stays null until the first system datatype load; after that every request of every instance
     * gets this same array.
     */
    private static transient Datatype[] systemDatatypes = null;

    public GetDelayedApplicationConfigImpl()
    {
        super(GetDelayedApplicationConfig.class);
    }

    private boolean shouldSendCustomDatatypesToWebClientOnLogin()
    {
        return ConfigurationFactory.getConfiguration(FeatureToggleConfiguration.class).shouldSendCustomDatatypesToWebClientOnLogin();
    }
    /**
     * Steps run in order: context, one clock reading, boundaries, type service, datatypes, and
     * then the response built from them.
     */
    @Override
    public GetDelayedApplicationConfigResponse execute(GetDelayedApplicationConfig command, HttpServletRequest request, HttpServletResponse response) throws TalsatraException
    {
        ServiceContext ctx = WebServiceContextFactory.getServiceContext(request.getSession());

        // One reading is used for both the boundaries and the timestamp in the response, so the
        // two always describe the same instant.
        long now = System.currentTimeMillis();
        TimeBoundaries boundaries = getTimeBoundaries(now, ctx.getCalendarID(), ctx.getTimeZone(), ctx.getLocale());
        // The datatype loaders below do not look up the type service themselves, so this cast
        // result must be handed to them.
        ExtendedTypeService ts = (ExtendedTypeService) ServiceLocator.getService(ctx, "extended-type-service");
        Datatype[] datatypes = loadDatatypes(ts);
        return new GetDelayedApplicationConfigResponse(boundaries, now, getTimeZone(ctx.getTimeZone(), ctx.getLocale()), datatypes, false);
    }

    private Datatype[] loadDatatypes(ExtendedTypeService ts) {
        // The toggle is read on each call rather than stored, so each request follows the
        // configuration as it stands at that moment.
        return shouldSendCustomDatatypesToWebClientOnLogin() ? loadAllSystemDatatypesAndVisibleCustomDatatypes(ts) : loadAllSystemDatatypes(ts);
    }

    private Datatype[] loadAllSystemDatatypesAndVisibleCustomDatatypes(ExtendedTypeService ts) {
        Datatype[] visibleCustomDatatypes = loadVisibleCustomDatatypes(ts);
        Datatype[] allSystemDatatypes = loadAllSystemDatatypes(ts);
        // Custom types come first, then system types; addAll builds a new array, or a clone when
        // one side is null, so the cached system array itself is not changed.
        return (Datatype[])ArrayUtils.addAll(visibleCustomDatatypes, allSystemDatatypes);
    }

    private Datatype[] loadVisibleCustomDatatypes(ExtendedTypeService ts) {
        // Not cached, so each call queries the service again; the results are sorted by id in
        // ascending order, like the system types.
        return (Datatype[]) ts
            .getTypesFilteredPaging(
                8, // type scope filter
                0,
                0,
                -1,
                DatatypeProperties.SORT_BY_ID,
                Constants.SORT_ORDER_ASCENDING
            )
            .getResults();
    }

    private Datatype[] loadAllSystemDatatypes(ExtendedTypeService ts) {
        if (null == systemDatatypes) {
            systemDatatypes = (Datatype[])ts
                .getAllSystemTypesFilteredPaging(
                    0, // request types that are the starting point for an inheritance tree
                    0, // skip none of them
                    false, // don't reduce them to just the requested page
                    true, // true = include non-flat types whose "defining types" are only queryable flat types
                    0, // start at the top of the page
                    -1, // no page size limit
                    DatatypeProperties.SORT_BY_ID, // typically we want datatypes sorted by id
                    Constants.SORT_ORDER_ASCENDING
                )
                .getResults();
        }
        return systemDatatypes;
    }

    private TimeBoundaries getTimeBoundaries(long now, String calendarId, TimeZone tz, Locale locale) {
        // All five values use the same instant, calendar, zone and locale: today's midnight, the
        // midnight one day ahead, the midnights one and six days back, and the start of the year.
        TimeBoundaries boundaries = new TimeBoundaries(
            CalendarUtils.getMidnight(now, calendarId, tz, locale),
            CalendarUtils.getNextDaysMidnight(now, 1, calendarId, tz, locale),
            CalendarUtils.getPastDaysMidnight(now, 1, calendarId, tz, locale),
            CalendarUtils.getPastDaysMidnight(now, 6, calendarId, tz, locale),
            CalendarUtils.getStartYearMidnight(now, calendarId, tz, locale)
        );

        return boundaries;
    }

    private String getTimeZone(TimeZone tz, Locale locale)
    {
        // Only the zone id is passed on, so the JSON is built from the id and the locale alone.
        return timeZoneInfoProvider.getTimeZoneInfoAsJsonString(tz.getID(), locale);
    }

}
