package com.torneno.common.i18n;

import java.time.Instant;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.Locale;
import java.util.TimeZone;

/*
 * Stand-in for the platform's time zone data source (server side, a Spring bean): describes a time
 * zone in the JSON form GWT's com.google.gwt.i18n.client.TimeZone.createTimeZone(String) reads:
 * id, std_offset (minutes east of UTC), names (standard short/long, daylight short/long) and
 * transitions (pairs of hours since 1970 UTC and the daylight adjustment in minutes from then on).
 */
public class TimeZoneInfoProvider {

    /** Transitions are listed up to this many years ahead. */
    private static final int YEARS_AHEAD = 10;

    public String getTimeZoneInfoAsJsonString(String timeZoneId, Locale locale) {
        TimeZone tz = TimeZone.getTimeZone(timeZoneId);
        ZoneRules rules = tz.toZoneId().getRules();
        Instant now = Instant.now();
        StringBuilder json = new StringBuilder("{\"id\":").append(quote(timeZoneId));
        json.append(",\"std_offset\":").append(rules.getStandardOffset(now).getTotalSeconds() / 60);
        json.append(",\"names\":[")
            .append(quote(tz.getDisplayName(false, TimeZone.SHORT, locale))).append(',')
            .append(quote(tz.getDisplayName(false, TimeZone.LONG, locale))).append(',')
            .append(quote(tz.getDisplayName(true, TimeZone.SHORT, locale))).append(',')
            .append(quote(tz.getDisplayName(true, TimeZone.LONG, locale))).append(']');
        json.append(",\"transitions\":[");
        Instant end = now.atZone(ZoneId.of("UTC")).plusYears(YEARS_AHEAD).toInstant();
        ZoneOffsetTransition t = rules.nextTransition(Instant.EPOCH);
        boolean first = true;
        while (t != null && t.getInstant().isBefore(end)) {
            if (!first) {
                json.append(',');
            }
            first = false;
            json.append(t.getInstant().getEpochSecond() / 3600).append(',')
                .append(rules.getDaylightSavings(t.getInstant()).getSeconds() / 60);
            t = rules.nextTransition(t.getInstant());
        }
        return json.append("]}").toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
