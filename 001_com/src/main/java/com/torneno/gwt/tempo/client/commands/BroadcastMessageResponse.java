/*
 * Holds the single entry the server returns after a broadcast post; the final field is set only in
 * the constructor.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

public class BroadcastMessageResponse implements Response {
  private final TopEventEntry feedEntry;

  public BroadcastMessageResponse(TopEventEntry feedEntry) {
    this.feedEntry = feedEntry;
  }

  public TopEventEntry getFeedEntry() {
    return feedEntry;
  }
}
