/*
 * Async RPC interface for the data store service, adding no calls of its own.
 */
package com.torneno.gwt.datastore.client.services;

import com.torneno.gwt.command.client.services.InvokerRPCServiceAsync;

public interface DataStoreRPCServiceAsync extends InvokerRPCServiceAsync {
}
