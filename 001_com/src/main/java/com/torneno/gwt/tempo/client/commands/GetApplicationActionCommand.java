/*
 * Carries an opaque action id as a command whose reply type is GetApplicationActionResponse, with
 * one static event type shared by every instance. The public constructor rejects a null or empty
 * id by logging at SEVERE and throwing IllegalArgumentException. Any instance built through it
 * therefore holds a non-empty id for getOpaqueId, which GetApplicationActionEventHandler puts into
 * the request URL.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.common.base.Strings;
import com.google.gwt.event.shared.GwtEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Command for retrieving an ApplicationAction by its opaque id
 */
public class GetApplicationActionCommand extends
    CommandSupport<GetApplicationActionCommand, GetApplicationActionResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetApplicationActionCommand>> TYPE = newType();

  private static final Logger LOG = Logger.getLogger(GetApplicationActionCommand.class.getName());

  private String actionOpaqueId;

  @SuppressWarnings("unused")
  private GetApplicationActionCommand() {
    super(GetApplicationActionResponse.class);
  }

  public GetApplicationActionCommand(String actionOpaqueId) {
    super(GetApplicationActionResponse.class);
    // Strings.isNullOrEmpty treats both null and "" as invalid, but a whitespace-only id such as "
    // " passes.
    if (Strings.isNullOrEmpty(actionOpaqueId)) {
      LOG.log(Level.SEVERE, "Error while getting the applicationaction: The application uuid was null or empty.");
      throw new IllegalArgumentException("The application id cannot be null or empty.");
    }
    this.actionOpaqueId = actionOpaqueId;
  }


  public String getOpaqueId() {
    return this.actionOpaqueId;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetApplicationActionCommand>> getAssociatedType() {
    return TYPE;
  }

}
