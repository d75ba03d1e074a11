/*
 * Carries the Link of a group as a command whose reply is a GetBroadcastTargetsResponse. getHref
 * reads the link's href on each call, and GetBroadcastTargetsEventHandler uses that href as the
 * request URL.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.google.gwt.event.shared.GwtEvent;

/**
 * The command for retrieving a list of broadcastTargets for a group.
 */
public class GetBroadcastTargetsCommand extends CommandSupport<GetBroadcastTargetsCommand, GetBroadcastTargetsResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetBroadcastTargetsCommand>> TYPE = newType();

  private Link groupLink;

  public GetBroadcastTargetsCommand(Link groupLink) {
    super(GetBroadcastTargetsResponse.class);
    // The link is stored unchecked, so a null groupLink shows up only later, as a
    // NullPointerException in getHref.
    this.groupLink = groupLink;
  }

  public String getHref() {
    return groupLink.getHref();
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetBroadcastTargetsCommand>> getAssociatedType() {
    return TYPE;
  }

}
