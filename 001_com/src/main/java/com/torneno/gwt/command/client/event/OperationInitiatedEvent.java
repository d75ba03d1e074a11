package com.torneno.gwt.command.client.event;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired by an object that observes command invocations that is intended to inform UI that an operation has been initiated.
 */
public class OperationInitiatedEvent extends GwtEvent<OperationInitiatedHandler> {
    /**
     * Shared type key. The event has no payload, so one instance could be fired more than once.
     */
    public static final Type<OperationInitiatedHandler> TYPE = new Type<OperationInitiatedHandler>();

    @Override
    protected void dispatch(OperationInitiatedHandler handler) {
        handler.onOperationInitiated(this);
    }

    @Override
    public Type<OperationInitiatedHandler> getAssociatedType() {
        return TYPE;
    }

}
