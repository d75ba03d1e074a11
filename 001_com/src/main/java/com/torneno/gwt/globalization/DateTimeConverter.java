package com.torneno.gwt.globalization;

import com.google.common.base.Preconditions;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.shared.TimeZone;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public final class DateTimeConverter {

  // Date Time Calculation Constants
  public static final TimeZone GMT_TIME_ZONE = com.google.gwt.i18n.client.TimeZone.createTimeZone(0);
  /**
   * All offsets here are in minutes from TimeZone and getTimezoneOffset, turned into milliseconds
   * with this.
   */
  public static final long MINUTE = 60 * 1000L;
  public static final long HALF_AN_HOUR = 30 * MINUTE;
  /**
   * One day is 86400000 ms (2 * 24 * 30 minutes).
   */
  public static final long DAY = 2 * 24 * HALF_AN_HOUR;

  public static Date normalize(Date value) {
    // The remainder is taken modulo DAY as a non-negative value, so times before 1970 round down
    // to their own midnight, not toward the epoch.
    return new Date(value.getTime() - ((value.getTime() % DAY) + DAY) % DAY);
  }

  public static Time normalize(Time value) {
    // The remainder is taken modulo DAY as a non-negative value, so times before 1970 also give
    // their time of day.
    return new Time(((value.getTime() % DAY) + DAY) % DAY);
  }

  public static boolean isNormalized(Time value) {
    return 0 <= value.getTime() && value.getTime() < DAY;
  }

  public static boolean isNormalized(Date value) {
    return 0 == value.getTime() % DAY;
  }

  /*
   * Returns a java.sql.Date that represents midnight GMT of the day containing the given value.
   */
  public static Date getDate(java.util.Date value) {
    return value != null ? normalize(new Date(value.getTime())) : null;
  }

  /*
   * Returns a java.sql.Time that holds the GMT time of day of the given value.
   */
  public static Time getTime(java.util.Date value) {
    return value != null ? normalize(new Time(value.getTime())) : null;
  }

  /*
   * Returns a java.sql.Date that represents midnight of the given timestamp in the given timezone.
   */
  public static Date getDate(Timestamp value, TimeZone timeZone) {
    // removes the given time zone offset to get a java.util.Date holding the wall-clock date of that timezone
    return getDate(removeTimeZoneOffset(value, timeZone));
  }

  /*
   * Returns a java.sql.Time that holds the time of day of the given timestamp in the given timezone.
   */
  public static Time getTime(Timestamp value, TimeZone timeZone) {
    // removes the given time zone offset to get a java.util.Date holding the wall-clock time of that timezone
    return getTime(removeTimeZoneOffset(value, timeZone));
  }

  /*
   * Returns a java.sql.Timestamp that represents the given date and time in the given time zone.
   */
  public static Timestamp getTimestamp(Date date, Time time, TimeZone timeZone) {
    // Date must be a whole GMT day and time must lie in 0 to one day, or the sum would not be one
    // wall-clock instant.
    Preconditions.checkArgument(isNormalized(date));
    Preconditions.checkArgument(isNormalized(time));
    // This gets a java.util.Date representing the date and time in the GMT timezone
    java.util.Date gmtValue = new java.util.Date(date.getTime() + time.getTime());
    // applies the given time zone offset to get a java.util.Date representing the date and time in the given time zone
    return new Timestamp(applyTimeZoneOffset(gmtValue, timeZone).getTime());
  }

  // Removes the operating system timezone offset.
  public static java.util.Date removeOSOffset(java.util.Date osValue) {
    // getTimezoneOffset is positive west of GMT; for an offset of 300 this subtracts 18000000 ms.
    return new Date(osValue.getTime() - osValue.getTimezoneOffset() * MINUTE);
  }

  // Removes a given timezone offset.
  public static java.util.Date removeTimeZoneOffset(java.util.Date tzValue, TimeZone timeZone) {
    // The offset is taken at the instant tzValue itself, not at the resulting wall-clock time.
    return new Date(tzValue.getTime() - timeZone.getOffset(tzValue) * MINUTE);
  }

  // Applies the operating system timezone offset.
  public static java.util.Date applyOSOffset(java.util.Date value) {
    // The offset at the target instant may differ from the one at the input, so it is checked
    // again after shifting.
    long offsetBefore = value.getTimezoneOffset() * MINUTE;
    java.util.Date osDate = new java.util.Date(value.getTime() + offsetBefore);
    long offsetAfter = osDate.getTimezoneOffset() * MINUTE;
    if (offsetAfter != offsetBefore) {
      // Use Daylight Savings time if it starts or stops between the clock times
      osDate.setTime(osDate.getTime() - offsetBefore + offsetAfter);
      // If going back to the first offset lands where that offset applies again, the clock time
      // repeats, and the first result is kept.
      if (offsetBefore == osDate.getTimezoneOffset() * MINUTE) {
        // Use standard time when there's a repeat in the logical clock times
        osDate.setTime(osDate.getTime() + offsetBefore - offsetAfter);
      }
    }
    return osDate;
  }

  // Applies a given timezone offset.
  public static java.util.Date applyTimeZoneOffset(java.util.Date value, TimeZone timeZone) {
    // Same two-pass check as applyOSOffset, using the given zone instead of the browser zone.
    long offsetBefore = timeZone.getOffset(value) * MINUTE;
    java.util.Date tzValue = new java.util.Date(value.getTime() + offsetBefore);
    long offsetAfter = timeZone.getOffset(tzValue) * MINUTE;
    if (offsetAfter != offsetBefore) {
      // Use Daylight Savings time if it starts or stops between the clock times
      tzValue.setTime(tzValue.getTime() - offsetBefore + offsetAfter);
      if (offsetBefore == timeZone.getOffset(tzValue) * MINUTE) {
        // Use standard time when there's a repeat in the logical clock times
        tzValue.setTime(tzValue.getTime() + offsetBefore - offsetAfter);
      }
    }
    return tzValue;
  }

  public static String formatDate(Date date, DateTimeFormat dateFormat, TimeZone timeZone) {
    // A null format returns null instead of throwing; formatTime and formatDateTime behave the
    // same.
    if (dateFormat != null)
      return dateFormat.format(date, timeZone);
    return null;
  }

  public static String formatTime(Time time, DateTimeFormat timeFormat, TimeZone timeZone) {
    if (timeFormat != null)
      return timeFormat.format(time, timeZone);
    return null;
  }

  public static String formatDateTime(Timestamp dateTime, DateTimeFormat dateTimeFormat, TimeZone timeZone) {
    if (dateTimeFormat != null)
      return dateTimeFormat.format(dateTime, timeZone);
    return null;
  }

  public static DateTimeFormat getTimeDisplayFormat() {
    return DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.TIME_SHORT);
  }

  public static DateTimeFormat getDateDisplayFormat() {
    return DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_MEDIUM);
  }

  private static final String SECONDS_PATTERN_PART = ":ss";

  public static DateTimeFormat getDateTimeDisplayFormat() {
    // Removes every ":ss" from the locale's medium pattern so seconds are not shown; patterns that
    // write seconds another way keep them.
    String pattern = DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_TIME_MEDIUM).getPattern();
    return DateTimeFormat.getFormat(pattern.replaceAll(SECONDS_PATTERN_PART, ""));
  }

}
