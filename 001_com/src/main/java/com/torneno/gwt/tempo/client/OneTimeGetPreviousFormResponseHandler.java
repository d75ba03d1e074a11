/*
 * Specializes the generic one-time response handler for GetPreviousFormCommand, passing the event
 * bus, command and callback straight to the base class.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormCommand;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormResponse;
import com.google.web.bindery.event.shared.EventBus;

public class OneTimeGetPreviousFormResponseHandler extends
    OneTimeCommandResponseHandler <GetPreviousFormCommand, GetPreviousFormResponse> {

  public OneTimeGetPreviousFormResponseHandler(EventBus eventBus, GetPreviousFormCommand oneTimeCommand,
      CommandCallback <GetPreviousFormResponse> callback) {
    // The class literal supplies the response type at runtime, which the erased generic parameter
    // cannot.
    super(eventBus, oneTimeCommand, GetPreviousFormResponse.class, callback);
  }

}
