package com.torneno.gwt.datastore.client.services;

import com.torneno.gwt.command.client.services.InvokerRPCService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * GWT Remote Procedure Call endpoint that handles messages between the client and server
 */
@RemoteServiceRelativePath("datastore")
public interface DataStoreRPCService extends InvokerRPCService {

}
