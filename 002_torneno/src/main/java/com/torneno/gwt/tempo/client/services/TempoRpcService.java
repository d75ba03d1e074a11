/*
 * GWT RPC endpoint for the command invoker, served at tempoSvc relative to the module base URL.
 */
package com.torneno.gwt.tempo.client.services;

import com.torneno.gwt.command.client.services.InvokerRPCService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

@RemoteServiceRelativePath("tempoSvc")
public interface TempoRpcService
	extends InvokerRPCService 
{
}
