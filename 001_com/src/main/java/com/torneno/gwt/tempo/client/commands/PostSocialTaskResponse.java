/*
 * Wraps the single feed entry that the server returned for a posted social task, fixed at
 * construction.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

public class PostSocialTaskResponse implements Response {

  private final TopEventEntry feedEntry;

  public PostSocialTaskResponse(final TopEventEntry feedEntry) {
    this.feedEntry = feedEntry;
  }

  public TopEventEntry getFeedEntry() {
    return feedEntry;
  }

}
