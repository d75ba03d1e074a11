package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

/**
 * Response for a {@link GetEventFeedEntryCommand}, contains the resulting feed entry and a boolean indicator
 * stating if the comments in the entry should be collapsed or not.
 */
public class GetEventFeedEntryResponse implements Response {
  /**
   * Holds either a freshly fetched entry or the one the command already carried.
   */
  private final TopEventEntry feedEntry;
  private final boolean collapseComments;
  
  public GetEventFeedEntryResponse(TopEventEntry feedEntry, boolean collapseComments) {
    this.feedEntry = feedEntry;
    this.collapseComments = collapseComments;
  }
  
  public TopEventEntry getFeedEntry() {
    return feedEntry;
  }

  public boolean isCollapseComments() {
    return collapseComments;
  }
}
