package com.torneno.gwt.command.server;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.torneno.suiteapi.common.exceptions.TalsatraException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This interface represents a simple {@link Command} implementation which can be executed
 * on the Web side.
 */
public interface WebCommand<C extends Command<R>, R extends Response> {

    
    /**
     * Request and response come from the calling context and can differ between RPC and JSP
     * executions.
     */
    public R execute(
        C command, 
        HttpServletRequest request, 
        HttpServletResponse response) 
            throws TalsatraException;
    
    /**
     * This should return the command class this implementation serves.
     */
    public Class<C> getCommandType();
}
