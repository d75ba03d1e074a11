/*
 * Supplies comparisons for time input equivalences: texts match after trimming surrounding
 * whitespace, and times match on hour and minute alone, so seconds never affect equality.
 */
package com.torneno.gwt.ui.aui.components;

import java.sql.Time;

abstract class TimeInputInputValueEquivalence<V> extends InputValueEquivalence<InputValue<V>, V> {
    @Override
    final boolean isTextEqual(String text1, String text2) {
        return text1.trim().equals(text2.trim());
    }

    final boolean isTimeEqual(Time time1, Time time2) {
        return time1.getHours() == time2.getHours() && time1.getMinutes() == time2.getMinutes();
    }

    final boolean isTimeValueless(Time time) {
        return null == time;
    }

    @Override
    public String toString() {
        return "Time/Text";
    }
}
