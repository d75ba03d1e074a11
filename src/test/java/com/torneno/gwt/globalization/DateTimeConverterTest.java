/*
 * Checks that DateTimeConverter splits an instant before the epoch into a day and a time of day
 * without rounding toward zero.
 */
package com.torneno.gwt.globalization;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;

/** Dates and times of day of values before 1970 (31 December 1969, 18:00 GMT). */
@RunWith(GwtMockitoTestRunner.class)
public class DateTimeConverterTest {

  /**
   * Six hours before the epoch. The expected split is one whole day back (-DAY) plus 18 hours.
   * Truncating toward zero would instead give day 0 and a time of minus six hours.
   */
  private static final java.util.Date DEC_31_1969_18H = new java.util.Date(-6 * 60 * DateTimeConverter.MINUTE);

  @Test
  public void aDateBefore1970KeepsItsDay() {
    assertEquals(-DateTimeConverter.DAY, DateTimeConverter.getDate(DEC_31_1969_18H).getTime());
  }

  @Test
  public void aTimeBefore1970KeepsItsTimeOfDay() {
    assertEquals(18 * 60 * DateTimeConverter.MINUTE, DateTimeConverter.getTime(DEC_31_1969_18H).getTime());
  }
}
