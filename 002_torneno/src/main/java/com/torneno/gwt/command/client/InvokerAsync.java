package com.torneno.gwt.command.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Analog to the server side {@link com.torneno.gwt.command.server.Invoker},
 * this interface allows clients to issue {@link Command} against the server  
 * and get asynchronously the corresponding {@link Response}. 
 */
public interface InvokerAsync {


    /**
     * Invokes the passed command asynchronously.
     * 
     * @param <C> The Command class
     * @param <R> The Response class
     * @param command The Command to be executed
     * @param callback The callback which will handle execution.
     */
    public <C extends Command<R>, R extends Response> void invoke(C command, AsyncCallback<R> callback);

}
