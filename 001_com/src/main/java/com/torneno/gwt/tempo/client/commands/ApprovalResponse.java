/*
 * Returns the same entry object the approval command carried.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventAtomEntry;

public class ApprovalResponse implements Response {
  private TopEventAtomEntry entry;

  public ApprovalResponse(TopEventAtomEntry entry) {
    this.entry = entry;
  }

  public TopEventAtomEntry getFeedEntry() {
    return entry;
  }
}
