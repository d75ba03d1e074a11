package com.torneno.gwt.global.client;

import com.google.gwt.core.client.GWT;

public class RpcControllerService {

  /**
   * Outside a GWT client GWT.create is unavailable, so a plain instance is used there.
   */
  public static final RpcControllerService RPC_SERVICE = GWT.isClient() ? (RpcControllerService)GWT.create(RpcControllerService.class) : new RpcControllerService();

  /**
   * Runs the given response code if it is not null.
   * @param responseCode code to handle the callback
   */
  public void enqueueResponse(Runnable responseCode) {
    // A null response handler is ignored rather than failing the RPC completion path.
    if(responseCode != null) {
      responseCode.run();
    }
  }

  public boolean allowPartialRender(){
    return true;
  }

  public boolean automatedTestMode(){
    return false;
  }
}
