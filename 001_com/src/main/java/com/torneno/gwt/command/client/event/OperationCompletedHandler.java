package com.torneno.gwt.command.client.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Implemented by components that need to observe when an operation has been completed.
 * <p>Completed means that all commands that were initiated have returned with a response -- both pass or fail.
 */
public interface OperationCompletedHandler extends EventHandler {

    /**
     * Called once per completion event, after all started commands have returned, failures
     * included.
     */
    void onOperationCompleted(OperationCompletedEvent operationCompletedEvent);
}
