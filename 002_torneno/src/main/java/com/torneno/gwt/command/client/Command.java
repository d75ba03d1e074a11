package com.torneno.gwt.command.client;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * The generic representation of a command.
 * @param <R> The response type for this command. 
 */
public interface Command<R extends Response> extends IsSerializable {
    
    /**
     * @return the response class for this Command.
     */
    public Class<? super R> getResponseClass();
        
}
