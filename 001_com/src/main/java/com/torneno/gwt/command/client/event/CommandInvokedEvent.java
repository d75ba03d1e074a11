package com.torneno.gwt.command.client.event;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired by an object that observes command invocations that is intended to inform UI that a command has been invoked.
 */
public class CommandInvokedEvent extends GwtEvent<CommandInvokedHandler> {
    /**
     * One shared type key; handlers register with it to receive every command-invoked event.
     */
    public static final Type<CommandInvokedHandler> TYPE = new Type<CommandInvokedHandler>();

    /**
     * Returns the command given at construction, which may be of any response type.
     */
    public Command<? extends Response> getCommandInvoked() {
        return commandInvoked;
    }

    private Command<? extends Response> commandInvoked;

    /**
     * The command is stored as given; null is not rejected here.
     */
    public CommandInvokedEvent(Command<? extends Response> commandInvoked) {
        this.commandInvoked = commandInvoked;
    }

    @Override
    protected void dispatch(CommandInvokedHandler handler) {
        // Each registered handler gets this same event instance.
        handler.onCommandInvoked(this);
    }

    @Override
    public Type<CommandInvokedHandler> getAssociatedType() {
        return TYPE;
    }
}
