package com.torneno.gwt.utils;

import com.talsatra.gwt.lifecycle.ShutdownManager;
import com.torneno.gwt.http.client.CsrfSecurityProvider;
import com.google.common.collect.ImmutableSet;
import com.google.gwt.core.client.GWT;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;
import com.google.gwt.user.client.Window;

import java.util.Map;
import java.util.Set;

public class CorsRequestBuilder extends RequestBuilder {
  private static final String CORS_HOST = getCorsHost();
  private static final CorsRequestDispatcher DISPATCHER = GWT
      .create(CorsRequestDispatcher.class);
  private static final String HTTP_METHOD_OVERRIDE_HEADER = "X-HTTP-Method-Override";
  /**
   * Any method outside GET, POST and HEAD is sent as POST, with the real method carried in the
   * override header.
   */
  private static final Set<Method> UNTUNNELED_HTTP_METHODS = ImmutableSet.of(GET, POST, HEAD);

  private static final String getCorsHost() {
    final String base = getHostPrefix(false);
    // With no primary host domain, URLs stay relative to the host page.
    if (base.isEmpty()) {
      return base;
    }
    // CORS requests need an origin with no trailing slash, so trim it.
    return base.substring(0, base.lastIndexOf('/'));
  }

  /**
   * @return the primary host domain followed by a trailing slash, or an empty string if there is none
   */
  public static String getHostPrefix(final boolean includeTrailingSlash) {
    
    String base = com.torneno.gwt.utils.AppConfig.create()
        .getPrimaryHostDomain();
    
    // Returns the empty string unchanged so callers can check isEmpty.
    if (base.length() == 0) {
      return base;
    }

    final int includeSlash = includeTrailingSlash ? 0 : 1;
    // The trailing slash is always appended, whatever includeTrailingSlash says.
    base += '/';
    return base;
  }

  /**
   * Ensures that a URL points to the server.
   * 
   * @param url the url.
   * @return the url, but with the host prefix prepended, if the url doesn't start with "http".
   */
  public static String ensureHost(String url) {
    if (!url.startsWith("http")) {
      // Strips a single trailing slash and ensures a leading one, so "api/x/" becomes CORS_HOST +
      // "/api/x".
      url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
      url = url.startsWith("/") ? url : "/" + url;
      return CORS_HOST + url;
    }
    return url;
  }

  private static boolean isTunneledMethod(final Method method) {
    return !UNTUNNELED_HTTP_METHODS.contains(method);
  }

  public CorsRequestBuilder(final Method method, final String serviceEntryPoint) {
    super(isTunneledMethod(method) ? POST : method, ensureHost(serviceEntryPoint));

    if (isTunneledMethod(method)) {
      super.setHeader(HTTP_METHOD_OVERRIDE_HEADER, method.toString());
    }
  }

  /**
   * Discover whether client JS execution environment is outside of the application CORS domain.
   * 
   * @return whether you should use lib specific cross-domain request support
   */
  public static boolean isCrossDomain() {
    // With an empty CORS_HOST every base URL matches, so this is never cross-domain.
    return !GWT.getHostPageBaseURL().startsWith(CORS_HOST);
  }

  /**
   * These natives read the superclass's private fields, so they depend on RequestBuilder's field
   * names staying the same.
   */
  private native RequestCallback _callback() /*-{
		return this.@com.google.gwt.http.client.RequestBuilder::callback;
  }-*/;

  private native Map<String, String> _headers() /*-{
		return this.@com.google.gwt.http.client.RequestBuilder::headers;
  }-*/;

  private native String _httpMethod() /*-{
		return this.@com.google.gwt.http.client.RequestBuilder::httpMethod;
  }-*/;

  private native String _requestData() /*-{
		return this.@com.google.gwt.http.client.RequestBuilder::requestData;
  }-*/;

  private native int _timeoutMillis() /*-{
		return this.@com.google.gwt.http.client.RequestBuilder::timeoutMillis
  }-*/;

  private native String _url() /*-{
		return this.@com.google.gwt.http.client.RequestBuilder::url
  }-*/;

  @Override
  public Request send() throws RequestException {
    return doSend(_requestData(), _callback());
  }

  @Override
  public Request sendRequest(final String requestData, final RequestCallback callback)
      throws RequestException {
    return doSend(requestData, callback);
  }

  private Request doSend(final String requestData, final RequestCallback callback)
      throws RequestException {
    // Append the CSRF token, when there is one. Don't override if it's already there.
    final String csrfToken = CsrfSecurityProvider.csrfToken();
    if (null == this.getHeader("X-TALSATRA-CSRF-TOKEN") && csrfToken != null && !csrfToken.isEmpty()) {
      this.setHeader("X-TALSATRA-CSRF-TOKEN", csrfToken);
    }
    return DISPATCHER.send(isCrossDomain(), requestData, _httpMethod(),
        _url(),
        _timeoutMillis(), _headers(), new RequestCallback() {
      @Override
      public void onResponseReceived(Request request, Response response) {
        // After shutdown both responses and errors are swallowed, so callbacks never run on a
        // torn-down app.
        if (ShutdownManager.isAlive()) {
          String csrf = response.getHeader("__talsatraCsrfToken");
          if (StringUtils.isNotBlank(csrf)) {
            // The stored tokens are updated before the caller's callback runs, so any follow-up
            // request it makes already uses them.
            storeCsrf(csrf, response.getHeader("__talsatraMultipartCsrfToken"));
          }

          // Forward the response on to our callback once we've updated the CSRF tokens.
          if (callback != null) {
            callback.onResponseReceived(request, response);
          }
        }
      }

      @Override
      public void onError(Request request, Throwable exception) {
        if (callback != null && ShutdownManager.isAlive()) {
          callback.onError(request, exception);
        }
      }
    });
  }
  
  public static native void storeCsrf(String token, String multipartToken) /*-{
     $wnd.talsatra.csrf.storeCsrf(token, multipartToken);
  }-*/;

  public static String getOriginOfHostPage() {
    return Window.Location.getProtocol() + "//" + Window.Location.getHost();
  }
  
  public static String getOriginOfApplication() {
    return CORS_HOST;
  }
}
