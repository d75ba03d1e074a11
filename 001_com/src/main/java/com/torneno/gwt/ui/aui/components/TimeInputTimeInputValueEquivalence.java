package com.torneno.gwt.ui.aui.components;

import java.sql.Time;

/**
 * Value equivalence of a time input that accepts times only: times are equal by hour and minute,
 * a time never equals a text.
 */
final class TimeInputTimeInputValueEquivalence extends TimeInputInputValueEquivalence<Time> {
    /**
     * Holds no state, so this one shared instance serves every input.
     */
    static final TimeInputTimeInputValueEquivalence INSTANCE = new TimeInputTimeInputValueEquivalence();

    private TimeInputTimeInputValueEquivalence() {
    }

    @Override
    boolean isValueValueless(Time value) {
        return isTimeValueless(value);
    }

    @Override
    boolean isValueEqual(Time value1, Time value2) {
        return isTimeEqual(value1, value2);
    }

    @Override
    boolean isValueAndTextEqual(Time value1, String text2) {
        // A time never equals a text here, even when the text reads as that time.
        return false;
    }

    @Override
    boolean isTextAndValueEqual(String text1, Time value2) {
        return false;
    }

    @Override
    public String toString() {
        return "Time";
    }
}
