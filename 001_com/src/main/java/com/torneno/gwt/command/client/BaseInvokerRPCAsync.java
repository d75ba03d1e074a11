/*
 * Lets a GWT RPC service stand in wherever an InvokerAsync is expected. Each invoke installs an
 * InvokerRpcRequestBuilder built from the injected SecurityProvider on the service proxy and sends
 * the command. The untyped Response callback is then narrowed to the caller's response type.
 */
package com.torneno.gwt.command.client;

import com.torneno.gwt.command.client.services.InvokerRPCServiceAsync;
import com.torneno.gwt.http.client.SecurityProvider;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.RpcRequestBuilder;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.inject.Inject;

/**
 * Bridge class between GWT service and invoker async. Allows any GWT generated service to be used
 * in place of an InvokerAsync.
 * 
 */
public class BaseInvokerRPCAsync implements InvokerAsync {
  private final InvokerRPCServiceAsync service;
  /**
   * One builder is created per instance and reused for every call, so every request goes through
   * the same SecurityProvider.
   */
  private final RpcRequestBuilder rpcBuilder;

  @Inject
  public BaseInvokerRPCAsync(InvokerRPCServiceAsync service, SecurityProvider securityProvider) {
    this.service = service;
    this.rpcBuilder = new InvokerRpcRequestBuilder(securityProvider);
  }


  @Override
  public <C extends Command<R>, R extends Response> void invoke(C command, final AsyncCallback<R> callback) {
    ((ServiceDefTarget) service).setRpcRequestBuilder(rpcBuilder);

    // The builder is set before each call, so requests from this proxy are built by rpcBuilder.
    // The cast works because GWT-generated async proxies implement ServiceDefTarget.
    service.invoke(command, new AsyncCallback<Response>() {
      @Override
      public void onFailure(Throwable caught) {
        callback.onFailure(caught);
      }

      @SuppressWarnings("unchecked")
      @Override
      public void onSuccess(Response result) {
        // The unchecked cast depends on the server returning the Response subtype paired with the
        // command's type R.
        callback.onSuccess((R) result);
      }
    });

  }

}
