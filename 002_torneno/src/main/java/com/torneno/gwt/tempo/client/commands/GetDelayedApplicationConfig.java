/*
 * Defines a command with no payload whose reply type is GetDelayedApplicationConfigResponse; the
 * class is handed to the base so that replies can be typed.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class GetDelayedApplicationConfig 
	extends CommandSupport<GetDelayedApplicationConfig, GetDelayedApplicationConfigResponse> 
{	
  /**
   * One event type shared by every instance, which getAssociatedType returns for handler dispatch.
   */
  public static final GwtEvent.Type<CommandEventHandler<GetDelayedApplicationConfig>> TYPE = newType();

  public GetDelayedApplicationConfig() {
	super(GetDelayedApplicationConfigResponse.class);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetDelayedApplicationConfig>> getAssociatedType() {
	return TYPE;
  }
}
