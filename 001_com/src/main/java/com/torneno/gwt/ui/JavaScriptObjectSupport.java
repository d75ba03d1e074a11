package com.torneno.gwt.ui;

import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.dom.client.Style;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.json.client.JSONParser;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;

public class JavaScriptObjectSupport {
    /**
     * The z at the end of each pattern expects a GMT offset; normalize rewrites a trailing Z into
     * one.
     */
    public static final DateTimeFormat DATETIME_FORMAT = DateTimeFormat.getFormat(
        "yyyy-MM-dd'T'HH:mm:ssz");
    private static final DateTimeFormat UTC_FORMAT = DateTimeFormat.getFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSz");
    private static final DateTimeFormat DATE_FORMAT = DateTimeFormat.getFormat(
        "yyyy-MM-ddz");
    //Note: Time is parsed this way to handle UTC/Zulu times passed back from the server
    private static final DateTimeFormat TIME_FORMAT = DateTimeFormat.getFormat(
        "HH:mm:ssz");

    /**
     * Parses the given JSON object and casts it to a JavaScriptObject
     *
     * @param json to parse
     * @return T in all cases
     */
    @SuppressWarnings("unchecked")
    public static <T extends JavaScriptObject> T parseToJSO(String json) {
        // Throws if the JSON is not an object, because isObject then returns null.
        return (T) JSONParser.parseStrict(json)
                .isObject()
                .getJavaScriptObject()
                .cast();
    }

    /**
     * Create a java.sql.Time from a formatted string. The time should be of the form:
     * HH:mm:ssz where z is GMT offset or else Zulu time, both of which denote UTC/GMT
     * messages coming from the server.
     *
     * @param s time string
     * @return resultant time
     */
    public static Time parseTime(String s) {
        return new Time(TIME_FORMAT.parse(normalize(s)).getTime());
    }

    /**
     * Create a java.sql.Date from a formatted string. The date should be of the form:
     * yyyy-MM-ddz where z is GMT offset or else Zulu time, both of which denote UTC/GMT
     * messages coming from the server.
     *
     * @param s date string
     * @return resultant date
     */
    public static Date parseDate(String s) {
        return new Date(DATE_FORMAT.parse(normalize(s)).getTime());
    }

    /**
     * Create a java.sql.Timestamp from a formatted string. The date should be of the form:
     * yyyy-MM-dd'T'HH:mm:ss.SSSz where z is GMT offset or else Zulu time, both of which denote UTC/GMT
     * messages coming from the server.
     *
     * @param serverFormatted date string
     * @return resultant timestamp
     */
    public static Timestamp parseDatetime(String serverFormatted) {
        return new Timestamp(UTC_FORMAT.parse(normalize(serverFormatted)).getTime());
    }

    /**
     * Create a java.sql.Timestamp from the provided String and DateTimeFormat object.
     *
     * @param serverFormatted date string
     * @param dateTimeFormat The DateTimeFormat object to use for parsing
     * @return resultant timestamp
     */
    public static Timestamp parseDatetime(String serverFormatted, DateTimeFormat dateTimeFormat) {
        return new Timestamp(dateTimeFormat.parse(normalize(serverFormatted)).getTime());
    }


    /**
     * Prepares the String to be parsed:
     * the client does not fully support the ISO 8601 date format:
     * 2012-01-20T13:11:45Z so we need to translate the extra 'z' into
     * the GMT offset... an easier way to manipulate dates might
     * suit this better.
     *
     * @param s String to normalize/prep for parsing
     * @return the normalized value
     */
    private static String normalize(String s)
    {
        // The client does not fully support the ISO 8601 date format:
        // 2012-01-20T13:11:45Z so we need to translate the extra 'z' into
        // the GMT offset... an easier way to manipulate dates might
        // suit this better.
        if (s.endsWith("Z")) {
            // Example: "2012-01-20T13:11:45Z" becomes "2012-01-20T13:11:45GMT-00:00". Only an
            // upper-case Z is changed.
            s = StringUtils.chop(s) + "GMT-00:00";
        }
        return s;
    }

    /**
     * Returns the first element or null
     */
    public static <T extends JavaScriptObject> T first(JsArray<T> array) {
        // Returns null for a null or empty array instead of throwing.
        if (array != null && array.length() > 0) {
            return array.get(0);
        }
        return null;
    }

    /**
     * Provides iterable on a JS array
     */
    public static <T extends JavaScriptObject> Iterable<T> iterable(final JsArray<T> array) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new Iterator<T>() {
                    private int currentIndex;

                    @Override
                    public boolean hasNext() {
                        // The length is read on each call, so items added to the array during
                        // iteration are also visited.
                        return currentIndex < array.length();
                    }

                    @Override
                    public T next() {
                        return array.get(currentIndex++);
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    /**
     * A wrapper around setting style opacity -- which is different across browsers :(
     *
     * @param s the style to set
     * @param opacity transparency on a scale from 0.0 to 1.0 where 1.0 is not transparent
     */
    public static void setOpacity(Style s, double opacity) {
        // set the W3C standard
        s.setOpacity(opacity);

        // override w/ IE's proprietary version
        s.setProperty("filter", "alpha(opacity=" + (int) (opacity * 100) + ")");

        // override w/ Moz specific version
        s.setProperty("MozOpacity", Double.toString(opacity));

        // override w/ Khtml
        s.setProperty("KhtmlOpacity", Double.toString(opacity));
    }
}
