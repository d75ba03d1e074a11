/*
 * Sends an HTTP request over a raw XMLHttpRequest and returns a GWT Request that wraps it. send
 * opens the request, applies headers, sets the credentials mode from the cross-domain flag, builds
 * the Request through native access to its constructor, and installs a ready-state handler that
 * fires the callback once the request reaches DONE. Browser failures during open or send are
 * rethrown as RequestException, and open failures also carry the URL.
 */
package com.torneno.gwt.utils;

import com.google.gwt.core.client.JavaScriptException;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.RequestPermissionException;
import com.google.gwt.xhr.client.ReadyStateChangeHandler;
import com.google.gwt.xhr.client.XMLHttpRequest;

import java.util.Map;

class CorsRequestDispatcher {
  public Request send(boolean isCrossDomain, final String requestData, final String _httpMethod, final String _url,
      final int _timeoutMillis, final Map<String, String> _headers, final RequestCallback callback) throws RequestException {
    final XMLHttpRequest xmlHttpRequest = XMLHttpRequest.create();
    try {
      xmlHttpRequest.open(_httpMethod, _url);
    } catch (JavaScriptException e) {
      // We caught the exception here so we could wrap it and say explicitly which URL we were attempting to reach.
      RequestPermissionException requestPermissionException = new RequestPermissionException(_url);
      requestPermissionException.initCause(new RequestException(e.getMessage()));
      throw requestPermissionException;
    }
    setHeaders(_headers, xmlHttpRequest);
    // Credentials such as cookies are included only when isCrossDomain is true.
    xmlHttpRequest.setWithCredentials(isCrossDomain);
    // The Request is created before the handler is installed so the handler can close over it when
    // firing the callback.
    final Request request = newRequest(xmlHttpRequest, _timeoutMillis, callback);

    xmlHttpRequest.setOnReadyStateChange(new ReadyStateChangeHandler() {
      @Override
      public void onReadyStateChange(XMLHttpRequest xhr) {
        switch (xhr.getReadyState()) {
          case 4: // DONE
            // Clearing the handler on DONE keeps the callback from firing again for this request.
            xhr.clearOnReadyStateChange();
            fireOnResponseReceived(request, callback);
            break;
          default:
            break;
        }
      }
    });

    try {
      xmlHttpRequest.send(requestData);
    } catch (JavaScriptException e) {
      throw new RequestException(e.getMessage());
    }
    return request;
  }

  private native Request newRequest(XMLHttpRequest xhr, int timeoutMillis, final RequestCallback callback) /*-{
			return @com.google.gwt.http.client.Request::new(Lcom/google/gwt/xhr/client/XMLHttpRequest;ILcom/google/gwt/http/client/RequestCallback;)(xhr, timeoutMillis, callback);
		}-*/;

  private native void fireOnResponseReceived(final Request request, final RequestCallback callback) /*-{
			request.@com.google.gwt.http.client.Request::fireOnResponseReceived(Lcom/google/gwt/http/client/RequestCallback;)(callback);
		}-*/;

  /**
   * When the map is null or empty, a plain-text UTF-8 Content-Type is set instead; any non-empty
   * map, even one without Content-Type, skips this default.
   */
  private void setHeaders(final Map<String, String> _headers, final XMLHttpRequest xmlHttpRequest) throws RequestException {
    if (_headers != null && _headers.size() > 0) {
      for (Map.Entry<String, String> header : _headers.entrySet()) {
        try {
          // A header the browser rejects stops the remaining headers from being set and surfaces
          // as RequestException.
          xmlHttpRequest.setRequestHeader(header.getKey(), header.getValue());
        } catch (JavaScriptException e) {
          throw new RequestException(e.getMessage());
        }
      }
    } else {
      xmlHttpRequest.setRequestHeader("Content-Type", "text/plain; charset=utf-8");
    }
  }
}
