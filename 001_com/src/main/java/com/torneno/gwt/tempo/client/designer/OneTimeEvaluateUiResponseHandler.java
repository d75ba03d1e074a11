/*
 * Specializes the one-time command response handler for evaluate-UI commands. The constructor only
 * forwards the event bus, the command, the callback and EvaluateUiResponse.class to the
 * superclass.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.global.client.CommandCallback;
import com.google.web.bindery.event.shared.EventBus;

class OneTimeEvaluateUiResponseHandler extends OneTimeCommandResponseHandler<EvaluateUiCommand, EvaluateUiResponse> {

  public OneTimeEvaluateUiResponseHandler(final EventBus eventBus, final EvaluateUiCommand oneTimeCommand,
      final CommandCallback<EvaluateUiResponse> callback) {
    super(eventBus, oneTimeCommand, EvaluateUiResponse.class, callback);
  }
}
