/*
 * GWT event that wraps any EventHandler instance, so listeners learn which handler is to be
 * removed. Every instance shares one TYPE whatever H is, and dispatch goes to
 * RemoveHandlerEventHandler.onRemove.
 */
package com.torneno.gwt.modules.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class RemoveHandlerEvent<H extends EventHandler> extends GwtEvent<RemoveHandlerEventHandler> {
    private final H handler;
    
    public static final Type<RemoveHandlerEventHandler> TYPE = new Type<RemoveHandlerEventHandler>();

    private RemoveHandlerEvent(final H handler) {
        this.handler = handler;
    }
    
    /**
     * The constructor is private, so this static factory is the only way to build the event, and
     * it infers H from the argument.
     */
    public static <H extends EventHandler> RemoveHandlerEvent<H> create(final H handler) {
        return new RemoveHandlerEvent<H>(handler);
    }

    @Override
    public final Type<RemoveHandlerEventHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(RemoveHandlerEventHandler handler) {
        handler.onRemove(this);
    }
    
    public H getHandler() {
       return handler;
    }
}
