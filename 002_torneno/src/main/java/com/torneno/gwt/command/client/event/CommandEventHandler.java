package com.torneno.gwt.command.client.event;

import com.torneno.gwt.command.client.Command;
import com.google.gwt.event.shared.EventHandler;

/**
 * An event handler to process a specific command.
 * 
 * Called when a {@link com.torneno.gwt.command.client.CommandSupport}
 * event is dispatched to it.
 */
public interface CommandEventHandler<C extends Command<?>> extends EventHandler {
    
    /**
     * Called once for each dispatched command of type C.
     */
    public void onCommand(C command);
}
