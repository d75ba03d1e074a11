/*
 * Command with no parameters whose response type is ReactGoToPreviousPlaceResponse; TYPE is
 * created once for the class, so every instance returns the same event type from
 * getAssociatedType.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class ReactGoToPreviousPlaceCommand extends CommandSupport<ReactGoToPreviousPlaceCommand, ReactGoToPreviousPlaceResponse> {
  public static final GwtEvent.Type<CommandEventHandler<ReactGoToPreviousPlaceCommand>> TYPE = newType();

  public ReactGoToPreviousPlaceCommand() {
    super(ReactGoToPreviousPlaceResponse.class);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<ReactGoToPreviousPlaceCommand>> getAssociatedType() {
    return TYPE;
  }
}
