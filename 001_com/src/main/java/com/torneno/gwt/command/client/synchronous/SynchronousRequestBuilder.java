/*
 * Builds and sends an XMLHttpRequest opened in synchronous mode (the async flag is false), so send
 * blocks until the exchange ends. Headers are kept in this builder's own map and applied after
 * open. The ready-state handler, set before sending, hands the finished xhr to a
 * SynchronousRequest, which calls the builder's callback, so that callback may already have run
 * when send returns the request.
 */
package com.torneno.gwt.command.client.synchronous;

import com.torneno.core.expr.portable.assertions.Preconditions;
import com.google.gwt.core.client.JavaScriptException;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.RequestPermissionException;
import com.google.gwt.xhr.client.ReadyStateChangeHandler;
import com.google.gwt.xhr.client.XMLHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class SynchronousRequestBuilder extends RequestBuilder {
    private boolean includeCredentials;
    /**
     * Keyed by header name, so setting the same name again replaces its earlier value.
     */
    Map<String, String> headers = new HashMap<String, String>();
    public SynchronousRequestBuilder(Method httpMethod, String url) {
        super(httpMethod, url);
    }

    public void setIncludeCredentials(boolean includeCredentials) {
        this.includeCredentials = includeCredentials;
    }

    @Override
    public void setHeader(String header, String value) {
        // Null names or values are rejected here instead of reaching setRequestHeader at send
        // time.
        Preconditions.checkNotNull(header, "header must not be null");
        Preconditions.checkNotNull(value, "value must not be null");
        headers.put(header, value);
    }

    @Override
    public Request send() throws RequestException {
        String user = getUser();
        String password = getPassword();
        String httpMethod = getHTTPMethod();
        String url = getUrl();

        final XMLHttpRequest xmlHttpRequest = XMLHttpRequest.create();
        final RequestCallback callback = getCallback();
        
        try {
            // Chooses the open overload by which credentials are present: both, user only, or
            // neither; a password without a user is dropped.
            if (user != null && password != null) {
                openSyncRequest(xmlHttpRequest, httpMethod, url, user,
                        password);
            } else if (user != null) {
                openSyncRequest(xmlHttpRequest, httpMethod, url, user);
            } else {
                openSyncRequest(xmlHttpRequest, httpMethod, url);
            }
        } catch (JavaScriptException e) {
            // A JavaScript failure in open is reported as a RequestPermissionException for the
            // URL, with the script's message kept in a RequestException cause.
            RequestPermissionException requestPermissionException = new RequestPermissionException(
                    url);
            requestPermissionException.initCause(new RequestException(
                    e.getMessage()));
            throw requestPermissionException;
        }

        // Headers and withCredentials are applied after open, because XMLHttpRequest rejects
        // setRequestHeader on a request that is not yet opened.
        setHeaders(xmlHttpRequest);
        if (includeCredentials) {
            xmlHttpRequest.setWithCredentials(true);
        }

        final SynchronousRequest request = new SynchronousRequest(
                xmlHttpRequest, getTimeoutMillis(), callback);

        xmlHttpRequest
        .setOnReadyStateChange(new ReadyStateChangeHandler() {
            public void onReadyStateChange(XMLHttpRequest xhr) {
                // Acts only on DONE, and clears the handler first so that the response is
                // delivered just once.
                if (xhr.getReadyState() == XMLHttpRequest.DONE) {
                    xhr.clearOnReadyStateChange();
                    request.fireOnResponseReceived(callback);
                }
            }
        });

        try {
            xmlHttpRequest.send(getRequestData());
        } catch (JavaScriptException e) {
            throw new RequestException(e.getMessage());
        }

        return request;
    }

    private void setHeaders(XMLHttpRequest xmlHttpRequest) throws RequestException {
        // With no headers set, a plain-text UTF-8 Content-Type is sent; once any header is set, no
        // default is added, e.g. setting only Accept sends no Content-Type at all.
        if(headers.size() > 0) {
            for(Map.Entry<String,String> header : headers.entrySet()) {
                try {
                    xmlHttpRequest.setRequestHeader(header.getKey(),header.getValue());
                } catch (JavaScriptException e) {
                    throw new RequestException(e.getMessage());
                }
            }
        } else {
            xmlHttpRequest.setRequestHeader("Content-Type", "text/plain; charset=utf-8");
        }
    }

    /**
     * Native method to call the synchronous version of open().
     *
     * @param xmlHttpRequest
     * @param httpMethod
     * @param url
     */
    private final native void openSyncRequest(XMLHttpRequest xmlHttpRequest,
                                              String httpMethod, String url)/*-{
                                                xmlHttpRequest.open(httpMethod, url, false);
                                            }-*/;

    /**
     * The password handed to open is undefined in JavaScript, so only the user is supplied.
     */
    private native void openSyncRequest(XMLHttpRequest xmlHttpRequest,
                                        String httpMethod, String url, String user) /*-{
                                          var password = undefined;
                                          xmlHttpRequest.open(httpMethod,url,false,user,password);
                                        }-*/;

    private native void openSyncRequest(XMLHttpRequest xmlHttpRequest,
                                        String httpMethod, String url, String user, String password) /*-{
                                       xmlHttpRequest.open(httpMethod,url,false,user,password);
                                      }-*/;
}
