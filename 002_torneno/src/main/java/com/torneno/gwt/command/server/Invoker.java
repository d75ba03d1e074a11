package com.torneno.gwt.command.server;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;

/**
 * The invoker allows to generically invoke a {@link Command} and get its
 * corresponding {@link Response}. How and by whom the implementation is found
 * and executed is invisible to the caller himself.
 * 
 * Implementations:
 * - {@link com.torneno.gwt.command.server.WebInvoker}
 */
public interface Invoker {

    /**
     * The response type is tied to the command's own type parameter, so callers get R without a
     * cast.
     */
    public <C extends Command<R>, R extends Response> R invoke(C command) throws Exception;
    
}
