/*
 * Sends commands through a wrapped InvokerAsync and turns each reply into calls on a
 * CommandCallback, pairing every call's CommandInvokedEvent with one CommandCompletedEvent on the
 * event bus. invoke creates a ReauthenticatingAsyncCallback per call. On failure, handleThrowable
 * shows and logs the errors it knows and rethrows the rest. For a rethrown error on a first
 * attempt, a cors script and postMessage replies from the configured host decide whether the
 * session is still authenticated, possibly through a hidden login iframe. A successful re-login
 * replays the command once with retry off, and subclasses supply displayError.
 */
package com.torneno.gwt.global.client;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.InvokerAsync;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.global.client.text.SafeInvokerAsyncText;
import com.torneno.gwt.modules.client.CommandInvokerAsync;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.IFrameElement;
import com.google.gwt.dom.client.ScriptElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.http.client.RequestTimeoutException;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.IncompatibleRemoteServiceException;
import com.google.gwt.user.client.rpc.StatusCodeException;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>An InvokerAsync that invokes a command on the server and handles certain of
 * the different failure conditions that are communicated from the server during
 * command execution.
 */
public abstract class SafeInvokerAsync implements CommandInvokerAsync {

   private static final Logger LOG = Logger.getLogger(SafeInvokerAsync.class.getName());

   private final InvokerAsync invoker;
   private final EventBus eventBus;
   /**
    * Created with GWT.create, so the titles and messages passed to displayError come from the
    * generated implementation of this text bundle.
    */
   private final SafeInvokerAsyncText textBundle = GWT.create(SafeInvokerAsyncText.class);

   public SafeInvokerAsync(InvokerAsync invoker, EventBus eventBus) {
      this.invoker = invoker;
      this.eventBus = eventBus;
   }

   /**
    * One instance is made per invoke call, so the completion flag and the re-login elements belong
    * to a single attempt; the replay after a re-login gets a fresh instance.
    */
   private class ReauthenticatingAsyncCallback<C extends Command<R>, R extends Response> implements AsyncCallback<R> {
      private C command;
      private CommandCallback<R> callback;
      /**
       * True only on the first attempt; the replay after a successful re-login passes false, so a
       * second failure is reported directly instead of starting another check.
       */
      private boolean retry;
      
      /**
       * Lets the several failure paths that call fireCompletedEventIfNeeded emit only one
       * CommandCompletedEvent, matching the single CommandInvokedEvent from invoke.
       */
      private boolean completedEventFired = false;

      /** These fields are for reauthenticating */
      IFrameElement iFrame;
      ScriptElement script;
      JavaScriptObject onMessageCleanerFunction;

      ReauthenticatingAsyncCallback(C command, CommandCallback<R> callback, boolean retry) {
         this.command = command;
         this.callback = callback;
         this.retry = retry;
      }

      @Override
      public void onFailure(Throwable caught) {
         final Class<R> responseClass = (Class<R>) command.getResponseClass();
         // Set only when the failure outcome is left to the asynchronous authentication check; the
         // finally block then skips its own onFailure call.
         boolean deferred = false;
         try {
            // Returns normally when handleThrowable has already shown and logged the error, so
            // only the finally block runs: onFailure, then the completed event.
            handleThrowable(caught, command);
         } catch(ErrorCodeException ae) {
            fireCompletedEventIfNeeded();
            callback.onCatch(responseClass, ae);
            return;
         } catch(final Throwable t) {
            Runnable onFailedReauth = new Runnable() {
               @Override
               public void run() {
                  // In either branch the outer finally block also fires the completed event,
                  // before this code when deferred and right after it otherwise.
                  if(t instanceof StatusCodeException && ((StatusCodeException)t).getStatusCode() == 401) {
                     displayError(textBundle.statusCodeExceptionTitle(), textBundle.statusCodeException());
                     LOG.log(Level.SEVERE, "There is a problem communicating with the server.", t);
                  } else {
                     fireCompletedEventIfNeeded();

                     displayError(textBundle.genericErrorTitle(), textBundle.genericError());
                     LOG.log(Level.SEVERE, "A server error was encountered while invoking command " + command.getClass(), t);
                  }
               }
            };
            // When retry is set, the decision is deferred until the authentication check answers.
            // The callback is then notified of failure only if the re-login fails.
            if(retry) {
               deferred = true;
               // onFailure sits in a finally so the callback is told even if displayError throws;
               // after a successful re-login this runnable never runs and the callback gets the
               // replayed command's outcome instead.
               checkIfAuthenticated(new Runnable() {
                  @Override
                  public void run() {
                     try {
                        onFailedReauth.run();
                     } finally {
                        callback.onFailure(responseClass, null);
                     }
                  }
               });
            } else {
               onFailedReauth.run();
            }
         } finally {
            try {
               // Runs on every failure path that is not deferred, including ErrorCodeException, so
               // the callback also sees onFailure after onCatch.
               if(!deferred) {
                  callback.onFailure(responseClass, null);
               }
            } finally {
               // Fires even when the outcome is deferred, so status indicators are released while
               // the authentication check is still pending.
               fireCompletedEventIfNeeded();
            }
         }
      }

