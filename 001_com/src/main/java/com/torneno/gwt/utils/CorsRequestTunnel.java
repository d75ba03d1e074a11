package com.torneno.gwt.utils;

import com.talsatra.css.sail.SailResources;
import com.torneno.gwt.ui.GWTSystem;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.gwt.core.client.JavaScriptException;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.IFrameElement;
import com.google.gwt.http.client.Header;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Sends cross-origin requests through a hidden iframe.
 */
public class CorsRequestTunnel extends JavaScriptObject {
  private static Logger LOG = Logger.getLogger("CorsRequestTunnel");
   
  protected CorsRequestTunnel() {
  }
  
  private static int tokenCounter = 0;

  public static native CorsRequestTunnel create() /*-{
    @com.torneno.gwt.utils.CorsRequestTunnel::tokenCounter = @com.torneno.gwt.utils.CorsRequestTunnel::tokenCounter + 1;
    return { headers: {}, token: "" + @com.torneno.gwt.utils.CorsRequestTunnel::tokenCounter };
  }-*/;
  
  protected static class ResponseTunnel extends Response {
    private JavaScriptObject response;
    private Multimap<String, Header> headers = ArrayListMultimap.create();
    
    public ResponseTunnel(final JavaScriptObject response) {
      this.response = response;
    }
    
    public static void fire(final JavaScriptObject tunnel) {
      ResponseTunnel response = new ResponseTunnel(tunnel);
      
      String token = response.getToken();
      // Removing the token means a second response for the same token is only logged.
      RequestTunnel request = inFlight.remove(token);
      if(request != null) {
        String error = response.getError();
        if(error == null) {
          request.callback.onResponseReceived(request, response);
        }
        else {
          // A non-null error field wins over any status code; the callback gets onError.
          request.callback.onError(request, new JavaScriptException(null, error));
        }
      }
      else {
        LOG.warning("Received a response for a cross-origin request that did not have an in-flight request waiting to receive the response.  Request token: " + token);
      }
    }
    
    private void initHeaders() {
      // Headers are parsed lazily once; an empty header block is parsed again on every call.
      if(headers.isEmpty()) {
        String[] unparsedHeaders = getHeadersAsString().split("\n");
        for(String unparsedHeader: unparsedHeaders) {
          if(unparsedHeader.length() != 0) {
            int endOfNameIdx = unparsedHeader.indexOf(':');
            if(endOfNameIdx >= 0) {
              final String name = unparsedHeader.substring(0, endOfNameIdx).trim();
              final String value = unparsedHeader.substring(endOfNameIdx + 1).trim();
              Header header = new Header() {
                @Override
                public String getName() {
                  return name;
                }
                @Override
                public String getValue() {
                  return value;
                }
                @Override
                public String toString() {
                  return name + " : " + value;
                }
              };
              assert !headers.containsKey(name) : "Encountered duplicate response header " + name;
              headers.put(name, header);
            }
          }
        }
      }
    }
    
    @Override
    public String getHeader(String name) {
      initHeaders();
      // With repeated headers only the first value is returned.
      return headers.containsKey(name) ? headers.get(name).iterator().next().getValue() : null;
    }

    @Override
    public Header[] getHeaders() {
      initHeaders();
      return headers.values().toArray(new Header[headers.size()]);
    }

    public native String getHeadersAsString() /*-{
      return this.@com.torneno.gwt.utils.CorsRequestTunnel.ResponseTunnel::response.headers;
    }-*/;

    private native String getToken() /*-{
      return this.@com.torneno.gwt.utils.CorsRequestTunnel.ResponseTunnel::response.token;
    }-*/;

    private native String getError() /*-{
      return this.@com.torneno.gwt.utils.CorsRequestTunnel.ResponseTunnel::response.error;
    }-*/;

    @Override
    public native int getStatusCode() /*-{
      return this.@com.torneno.gwt.utils.CorsRequestTunnel.ResponseTunnel::response.status;
    }-*/;

    public native String getStatusText() /*-{
      return this.@com.torneno.gwt.utils.CorsRequestTunnel.ResponseTunnel::response.statusText;
    }-*/;

    @Override
    public native String getText() /*-{
      // never return null
      var s = this.@com.torneno.gwt.utils.CorsRequestTunnel.ResponseTunnel::response.getText();
      return !s ? "" : s;
    }-*/;
  }

