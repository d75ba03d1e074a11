/*
 * Read-only report feed entry exposing its timestamp, title, icon and details link.
 */
package com.torneno.gwt.tempo.client.model;

import java.sql.Timestamp;

public interface ReportEntry extends FeedEntry
{
    Timestamp getTimestamp();
    String getTitle();
    Link getIcon();
    String getDetailsLink();
}
