package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.resources.RelativeTimeFormatText;
import com.torneno.gwt.ui.GWTSystem;
import com.google.common.base.MoreObjects;
import com.google.gwt.i18n.client.DateTimeFormatInfo;
import com.google.gwt.i18n.client.TimeZone;
import com.google.gwt.i18n.shared.DateTimeFormat;
import com.google.inject.Inject;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility to format a timestamp into a relative date/time.
 */
public class RelativeTimeFormat {

  private static final Logger LOG = Logger.getLogger(RelativeTimeFormat.class.getName());

  private static final int ONE_MINUTE = 60; // seconds
  private static final int ONE_HOUR = ONE_MINUTE * 60;

  private final RelativeTimeFormatText text;
  private final GWTSystem gwtSystem;
  private final DateTimeFormat formatYearMonthAbbrDay;
  private final DateTimeFormat formatLastWeek;
  private final DateTimeFormat formatYesterday;

  private final DateTimeFormat dateFormat;
  private final DateTimeFormat dateTimeFormat;
  private final DateTimeFormat timeFormat;

  /**
   * Plain dates and times are formatted in GMT, which keeps them from shifting by the browser
   * offset; timestamps use the browser zone instead.
   */
  private final TimeZone GMT = TimeZone.createTimeZone(0);

  /**
   * Creates a relative date formatter
   * 
   * @param gwtSystem a GWTSystem implementation that is used to get the current time and the browser time zone
   * @param text messages to use when formatting the different relative time blocks
   * @param formatInfo DateTimeFormatInfo from the GWT RebindRule
   */
  @Inject
  public RelativeTimeFormat(GWTSystem gwtSystem, RelativeTimeFormatText text, DateTimeFormatInfo formatInfo) {
    this.gwtSystem = gwtSystem;
    this.text = text;
    final String timeShort = formatInfo.timeFormatShort();
    formatYearMonthAbbrDay = new ExposedDateTimeFormat(formatInfo.formatYearMonthAbbrevDay(), formatInfo);

    // The yesterday text is wrapped in single quotes so it is treated as a literal and not read as
    // pattern letters.
    formatYesterday = new ExposedDateTimeFormat(formatInfo.dateTime(timeShort, "'" + text.yesterday() + "'"), formatInfo);
    // EEEE gives the full weekday name, for example "Tuesday 3:30 PM".
    formatLastWeek = new ExposedDateTimeFormat(formatInfo.dateTime(timeShort, "EEEE"), formatInfo);

    dateFormat = new ExposedDateTimeFormat(formatInfo.dateFormatMedium(), formatInfo);
    dateTimeFormat = new ExposedDateTimeFormat(formatInfo.dateTimeMedium(formatInfo.timeFormatShort(), formatInfo.dateFormatMedium()), formatInfo);
    timeFormat = new ExposedDateTimeFormat(formatInfo.timeFormatShort(), formatInfo);
  }

  /**
   * Formats a time to look like "3:30 PM"
   * 
   * @param time the time
   * @return a textual representation of the time
   */
  public String formatTime(Time time) {
    return timeFormat.format(time, GMT);
  }

  /**
   * @param date the date to format
   * @return a textual representation of the date. For example: Oct 28, 2013
   */
  public String formatDate(Date date) {
    return dateFormat.format(date, GMT);
  }

  /**
   * @param dateTime the date and time to format
   * @return a textual representation of the datetime. For example: Oct 28, 2013 3:27 PM
   */
  public String formatDateTime(Timestamp dateTime) {
    return dateTimeFormat.format(dateTime, gwtSystem.getTimeZone());
  }

  /**
   * Formats a timestamp to show relative time differences, example: "an hour ago" or "yesterday at 4:15 PM"
   * 
   * @param time the time to format
   * @return a textual representation of the timestamp
   */
  public String formatRelativeTime(Timestamp time) {
    return getRelativeTime(time, gwtSystem.getTimeZone());
  }

  String getRelativeTime(Timestamp time, TimeZone tz) {
    try {
      long currentTime = gwtSystem.currentTimeMillis();
      long diffInSeconds = (currentTime - time.getTime()) / 1000;
      // A tolerance of 30 seconds lets slight clock skew still show as "a moment ago"; a time more
      // than 30 s in the future gets the absolute date.
      if (diffInSeconds < -30) {
        // time in the future
        return formatYearMonthAbbrDay.format(time, tz);
      } else if (diffInSeconds < ONE_MINUTE) {
        return text.moment();
      } else if (diffInSeconds < 2 * ONE_MINUTE) {
        return text.minute();
      } else if (diffInSeconds < ONE_HOUR) {
        // Whole minutes are truncated: 150 s gives 2 minutes and 3599 s gives 59.
        return text.minutes((int) (diffInSeconds / ONE_MINUTE));
      } else if (diffInSeconds < 2 * ONE_HOUR) {
        return text.hour();
      } else if (time.getTime() >= gwtSystem.getTimeBoundaries().getMidnight()) {
        return text.hours((int) (diffInSeconds / ONE_HOUR));
      } else if (time.getTime() >= gwtSystem.getTimeBoundaries().getYesterdayMidnight()) {
        return formatYesterday.format(time, tz);
      } else if (time.getTime() >= gwtSystem.getTimeBoundaries().getPastWeekMidnight()) {
        return formatLastWeek.format(time, tz);
      } else {
        return formatYearMonthAbbrDay.format(time, tz);
      }
    } catch (Exception e) {
      LOG.log(Level.SEVERE, "Error when trying to format a relative time", e);
      LOG.log(Level.SEVERE, "Is time null? --> " + (time == null));
      if (time != null) {
        LOG.log(Level.SEVERE, "time.getTime() --> " + time.getTime());
      }
      LOG.log(Level.SEVERE, "Is tz null? --> " + (tz == null));
      if (tz != null) {
        LOG.log(Level.SEVERE, "tz --> " + tz.toString());
      }
      LOG.log(Level.SEVERE, "this --> " + this.toString());
      // Creating a Throwable records the stack at the point of failure next to the caught
      // exception.
      LOG.log(Level.SEVERE, new Throwable() + "");

      // Fall back to the plain timestamp text
      return time != null ? time.toString() : "";
    }
  }

  public boolean requiresUpdate(Timestamp time) {
    // Times within the past week produce relative text that changes as time passes, so they need
    // periodic refreshing; older ones are fixed. A null time throws here.
    return time.getTime() > this.gwtSystem.getTimeBoundaries().getPastWeekMidnight();
  }

  /**
   * This class only exists to allow us to access the protected constructor DateTimeFormat(String, DateTimeFormatInfo)
   * 
   */
  static class ExposedDateTimeFormat extends DateTimeFormat {

    public ExposedDateTimeFormat(String pattern, DateTimeFormatInfo dtfi) {
      super(pattern, dtfi);
    }

  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
      .add("text", text)
      .add("gwtSystem", gwtSystem)
      .add("formatYearMonthAbbrDay", formatYearMonthAbbrDay)
      .add("formatLastWeek", formatLastWeek)
      .add("formatYesterday", formatYesterday)
      .add("dateFormat", dateFormat)
      .add("dateTimeFormat", dateTimeFormat)
      .add("timeFormat", timeFormat)
      .toString();
  }

}
