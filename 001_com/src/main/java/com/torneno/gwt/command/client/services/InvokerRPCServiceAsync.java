/*
 * Client-side asynchronous interface for a GWT RPC service that invokes commands and loads a
 * WhiteList, replying through AsyncCallbacks.
 */
package com.torneno.gwt.command.client.services;

import com.torneno.gwt.command.WhiteList;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.google.gwt.user.client.rpc.AsyncCallback;

public interface InvokerRPCServiceAsync {
    void invoke(Command<?> command, AsyncCallback<Response> callback);
    void load(WhiteList contextWhitelist, AsyncCallback<WhiteList> callback);
}
