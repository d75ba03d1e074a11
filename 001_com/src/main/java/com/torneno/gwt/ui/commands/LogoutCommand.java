/*
 * Logout command that carries no data and expects a VoidResponse; every instance shares the single
 * static TYPE returned by getAssociatedType.
 */
package com.torneno.gwt.ui.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class LogoutCommand extends CommandSupport<LogoutCommand, VoidResponse> {
	
  public static final GwtEvent.Type<CommandEventHandler<LogoutCommand>> TYPE = newType();
  
  public LogoutCommand() {
    super(VoidResponse.class);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<LogoutCommand>> getAssociatedType() {
    return TYPE;
  } 
}
