/*
 * Feed whose entries are record entries; adds nothing to FeedEntriesFeed.
 */
package com.torneno.gwt.tempo.client.model;

public interface RecordsFeed extends FeedEntriesFeed<RecordEntry> {

}
