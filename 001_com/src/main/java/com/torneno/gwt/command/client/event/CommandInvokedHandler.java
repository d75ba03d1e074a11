package com.torneno.gwt.command.client.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Implemented by components that need to observe when a {@link Command} is invoked.
 */
public interface CommandInvokedHandler extends EventHandler {

    /**
     * Called once for each CommandInvokedEvent fired on a bus where this handler is registered.
     */
    void onCommandInvoked(CommandInvokedEvent commandInvokedEvent);
}
