/*
 * Async RPC interface for query rule calls; it adds nothing to the command invoker service it
 * extends.
 */
package com.torneno.gwt.queryrule.client.services;

import com.torneno.gwt.command.client.services.InvokerRPCServiceAsync;

public interface QueryRuleRpcServiceAsync extends InvokerRPCServiceAsync {
}
