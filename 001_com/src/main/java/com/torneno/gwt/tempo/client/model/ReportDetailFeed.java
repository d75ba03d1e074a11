/*
 * Feed whose entries are report detail entries; adds no methods.
 */
package com.torneno.gwt.tempo.client.model;

public interface ReportDetailFeed extends FeedEntriesFeed<ReportDetailEntry> {


}
