package com.torneno.gwt.command.client.event;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired by an object that observes command invocations that is intended to inform UI that an operation has been completed.
 * Completed means that all commands that were initiated have returned with a response -- both pass or fail.
 */
public class OperationCompletedEvent extends GwtEvent<OperationCompletedHandler> {
    /**
     * Shared type key. The event has no payload, so handlers learn only that completion happened.
     */
    public static final Type<OperationCompletedHandler> TYPE = new Type<OperationCompletedHandler>();

    @Override
    protected void dispatch(OperationCompletedHandler handler) {
        // Fires after every started command has returned, whether it passed or failed.
        handler.onOperationCompleted(this);
    }

    @Override
    public Type<OperationCompletedHandler> getAssociatedType() {
        return TYPE;
    }
}