  protected static class RequestTunnel extends Request {
    private JavaScriptObject response;
    private RequestCallback callback;
    private CorsRequestTunnel tunnel;
    
    public RequestTunnel(final CorsRequestTunnel tunnel, final RequestCallback callback) {
      this.callback = callback;
      this.tunnel = tunnel;

      // Registered under the tunnel's token so the iframe's response can find this request; a
      // token in use is overwritten.
      inFlight.put(tunnel.getToken(), this);
    }
    
    @Override
    public void cancel() {
      // Cancel is ignored once a response is recorded; the response field is never assigned here,
      // so this always cancels.
      if(this.response == null) {
        if(ready) {
          this.tunnel.cancel(IO);
        }
        else {
          // Not yet handed to the iframe, so it is only taken out of the queue.
          pending.remove(this.tunnel);
          inFlight.remove(this.tunnel.getToken());
        }
      }
    }
    
    public boolean isPending() {
      return this.response == null;
    }
  }
  
  /**
   * The iframe load is asynchronous; requests sent earlier queue in pending until initialized
   * runs.
   */
  private static boolean ready = false;
  private static List<CorsRequestTunnel> pending = new ArrayList<CorsRequestTunnel>();
  private static Map<String, RequestTunnel> inFlight = new HashMap<String, RequestTunnel>();
  private static IFrameElement IO;

  static {
    IO = Document.get().createIFrameElement();
    IO.addClassName(SailResources.SAIL_USER_CSS.sharedSail().hidden_iframe());
    IO.setSrc(CorsRequestBuilder.ensureHost(GWTSystem.get().getRootContext() + "/cors/io"));
    setOnload(IO);
    Document.get().getBody().appendChild(IO);
  }
  
  /**
   * Deferring the handler install means the first onload runs initialized; fire later hands
   * requests to the loaded iframe directly.
   */
  private static native void setOnload(final IFrameElement frame) /*-{
    setTimeout(function() {
      frame.onload = function(){
        if(!@com.torneno.gwt.utils.CorsRequestTunnel::ready) {
          @com.torneno.gwt.utils.CorsRequestTunnel::initialized()();
        }
      }}, 0);
  }-*/;
    
  private static void initialized() {
    ready = true;
    for(CorsRequestTunnel request: pending) {
      // Each queued request is handed to the same iframe in turn.
      request.fire(IO);
    }
    pending.clear();
  }
  
  private native void fire(final IFrameElement frame) /*-{
    frame.contentWindow.REQUEST = this;
  }-*/;
  
  private native void cancel(final IFrameElement frame) /*-{
    frame.contentWindow.REQUEST = this;
    frame.contentWindow.CANCEL();
  }-*/;

  /**
   * Sends the request over an iframe. Fires the request if the iframe is ready; otherwise adds
   * the request to pending and fires it later.
   * 
   * @param requestData data in the request.
   * @param _httpMethod The HTTP method (e.g. RequestBuilder.GET, RequestBuilder.POST, etc.)
   * @param _url the URL to be requested.
   * @param _timeoutMillis the request timeout in milliseconds.
   * @param _headers the request headers.
   * @param callback a callback to receive information about the status of the request.
   * @return a Request object for the tunneled request.
   */
  public final Request send(final String requestData, final String _httpMethod, final String _url, final int _timeoutMillis,
      final Map<String, String> _headers, final RequestCallback callback) {
    RequestTunnel request = new RequestTunnel(this, callback);
    setValues(requestData, _httpMethod, _url, _timeoutMillis);
    
    // A null header map throws here, unlike the direct dispatcher.
    for(String key: _headers.keySet()) {
      setHeader(key, _headers.get(key));
    }
    
    if(ready) {
      fire(IO);
    }
    else {
      pending.add(this);
    }
    return request;
  }
  
  private native void setHeader(final String name, final String value) /*-{
    this.headers[name] = value;
  }-*/;
  
  private native void setValues(final String requestData, final String httpMethod, final String url, final int timeoutMillis) /*-{
    this.requestData = requestData;
    this.httpMethod = httpMethod;
    this.url = url;
    this.timeoutMillis = timeoutMillis;
  }-*/;
  
  public final native String getToken() /*-{
    return this.token;
  }-*/;
}
