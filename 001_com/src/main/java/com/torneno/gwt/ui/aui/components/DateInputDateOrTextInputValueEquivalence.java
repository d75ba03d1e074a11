/*
 * Equivalence for values that may be either a Date or a String. Equality, emptiness and
 * text-to-value checks each branch on the runtime type of the values involved.
 */
package com.torneno.gwt.ui.aui.components;

import java.sql.Date;

/**
 * Specialization of equivalence for values arbitrarily typed as {@link Date} or {@link String}.
 */
abstract class DateInputDateOrTextInputValueEquivalence extends DateInputInputValueEquivalence<Object> {
    @Override
    boolean isValueValueless(Object value) {
        return (value instanceof String) ? isValueless((String) value) : (null == value);
    }

    @Override
    boolean isValueEqual(Object value1, Object value2) {
        final boolean value1IsText = (value1 instanceof String);
        final boolean value2IsText = (value2 instanceof String);

        // Two strings compare after trimming, and two dates on year, month and day only, so dates
        // differing only in time of day count as equal.
        if (value1IsText && value2IsText) {
            return isTextEqual((String) value1, (String) value2);
        } else if (value1IsText) {
            return isTextAndDateEqual((String) value1, (Date) value2);
        } else if (value2IsText) {
            return isDateAndTextEqual((Date) value1, (String) value2);
        } else {
            return equals((Date) value1, (Date) value2);
        }
    }

    @Override
    boolean isTextAndValueEqual(String text1, Object value2) {
        return isTextAndDateEqual(text1, (Date) value2);
    }

    private boolean isTextAndDateEqual(String text1, Date date2) {
        return false;
    }

    private boolean isDateAndTextEqual(Date date1, String text2) {
        return convertTextToDateAndIsEqual(date1, text2);
    }

    @Override
    boolean isValueAndTextEqual(Object value1, String text2) {
        // A Date value is compared by converting the text; any other value uses plain equals, so a
        // String value matches only identical text with no trimming, e.g. value "a " against text
        // "a" is unequal.
        return (value1 instanceof Date) ? convertTextToDateAndIsEqual((Date) value1, text2) : value1.equals(text2);
    }

    @Override
    public String toString() {
        return "Date/Text";
    }
}
