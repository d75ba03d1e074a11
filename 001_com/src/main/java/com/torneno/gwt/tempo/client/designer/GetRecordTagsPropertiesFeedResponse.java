/*
 * Command response that carries a RecordTagsPropertiesFeed, set once at construction and returned
 * unchanged.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.RecordTagsPropertiesFeed;

public class GetRecordTagsPropertiesFeedResponse implements Response {

  private final RecordTagsPropertiesFeed feed;

  public GetRecordTagsPropertiesFeedResponse(final RecordTagsPropertiesFeed feed) {
    this.feed = feed;
  }

  public RecordTagsPropertiesFeed getFeed() {
    return this.feed;
  }
}
