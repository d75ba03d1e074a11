/*
 * Feed contract exposing the record property links read from a feed.
 */
package com.torneno.gwt.tempo.client.model;

import java.util.List;

public interface RecordTagsPropertiesFeed extends FeedEntriesFeed<FeedEntry> {

  public List<RecordPropertiesLink> getRecordPropertiesLinks();

}
