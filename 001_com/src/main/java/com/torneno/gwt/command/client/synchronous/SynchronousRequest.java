/*
 * Request returned by SynchronousRequestBuilder for a synchronously opened XMLHttpRequest. The xhr
 * field doubles as a completion flag: whichever of response delivery or timeout runs first clears
 * it, and the other then returns without acting. The timer calls fireOnTimeout when it fires, and
 * a delivered response cancels it.
 */
package com.torneno.gwt.command.client.synchronous;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestTimeoutException;
import com.google.gwt.http.client.Response;
import com.google.gwt.user.client.Timer;
import com.google.gwt.xhr.client.XMLHttpRequest;

final class SynchronousRequest extends Request {
    private XMLHttpRequest xmlHttpRequest;
    private int timeOutMilliseconds;
    private RequestCallback callback;
    private Timer timer;

    public SynchronousRequest(final XMLHttpRequest xmlHttpRequest, int timeOutMilliseconds, RequestCallback callback) {
        this.xmlHttpRequest = xmlHttpRequest;
        this.timeOutMilliseconds = timeOutMilliseconds;
        this.callback = callback;
        this.timer = new Timer() {
            @Override
            public void run() {
                fireOnTimeout();
            }
        };
    }

    void fireOnResponseReceived(RequestCallback callback) {
        if (xmlHttpRequest == null)
            return;

        timer.cancel();
        XMLHttpRequest xhr = xmlHttpRequest;
        // The field is cleared before the callback runs, so any later delivery or timeout becomes
        // a no-op.
        xmlHttpRequest = null;
        Response response = new SynchronousResponse(xhr);
        callback.onResponseReceived(this, response);
    }

    private void fireOnTimeout() {
        if (xmlHttpRequest == null) {
            return;
        } else {
            cancel();
            // The timeout is reported as an error carrying the configured milliseconds, not as a
            // response.
            callback.onError(this, new RequestTimeoutException(this, timeOutMilliseconds));
        }
    }
}
