/*
 * Carries the feed entry to approve. ApprovalEventHandler takes the approval link from it, and
 * ApprovalResponse hands the same entry back; TYPE routes the command on the event bus.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.TopEventAtomEntry;
import com.google.gwt.event.shared.GwtEvent;

public class ApprovalCommand extends CommandSupport<ApprovalCommand, ApprovalResponse> {
  public static final GwtEvent.Type<CommandEventHandler<ApprovalCommand>> TYPE = newType();

  /**
   * Not final, but no setter exists, so it keeps the value passed to the constructor.
   */
  private TopEventAtomEntry entry;

  public ApprovalCommand(TopEventAtomEntry model) {
    super(ApprovalResponse.class);
    this.entry = model;
  }

  public TopEventAtomEntry getFeedEntry() {
    return entry;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<ApprovalCommand>> getAssociatedType() {
    return TYPE;
  }
}