      private void checkIfAuthenticated(Runnable onFailedReauth) {
         // Must be the exact origin that postMessage events are compared against in
         // setupEventHandlers: the configured host without its path (e.g. "/suite/").
         String configuredHost = AppConfig.create().getHost();
         int pathStart = configuredHost.indexOf("/", configuredHost.indexOf("//") + 2);
         final String host = pathStart != -1 ? configuredHost.substring(0, pathStart) : configuredHost;

         // Removes the iframe, the script and the message listener; each field is nulled after
         // removal, so running it again has no further effect.
         Runnable cleanup = new Runnable() {
            @Override
            public void run() {
               if(iFrame != null) {
                  Document.get().getBody().removeChild(iFrame);
                  iFrame = null;
               }

               if(script != null) {
                  Document.get().getBody().removeChild(script);
                  script = null;
               }

               if(onMessageCleanerFunction != null) {
                  executeCleanup(onMessageCleanerFunction);
                  onMessageCleanerFunction = null;
               }
            }
         };
         
         Runnable tryToReauth = new Runnable() {
            @Override
            public void run() {
               tryToReauthenticate();
            }
         };
         
         // The once flag lets only the first report act, since the script error handler, an
         // authenticated message and the delayed unauthenticated message can each report; cleanup
         // still runs on every report.
         OnReauthenticated onReauthed = new OnReauthenticated() {
            boolean once = true;

            @Override
            public void onReauthenticated(boolean success) {
               cleanup.run();
               if(once ) {
                  once = false;

                  if(success) {
                     // Replays with retry false, which fires a new CommandInvokedEvent and wraps
                     // the same CommandCallback in a new instance.
                     invoke(command, callback, false);
                  } else {
                     onFailedReauth.run();
                  }
               }
            }
         };

         // The listener is registered before the script is appended, so replies posted once the
         // script runs are caught.
         onMessageCleanerFunction = setupEventHandlers(host, tryToReauth, onReauthed);

         script = Document.get().createScriptElement();
         script.setSrc(getCorsUri());
         script.setAttribute("type", "text/javascript");
         // A script that cannot be loaded never answers, so it counts as a failed re-login.
         setupScriptErrorHandler(script, onReauthed);

         Document.get().getBody().appendChild(script);
      }

      /**
       * $entry routes the handler through GWT's entry handling; a script that fails to load
       * reports success false.
       */
      private native void setupScriptErrorHandler(ScriptElement script, OnReauthenticated onReauthed)/*-{
         script.onerror = $entry(function() {
            onReauthed.@com.torneno.gwt.global.client.SafeInvokerAsync.OnReauthenticated::onReauthenticated(Z)(false);
         });
      }-*/;

      private native void executeCleanup(JavaScriptObject cleanupFunction)/*-{
         cleanupFunction();
      }-*/;

      private void tryToReauthenticate() {
         String hostPageBaseURL = GWT.getHostPageBaseURL();
         int index = hostPageBaseURL.indexOf("//") + 2;
         index = hostPageBaseURL.indexOf("/", index);
         if(index != -1) {
            hostPageBaseURL = hostPageBaseURL.substring(0, index);
         }

         iFrame = Document.get().createIFrameElement();
         String loginLink = getCorsUri() + "/wc?return=" + hostPageBaseURL;
         iFrame.setSrc(loginLink);
         Style iFrameStyle = iFrame.getStyle();
         iFrameStyle.setWidth(0, Style.Unit.PX);
         iFrameStyle.setHeight(0, Style.Unit.PX);
         iFrameStyle.setBorderStyle(Style.BorderStyle.NONE);
         iFrameStyle.setPosition(Style.Position.ABSOLUTE);
         Document.get().getBody().appendChild(iFrame);
      }

      private String getCorsUri() {
         String host = AppConfig.create().getHost();
         return host + "cors";
      }

