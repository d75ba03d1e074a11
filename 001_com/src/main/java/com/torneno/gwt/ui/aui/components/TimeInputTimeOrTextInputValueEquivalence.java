package com.torneno.gwt.ui.aui.components;

import java.sql.Time;

/**
 * Value equivalence of a time input that accepts times or text: a time equals a text when the
 * text is the time as formatted by {@link #formatAsString}.
 */
abstract class TimeInputTimeOrTextInputValueEquivalence extends TimeInputInputValueEquivalence<Object> {
    abstract String formatAsString(Time time);

    @Override
    boolean isValueValueless(Object value) {
        // Any value that is not a String is cast to Time, so a value of another type throws
        // ClassCastException.
        return (value instanceof String) ? isValueless((String) value) : isTimeValueless((Time) value);
    }

    @Override
    boolean isValueEqual(Object value1, Object value2) {
        if (value1 instanceof Time && value2 instanceof Time) {
            return isTimeEqual((Time) value1, (Time) value2);
        }
        // Unless both values are times, they are compared as text, each time formatted first.
        return isTextEqual(asText(value1), asText(value2));
    }

    @Override
    boolean isValueAndTextEqual(Object value1, String text2) {
        return isTextEqual(asText(value1), text2);
    }

    @Override
    boolean isTextAndValueEqual(String text1, Object value2) {
        return isTextEqual(text1, asText(value2));
    }

    private String asText(Object value) {
        // A null value becomes the text "null" through String.valueOf.
        return value instanceof Time ? formatAsString((Time) value) : String.valueOf(value);
    }
}
