/*
 * Runs the servlet through ServletInvoker. The anonymous subclass replaces setRegistry so the
 * command registry goes to ServletInvoker.capture, which lets invoke dispatch the command
 * directly. A session time zone is set first. The expected day boundaries are recomputed with
 * java.time from the response's own now value in that zone, so the checks do not depend on when
 * the test runs.
 */
package com.torneno.gwt.tempo.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torneno.gwt.command.server.ServletInvoker;
import com.torneno.gwt.command.server.WebCommandRegistry;
import com.torneno.gwt.tempo.client.commands.GetDelayedApplicationConfig;
import com.torneno.gwt.tempo.client.commands.GetDelayedApplicationConfigResponse;
import com.torneno.suiteapi.type.Datatype;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import org.junit.Test;

/**
 * GetDelayedApplicationConfig through the tempoSvc servlet's registry.
 */
public class TempoRpcServiceImplTest {

    @Test
    public void getDelayedApplicationConfigGivesDayBoundariesAndTimeZoneOfTheSession() throws Exception {
        ServletInvoker servlet = new ServletInvoker(new TempoRpcServiceImpl() {
            @Override
            protected void setRegistry(WebCommandRegistry registry) {
                ServletInvoker.capture(registry);
            }
        });
        servlet.getSessionAttributes().put("timeZone", "America/New_York");
        GetDelayedApplicationConfigResponse r = servlet.invoke(new GetDelayedApplicationConfig());

        // truncatedTo(DAYS) on a ZonedDateTime gives local midnight in that zone. The past-week
        // boundary sits six days earlier, so together with today it spans seven days.
        ZonedDateTime midnight = Instant.ofEpochMilli(r.getNow()).atZone(ZoneId.of("America/New_York"))
            .truncatedTo(ChronoUnit.DAYS);
        assertEquals(midnight.toInstant().toEpochMilli(), r.getTimeBoundaries().getMidnight());
        assertEquals(midnight.plusDays(1).toInstant().toEpochMilli(), r.getTimeBoundaries().getTomorrowMidnight());
        assertEquals(midnight.minusDays(6).toInstant().toEpochMilli(), r.getTimeBoundaries().getPastWeekMidnight());
        assertEquals(midnight.withDayOfYear(1).toInstant().toEpochMilli(), r.getTimeBoundaries().getStartYearMidnight());
        // Standard offsets are given in minutes, so -300 is five hours behind UTC.
        assertTrue(r.getTimezoneJSON(), r.getTimezoneJSON().startsWith("{\"id\":\"America/New_York\",\"std_offset\":-300,"));
        assertTrue(Arrays.stream(r.getAllDatatypes()).map(Datatype::getName).anyMatch("Customer"::equals));
        assertTrue(Arrays.stream(r.getAllDatatypes()).map(Datatype::getName).anyMatch("ButtonWidget"::equals));
    }
}
