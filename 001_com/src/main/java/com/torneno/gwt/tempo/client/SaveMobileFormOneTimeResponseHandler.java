/*
 * Adds no logic of its own: it fixes the command and response types and passes the event bus,
 * command, response class and callback straight to the one-time handler base.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.tempo.client.commands.SaveMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SaveMobileFormResponse;
import com.google.web.bindery.event.shared.EventBus;

/**
 * One-time response handler for SaveMobileFormCommand command.
 *
 */
public class SaveMobileFormOneTimeResponseHandler extends
        OneTimeCommandResponseHandler<SaveMobileFormCommand, SaveMobileFormResponse> {
    public SaveMobileFormOneTimeResponseHandler(EventBus eventBus, SaveMobileFormCommand command,
            final CommandCallback<SaveMobileFormResponse> callback) {
        super(eventBus, command, SaveMobileFormResponse.class, callback);
    }
}
