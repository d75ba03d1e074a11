/*
 * Looks up the server-side implementation for a command instance, typed to match its response.
 */
package com.torneno.gwt.command.server;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;

public interface WebCommandRegistry {
    
    
    public <C extends Command<R>, R extends Response> WebCommand<C, R> findCommandImpl(C command);
}
