/*
 * Async RPC interface for the tempo client, adding nothing to its parent.
 */
package com.torneno.gwt.tempo.client.services;

import com.torneno.gwt.command.client.services.InvokerRPCServiceAsync;

public interface TempoRpcServiceAsync extends InvokerRPCServiceAsync {
}
