/*
 * Sends loggable records to the server through GWT RPC, with the service's request builder
 * replaced by one built around a CsrfSecurityProvider. Window events gate sending through a shared
 * disable flag: closing the window pauses logging for one second, and an actual close keeps it off
 * for good. All replies go to one shared callback that logs failures locally.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.command.client.InvokerRpcRequestBuilder;
import com.torneno.gwt.http.client.CsrfSecurityProvider;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.logging.client.RemoteLogHandlerBase;
import com.google.gwt.logging.shared.RemoteLoggingService;
import com.google.gwt.logging.shared.RemoteLoggingServiceAsync;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Copy of {@link com.google.gwt.logging.client.SimpleRemoteLogHandler} that uses a {@link RemoteLoggingServiceAsync}
 * that provides a CSRF Security token.
 */
public final class TalsatraCSRFSimpleRemoteLogHandler extends RemoteLogHandlerBase {
  class DefaultCallback implements AsyncCallback<String> {
    @Override
    public void onFailure(Throwable caught) {
      // A transport failure is logged locally at SEVERE; the record is not sent again.
      wireLogger.log(Level.SEVERE, "Remote logging failed: ", caught);
    }

    @Override
    public void onSuccess(String result) {
      // A non-null string is the server's error text, so only a null result counts as
      // acknowledged.
      if (result != null) {
        wireLogger.severe("Remote logging failed: " + result);
      } else {
        wireLogger.finest("Remote logging message acknowledged");
      }
    }
  }

  /*
   * A null return will indicate success.
   */
  private final AsyncCallback<String> callback;

  /*
   * The service which does the actual remote logging.
   */
  private final RemoteLoggingServiceAsync service =
    GWT.create(RemoteLoggingService.class);

  private boolean disable;

  private Timer reset;

  /**
   * Installs a default callback.
   */
  public TalsatraCSRFSimpleRemoteLogHandler() {
    this.callback = new DefaultCallback();

    // Inject a CSRF security provider into the RpcRequestBuilder
    ((ServiceDefTarget) this.service).setRpcRequestBuilder(new InvokerRpcRequestBuilder(new CsrfSecurityProvider()));

    Window.addWindowClosingHandler(new Window.ClosingHandler() {

      @Override
      public void onWindowClosing(Window.ClosingEvent event) {
        // Set first so that records published while the page unloads are dropped instead of
        // starting new RPCs.
        disable = true;
        reset = new Timer() {
          @Override
          public void run() {
            disable = false;
          }
        };
        // If the user stays on the page, the flag clears after 1000 ms and logging resumes; each
        // new closing event assigns a fresh timer to reset.
        reset.schedule(1000);
      }

    });

    Window.addCloseHandler(new CloseHandler<Window>() {

      @Override
      public void onClose(CloseEvent<Window> event) {
        disable = true;
        if (reset != null) {
          // Cancelling the pending reset keeps disable true once the window has really closed.
          reset.cancel();
        }
      }
    });
  }

  /**
   * Sends the log message to the remote server.
   * 
   */
  @Override
  public void publish(LogRecord record) {
    if (disable) {
      return;
    }

    // isLoggable applies the handler's level filter before any request is made.
    if (isLoggable(record)) {
      this.service.logOnServer(record, this.callback);
    }
  }
}
