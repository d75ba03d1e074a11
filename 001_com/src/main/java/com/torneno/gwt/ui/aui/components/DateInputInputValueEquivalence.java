package com.torneno.gwt.ui.aui.components;

import java.sql.Date;

/** Specialization of equivalence that compares {@link Date} and {@link String} values. Text is taken to be equal after trimming. */
abstract class DateInputInputValueEquivalence<V> extends InputValueEquivalence<InputValue<V>, V> {
    /**
     * Surrounding whitespace is ignored, so " a " equals "a"; both texts must be non-null.
     */
    @Override
    final boolean isTextEqual(String text1, String text2) {
        return text1.trim().equals(text2.trim());
    }

    /**
     * Null text compares as a null date, so it equals only a null date1.
     */
    final boolean convertTextToDateAndIsEqual(Date date1, String text2) {
        return equals(date1, (null != text2) ? tryConvert(text2) : null);
    }

    /**
     * Returns null when text cannot be parsed.
     */
    abstract Date tryConvert(String text);

    @Override
    public String toString() {
        return "Date/Text";
    }

    // Compares only year, month and day; two nulls are equal
    static boolean equals(java.util.Date date, java.util.Date other) {
        boolean equals = false;
        if (null != date && null != other) {
            equals = (date.getYear() == other.getYear()) &&
                    (date.getMonth() == other.getMonth()) &&
                    (date.getDate() == other.getDate());
        } else {
            equals = (null == date) && (null == other);
        }

        return equals;
    }
}
