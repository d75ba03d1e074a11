/*
 * Client-side RPC interface for the query rule commands, bound to the relative servlet path
 * "queryRule".
 */
package com.torneno.gwt.queryrule.client.services;

import com.torneno.gwt.command.client.services.InvokerRPCService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

@RemoteServiceRelativePath("queryRule")
public interface QueryRuleRpcService extends InvokerRPCService {
  
}
