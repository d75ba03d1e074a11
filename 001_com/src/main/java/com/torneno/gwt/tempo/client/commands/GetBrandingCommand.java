/*
 * Parameterless command asking for the custom branding. It only binds GetBrandingResponse as the
 * reply class and exposes one static event type shared by all instances.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class GetBrandingCommand extends CommandSupport<GetBrandingCommand, GetBrandingResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetBrandingCommand>> TYPE = newType();

  public GetBrandingCommand() {
    super(GetBrandingResponse.class);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetBrandingCommand>> getAssociatedType() {
      return TYPE;
  }
}
