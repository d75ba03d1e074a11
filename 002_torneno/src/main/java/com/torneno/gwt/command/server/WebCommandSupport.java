package com.torneno.gwt.command.server;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;

/**
 * Base class for {@link WebCommand} implementations which holds the command type.
 */
public abstract class WebCommandSupport<C extends Command<R>, R extends Response> implements WebCommand<C, R> {

    private final Class<C> commandType;
    
    /**
     * The class is fixed at construction and cannot be changed.
     */
    protected WebCommandSupport(final Class<C> commandType) {
        this.commandType = commandType;
    }
    
    public final Class<C> getCommandType() {
        return this.commandType;
    }
}
