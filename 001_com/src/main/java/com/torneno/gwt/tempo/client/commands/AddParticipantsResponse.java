/*
 * Wraps the single feed entry that AddParticipantsEventHandler reads back after the participants
 * are added.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

public class AddParticipantsResponse implements Response {
  private TopEventEntry feedEntry;

  /**
   * Leaves feedEntry null; code here builds responses through the public constructor.
   */
  @SuppressWarnings("unused")
  private AddParticipantsResponse(){
  }

  public AddParticipantsResponse(TopEventEntry feedEntry) {
    this.feedEntry = feedEntry;
  }

  public TopEventEntry getFeedEntry() {
    return feedEntry;
  }
}
