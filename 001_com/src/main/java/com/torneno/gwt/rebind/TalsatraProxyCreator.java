package com.torneno.gwt.rebind;

import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.user.rebind.rpc.ProxyCreator;

/**
 * Creates the proxy of an RPC service interface for {@link TalsatraServiceInterfaceProxyGenerator}.
 * The proxies it writes are GWT's standard ones; requests get the application's headers from the
 * RpcRequestBuilder the caller sets on the proxy (see InvokerRpcRequestBuilder).
 */
public class TalsatraProxyCreator extends ProxyCreator {

  /**
   * Adds no behavior: the proxy for serviceIntf is written exactly as ProxyCreator writes it.
   */
  public TalsatraProxyCreator(JClassType serviceIntf) {
    super(serviceIntf);
  }
}
