package com.torneno.gwt.tempo.client.resources;

import com.google.gwt.i18n.client.Messages;

/**
 * GWT generates the implementation of this Messages interface, so each method name must match a
 * key in the localized properties files and each int argument fills a placeholder in that message.
 */
public interface RelativeTimeFormatText extends Messages
{
    /*
     * relative time intervals
     */

    /**
     * for when the time interval is less than a minute, e.g. 5 seconds ago
     * 
     * @return the i18ned corresponding moment text for displaying relative time
     */
    String moment();

    /**
     * When the time difference happened one minute ago
     * 
     * @return the i18ned corresponding minute text for displaying relative time
     */
    String minute();

    /**
     * When the time difference happened {number} minutes ago
     * 
     * @return the i18ned corresponding minutes text for displaying relative time
     */
    String minutes(int number);

    /**
     * When the time difference happened one hour ago
     * 
     * @return the i18ned corresponding hour text for displaying relative time
     */
    String hour();

    /**
     * When the time difference happened {number} hours ago
     * 
     * @return the i18ned corresponding hours text for displaying relative time
     */
    String hours(int number);

    /**
     * When the time difference happened yesterday
     * 
     * @return the i18ned corresponding text to say yesterday
     */
    String yesterday();
}
