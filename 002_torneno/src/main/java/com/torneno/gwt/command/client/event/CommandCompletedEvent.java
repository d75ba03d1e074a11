package com.torneno.gwt.command.client.event;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired when a Command has completed executing at the server. This is a
 * generic companion for {@link CommandCompletedHandler}'s which don't care about
 * the response or error.
 */
public class CommandCompletedEvent extends GwtEvent<CommandCompletedHandler> {
    /**
     * This single shared type is what handlers register under and what getAssociatedType returns,
     * so every completed command reaches the same handlers.
     */
    public static final Type<CommandCompletedHandler> TYPE = new Type<CommandCompletedHandler>();

    private Command<? extends Response> commandCompleted;
    
    public Command<? extends Response> getCommandCompleted() {
        return this.commandCompleted;
    }
    
    /**
     * The event carries only the command; listeners get neither the response nor an error.
     */
    public CommandCompletedEvent(Command<? extends Response> commandCompleted) {
        this.commandCompleted = commandCompleted;
    }
    
    @Override
    protected void dispatch(CommandCompletedHandler handler) {
        handler.onCommandCompleted(this);

    }

    @Override
    public Type<CommandCompletedHandler> getAssociatedType() {
        return TYPE;
    }
}
