/*
 * Equivalence for values typed as Date: only null means no value, and two dates match on year,
 * month and day alone. Text matches a date when tryConvert, left to subclasses, yields the same
 * day, whichever side holds the text.
 */
package com.torneno.gwt.ui.aui.components;

import java.sql.Date;

/**
 * Specialization of equivalence for values that are typed as {@link Date}.
 */
abstract class DateInputDateInputValueEquivalence extends DateInputInputValueEquivalence<Date> {
    @Override
    boolean isValueValueless(Date value) {
        return null == value;
    }

    @Override
    boolean isValueEqual(Date value1, Date value2) {
        return DateInputInputValueEquivalence.equals(value1, value2);
    }

    @Override
    boolean isValueAndTextEqual(Date value1, String text2) {
        return convertTextToDateAndIsEqual(value1, text2);
    }

    @Override
    boolean isTextAndValueEqual(String text1, Date value2) {
        return convertTextToDateAndIsEqual(value2, text1);
    }

    @Override
    public String toString() {
        return "Date";
    }
}
