package com.torneno.gwt.command.client;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.user.client.rpc.RpcRequestBuilder;

/**
 * Default RpcRequestBuilder for use with the Invoker. Allows the SecurityProvider to add security to all requests made
 * to the POST service entry point.
 * 
 */
public class InvokerRpcRequestBuilder extends RpcRequestBuilder {
  /**
   * -1 means no timeout is set and the browser default applies; a setter can never store a
   * negative value.
   */
  private int timeOutMillis = -1;

  private final SecurityProvider securityProvider;

  /**
   * Creates an InvokerRpcRequestBuilder with a default timeout of -1 (use browser default timeout)
   * 
   * @param securityProvider
   */
  public InvokerRpcRequestBuilder(SecurityProvider securityProvider) {
    this.securityProvider = securityProvider;
  }

  @Override
  protected RequestBuilder doCreate(String serviceEntryPoint) {
    CorsRequestBuilder rb = new CorsRequestBuilder(RequestBuilder.POST, serviceEntryPoint);
    // A timeout of 0 is passed on; only the -1 default is skipped.
    if (timeOutMillis >= 0)
      rb.setTimeoutMillis(timeOutMillis);
    return rb;
  }

  @Override
  protected void doFinish(RequestBuilder rb) {
    // Security is added before the superclass finishes the request, so every POST carries it.
    securityProvider.secure(rb);
    super.doFinish(rb);
  }

  /**
   * Default timeout is not defined by this class and therefore -1 will be returned.
   * 
   * @return Timeout for requests in milliseconds
   */
  public int getTimeOutMillis() {
    return timeOutMillis;
  }

  /**
   * Sets the timeout for requests in milliseconds. Default is undefined
   * 
   * @param timeOutMillis
   */
  public void setTimeOutMillis(int timeOutMillis) {
    // Negative values are rejected, so once a timeout is set the -1 default cannot be restored.
    if (timeOutMillis < 0)
      throw new IllegalArgumentException("Timeouts cannot be negative");
    this.timeOutMillis = timeOutMillis;
  }


}
