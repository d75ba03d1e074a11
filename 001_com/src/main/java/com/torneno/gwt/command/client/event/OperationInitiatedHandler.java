package com.torneno.gwt.command.client.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Implemented by components that need to observe when an operation has been initiated.
 */
public interface OperationInitiatedHandler extends EventHandler {

    /**
     * Called when an operation starts, before its commands complete.
     */
    void onOperationInitiated(OperationInitiatedEvent operationInitiatedEvent);
}
