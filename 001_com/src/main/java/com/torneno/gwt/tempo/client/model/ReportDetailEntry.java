/*
 * Marker for report detail entries; adds nothing to FeedEntry.
 */
package com.torneno.gwt.tempo.client.model;

public interface ReportDetailEntry extends FeedEntry {

}
