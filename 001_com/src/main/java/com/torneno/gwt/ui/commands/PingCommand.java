/*
 * Ping command with no data, expecting a PingResponse; every instance shares the single static
 * TYPE returned by getAssociatedType.
 */
package com.torneno.gwt.ui.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class PingCommand extends CommandSupport<PingCommand, PingResponse> {
    public static final GwtEvent.Type<CommandEventHandler<PingCommand>> TYPE = newType();

    public PingCommand() {
        super(PingResponse.class);
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<PingCommand>> getAssociatedType() {
        return TYPE;
    }
}
