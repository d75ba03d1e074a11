/*
 * Builds the reply to GetDelayedApplicationConfig from the caller's session. It reads the service
 * context for calendar, time zone and locale, computes day boundaries from a single clock reading,
 * fetches datatypes through the extended type service, and turns the time zone into JSON with the
 * injected provider. A feature toggle decides whether visible custom datatypes are placed ahead of
 * the system ones, and system types come from a static cache filled on first use.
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

import org.apache.commons.lang3.ArrayUtils;

public class GetDelayedApplicationConfigImpl 
	extends WebCommandSupport<GetDelayedApplicationConfig, GetDelayedApplicationConfigResponse> {

    /**
     * Field injection, so this stays null unless the instance is created through an injecting bean
     * factory.
     */
    @Inject
    TimeZoneInfoProvider timeZoneInfoProvider;

    /**
     * Static, so once it is filled, one array is shared by every instance and every request.
     */
    private static transient Datatype[] systemDatatypes;

    public GetDelayedApplicationConfigImpl() {
        super(GetDelayedApplicationConfig.class);
    }

    private boolean shouldSendCustomDatatypesToWebClientOnLogin() {
        return ConfigurationFactory.getConfiguration(FeatureToggleConfiguration.class).shouldSendCustomDatatypesToWebClientOnLogin();
    }

    @Override
    public GetDelayedApplicationConfigResponse execute(final GetDelayedApplicationConfig cmd, HttpServletRequest request, HttpServletResponse response) throws TalsatraException {
        final ServiceContext ctx = WebServiceContextFactory.getServiceContext(request.getSession());
        // The same reading feeds both the boundaries and the reply, so the client can place it
        // inside them.
        long now = System.currentTimeMillis();

        TimeBoundaries boundaries = getTimeBoundaries(now, ctx.getCalendarID(), ctx.getTimeZone(), ctx.getLocale());

        ExtendedTypeService ts = (ExtendedTypeService) ServiceLocator.getService(ctx, "extended-type-service");
        Datatype[] datatypes = loadDatatypes(ts);

        // Formatted text is reported as disabled here whatever the configuration says.
        return new GetDelayedApplicationConfigResponse(boundaries, now, getTimeZone(ctx.getTimeZone(), ctx.getLocale()), datatypes, false);
    }

    private Datatype [] loadDatatypes(ExtendedTypeService ts) {
        return shouldSendCustomDatatypesToWebClientOnLogin() ?
                loadAllSystemDatatypesAndVisibleCustomDatatypes(ts) :
                loadAllSystemDatatypes(ts);
    }

    private Datatype[] loadAllSystemDatatypesAndVisibleCustomDatatypes(ExtendedTypeService ts) {
        Datatype [] visibleCustomDatatypes = loadVisibleCustomDatatypes(ts);
        Datatype [] allSystemDatatypes = loadAllSystemDatatypes(ts);
        // Custom types come first, then system types; with the toggle off, only the cached system
        // array is returned.
        return ArrayUtils.addAll(visibleCustomDatatypes, allSystemDatatypes);
    }

    private Datatype[] loadVisibleCustomDatatypes(ExtendedTypeService ts) {
        // Returns whatever page the service yields for these fixed filter arguments, sorted by id
        // in ascending order.
        return (Datatype [])ts.getTypesFilteredPaging(
                        8, 0, 0, -1,
                        DatatypeProperties.SORT_BY_ID, Constants.SORT_ORDER_ASCENDING).getResults();
    }

    // System types are loaded once and cached for all requests
    private Datatype[] loadAllSystemDatatypes(ExtendedTypeService ts) {
        // The first call stores the service's result; later calls return that same array for every
        // user and ignore the service passed in.
        if (null == systemDatatypes) {
            systemDatatypes = (Datatype[]) ts.getAllSystemTypesFilteredPaging(
                    0, 0, false, true, 0, -1, DatatypeProperties.SORT_BY_ID, Constants.SORT_ORDER_ASCENDING
            ).getResults();
        }
        return systemDatatypes;
    }

    private TimeBoundaries getTimeBoundaries(long now, String calendarId, TimeZone tz, Locale loc) {
        // Each boundary is a midnight in the user's calendar and time zone: today, tomorrow,
        // yesterday, six days back, and the start of the year.
        TimeBoundaries boundaries = new TimeBoundaries(
            CalendarUtils.getMidnight(now, calendarId, tz, loc),
            CalendarUtils.getNextDaysMidnight(now, 1, calendarId, tz, loc),
            CalendarUtils.getPastDaysMidnight(now, 1, calendarId, tz, loc),
            CalendarUtils.getPastDaysMidnight(now, 6, calendarId, tz, loc),
            CalendarUtils.getStartYearMidnight(now, calendarId, tz, loc)
        );
        return boundaries;
    }

    private String getTimeZone(TimeZone tz, Locale loc) {
        // Only the zone id and the locale are passed, so nothing else from the context reaches the
        // JSON.
        return timeZoneInfoProvider.getTimeZoneInfoAsJsonString(tz.getID(), loc);
    }
}
