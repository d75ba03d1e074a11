package com.torneno.gwt.rebind;

import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.user.rebind.rpc.ProxyCreator;
import com.google.gwt.user.rebind.rpc.ServiceInterfaceProxyGenerator;

/**
 * Rebind generator for GWT RPC service interfaces that hands proxy creation to TalsatraProxyCreator
 * instead of the default creator.
 */
public class TalsatraServiceInterfaceProxyGenerator extends ServiceInterfaceProxyGenerator {
  @Override
  protected ProxyCreator createProxyCreator(JClassType remoteService) {
    return new TalsatraProxyCreator(remoteService);
  }
}
