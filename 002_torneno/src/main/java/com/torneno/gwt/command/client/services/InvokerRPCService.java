package com.torneno.gwt.command.client.services;

import com.torneno.gwt.command.WhiteList;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.google.gwt.user.client.rpc.RemoteService;

/**
 * This interface represents a single entry point for all Commands
 * which are executed on the server to run. Any {@link Command} 
 * should be invoked from the client via an async call to {@link #invoke(Command)}
 * method.
 *
 * @see com.torneno.gwt.command.server.DefaultInvokerRPCService
 */
public interface InvokerRPCService extends RemoteService {

    /**
     * Invokes the passed command by routing it to the corresponding {@link com.torneno.gwt.command.server.WebCommand} 
     * and returns the response.
     *
     * @param command The Command to be executed.
     * @return {@link Response} The result of the command execution.
     * @throws Exception There are different kind of exceptions possible. 
     */
    Response invoke(Command<?> command) throws Exception;

    /**
     * This service only exists to ensure that classes which 
     * can be load at runtime (Shapes, Event Handlers, etc.)
     * are included into the GWT Compilation of the application. 
     * Never call this service.
     */
    WhiteList load(WhiteList whiteList);
}