      /**
       * Only object messages whose origin equals host count. Authenticated with a username equal
       * to window.name starts the iframe login, and any other username reports success; unknown
       * posts a retry check back to the sender after one second; unauthenticated reports failure
       * after three seconds. The returned function removes the listener and is kept in
       * onMessageCleanerFunction.
       */
      private native JavaScriptObject setupEventHandlers(String host, Runnable tryToReauth, OnReauthenticated onReauthed)/*-{
         // add a listener for postMessage events
         var onMessage = function(e) {
            if (e.origin != host || !e.data || typeof e.data != "object") {
               return; // from a different, unauthorized origin or data not in the correct format
            }
            if (e.data.status == "authenticated") {
               if (e.data.username == window.name) {
                  tryToReauth.@java.lang.Runnable::run()();
               } else {
                  onReauthed.@com.torneno.gwt.global.client.SafeInvokerAsync.OnReauthenticated::onReauthenticated(Z)(true);
               }
            } else if (e.data.status == "unknown") {
               setTimeout(function() {
                     var message = {
                        retry : "check"
                     };
                     var iFrameWindow = e.source;
                     iFrameWindow.postMessage(message, "*");
                  }, 1000);
            } else if (e.data.status == "unauthenticated") {
               setTimeout(function() {
                     onReauthed.@com.torneno.gwt.global.client.SafeInvokerAsync.OnReauthenticated::onReauthenticated(Z)(false);
                  }, 3000);
            }
         }

         if (window.addEventListener) {
            addEventListener("message", onMessage, false);
         } else {
            attachEvent("onmessage", onMessage);
         }

         return function() {
            if (window.removeEventListener) {
               removeEventListener("message", onMessage, false);
            } else {
               detachEvent("message", onMessage);
            }
         };
      }-*/;

      @Override
      public void onSuccess(final R response) {
         // Hands the work to RPC_SERVICE, whose shown implementation runs it at once; the finally
         // fires the completed event even if the callback throws.
         RpcControllerService.RPC_SERVICE.enqueueResponse(new Runnable() {
            @Override
            public void run() {
               try {
                  callback.onSuccess(response);
               } finally {
                  fireCompletedEventIfNeeded();
               }
            }
         });
      }

      private void fireCompletedEventIfNeeded() {
         if(!completedEventFired) {
            eventBus.fireEvent(new CommandCompletedEvent(command));
            completedEventFired = true;
         }
      }
   }

   /**
    * Called from native code through the (Z) signature, so renaming it or changing its parameter
    * means editing those JSNI references too.
    */
   interface OnReauthenticated {
      void onReauthenticated(boolean success);
   }

   @Override
   public final <C extends Command<R>,R extends Response> void invoke(final C command, final CommandCallback<R> callback) {
      // The interface entry point always starts with retry on, which allows one re-login attempt
      // per call.
      invoke(command, callback, true);
   }

   public final <C extends Command<R>,R extends Response> void invoke(final C command, final CommandCallback<R> callback, boolean retry) {

      final AsyncCallback<R> asyncCallback = new ReauthenticatingAsyncCallback<C, R>(command, callback, retry);

      // Fired before the request is sent, so status listeners count the command before any reply
      // can complete it.
      eventBus.fireEvent(new CommandInvokedEvent(command));

      String rpcDelay = null;
      if(StringUtils.isBlank(rpcDelay)) {
         invoker.invoke(command, asyncCallback);
      } else {
         new Timer() {
            @Override
            public void run() {
               invoker.invoke(command, asyncCallback);
            }
         }.schedule(Integer.parseInt(rpcDelay));
      }
   }

   /**
    * Rethrows caught inside its own try to dispatch by type. Timeouts, incompatible service
    * definitions and 4xx codes other than 401 are displayed, logged and swallowed, so a 404
    * returns normally, while 401, 500 and every other Throwable, ErrorCodeException included,
    * propagate to onFailure.
    */
   protected <C extends Command<? extends Response>> void handleThrowable(Throwable caught, C command) throws Throwable {
      try {
         throw caught;

      } catch (RequestTimeoutException rte) {
         displayError(textBundle.requestTimeoutTitle(), textBundle.requestTimeout());
         LOG.log(Level.SEVERE, "The RPC call to invoke command " + command.getClass() + " timed out.", rte);

      } catch (IncompatibleRemoteServiceException ire) {
         displayError(textBundle.incompatibleRemoteServiceTitle(), textBundle.incompatibleRemoteService());
         LOG.log(Level.SEVERE, "An incompatibility was detected between the client" + " and server RPC service definitions.", ire);

      } catch (StatusCodeException sce) {

         // HTTP 4xx client errors other than 401 are shown as errors here;
         // everything else, including 401, is rethrown to the caller.
         int statusCode = sce.getStatusCode();
         if (statusCode >= 400 && statusCode < 500 && statusCode != 401) {
            displayError(textBundle.statusCodeExceptionTitle(), textBundle.statusCodeException());
            LOG.log(Level.SEVERE, "There is a problem communicating with the server.", sce);
         } else {
            throw sce;
         }
      }
   }

   /**
    * Called for each displayed error, from handleThrowable and from the re-login failure path;
    * subclasses decide how it is presented.
    */
   protected abstract void displayError(String title, String message);
}
