/*
 * Serializable holder of five millisecond instants marking a user's local midnights. The full
 * constructor sets them once and the getters expose them; the no-argument constructor leaves every
 * field at zero.
 */
package com.torneno.gwt.ui.beans;

import com.google.common.base.MoreObjects;

import java.io.Serializable;

public class TimeBoundaries 
	implements Serializable
{
    private long midnight;
    private long tomorrowMidnight;
    private long yesterdayMidnight;
    /**
     * Six days before today's midnight, as GetDelayedApplicationConfigImpl computes it, so
     * together with today it spans seven days.
     */
    private long pastWeekMidnight;
    private long startYearMidnight;

    public TimeBoundaries() {}

    public TimeBoundaries(long midnight, long tomorrowMidnight, long yesterdayMidnight, long pastWeekMidnight, long startYearMidnight) {
        this.midnight = midnight;
        this.tomorrowMidnight = tomorrowMidnight;
        this.yesterdayMidnight = yesterdayMidnight;
        this.pastWeekMidnight = pastWeekMidnight;
        this.startYearMidnight = startYearMidnight;
    }

    public long getMidnight() {
        return midnight;
    }

    public long getTomorrowMidnight() {
        return tomorrowMidnight;
    }

    public long getYesterdayMidnight() {
        return yesterdayMidnight;
    }

    public long getPastWeekMidnight() {
        return pastWeekMidnight;
    }

    public long getStartYearMidnight() {
        return startYearMidnight;
    }

    @Override
    public String toString() {
        // Renders as TimeBoundaries{midnight=..., ...} with all five fields.
        return MoreObjects.toStringHelper(this)
        	.add("midnight", midnight)
        	.add("tomorrowMidnight", tomorrowMidnight)
        	.add("yesterdayMidnight", yesterdayMidnight)
        	.add("pastWeekMidnight", pastWeekMidnight)
        	.add("startYearMidnight", startYearMidnight)
        	.toString();
    }
}
