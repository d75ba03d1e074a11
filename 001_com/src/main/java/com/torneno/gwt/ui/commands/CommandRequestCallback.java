/*
 * Turns the HTTP outcome of one command request into events on the event bus. onResponseReceived
 * hands the work to the RPC service's queue, and handleResponseReceived later runs it. A response
 * is dropped if the user has moved to another place since the request was sent. Otherwise an
 * accepted status has its typed response built and fired in a deferred step, a 401 reloads the
 * page, and anything else fires an error response followed by a fatal error event. The handler
 * decides which statuses are accepted and builds the response; the place and start time are fixed
 * when the callback is constructed.
 */
package com.torneno.gwt.ui.commands;

import com.talsatra.uri.UriTemplateProvider;
import com.torneno.exceptions.TalsatraError;
import com.torneno.exceptions.TalsatraResponseError;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.RpcControllerService;
import com.torneno.gwt.global.client.event.FatalErrorEvent;
import com.torneno.gwt.http.client.CsrfSecurityProvider;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.StatsEventLogger;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.type.json.net.CustomHttpHeaders;
import com.torneno.type.json.net.UriTemplateLinksUtils;
import com.google.common.base.Strings;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.Duration;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.json.client.JSONException;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.storage.client.Storage;
import com.google.gwt.user.client.Window;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommandRequestCallback<H extends RequestBuilderCommandEventHandler<C, R>, C extends Command<R>, R extends Response> implements RequestCallback {
  private static final String CONTENT_TYPE = "Content-Type";
  /**
   * Matching is by exact string, so a header such as "application/json; charset=utf-8" is not in
   * this set, and a parse failure for it is logged as a warning rather than as severe.
   */
  private static final Set<String> JSON_CONTENT_TYPES = Sets.newHashSet("application/vnd.talsatra.tv+json", "application/json");

  private static final Level level = Level.FINE;
  private final Logger LOG = Logger.getLogger(getClass().getName());
  
  private final H handler;
  private final C cmd;
  private final Class<R> responseClass;
  private final PlaceController placeController;
  private final Place place;
  private final EventBus eventBus;
  /**
   * Milliseconds from Duration at construction; the elapsed time reported to the stats logger is
   * measured from here.
   */
  private final double startTime;
  
  protected CommandRequestCallback(H handler, 
                                   C cmd, 
                                   PlaceController placeController, 
                                   Place place, 
                                   EventBus eventBus,
                                   double startTime) {
    this.handler = handler;
    this.cmd = cmd;
    this.placeController = placeController;
    this.place = place;
    this.eventBus = eventBus;
    this.startTime = startTime;
    
    // The command's response class is unchecked, hence the cast. It types the ResponseEvents that
    // carry no response object, fired on errors and send failures.
    @SuppressWarnings("unchecked")
    Class<?> tmp = ((Command<R>)cmd).getResponseClass(); 
    responseClass = (Class<R>) tmp;
  }

  /**
   * Called by the handler when sending throws. It fires an error-shaped response event only; the
   * caller fires the CommandCompletedEvent itself.
   */
  protected void failed() {
    eventBus.fireEvent(new ResponseEvent<C, R>(cmd, responseClass));
  }

  @Override
  public void onError(Request request, Throwable exception) {
    // Completion is fired before the place check, so "working" indicators are cleared even when
    // the error response is suppressed.
    eventBus.fireEvent(new CommandCompletedEvent(cmd));
    
    // Compares the current place with the place captured when the request was made; after
    // navigation the stale error is not delivered.
    if (handler.shouldNotFire(placeController, place)) {
      logResponseIgnored();
      return;
    }
    
    eventBus.fireEvent(new ResponseEvent<C, R>(cmd, responseClass));
  }
  

  private void logResponseIgnored() {
    // The guard avoids building the message string when FINE logging is off.
    if (LOG.isLoggable(level)) {
      LOG.log(level, "Not firing error response for " + responseClass 
                  + " because places no longer match\nwas: " + placeController.getWhere() 
                  + "\nis: " + place);
    }
  }

  @Override
  /* Responses are queued on the RPC service and handled from there. */
  public void onResponseReceived(final Request request, final com.google.gwt.http.client.Response response) {
    // Processing is not done inside this callback; the RPC service's queue decides when the queued
    // Runnable runs.
    RpcControllerService.RPC_SERVICE.enqueueResponse(new Runnable() {

      @Override
      public void run() {
        handleResponseReceived(request, response);
      }});
  }

  private void handleResponseReceived(final Request request, final com.google.gwt.http.client.Response response) {
    {
      // The elapsed time includes any time the response spent waiting in the RPC service's queue.
      StatsEventLogger.logEvent(GWT.getModuleName(), "RequestBuilderCommandEventHandler", cmd.toString(), Duration.currentTimeMillis() - startTime);
      
      // For a stale place only the indicator is hidden; neither a success event nor an error event
      // is fired.
      if (handler.shouldNotFire(placeController, place)) {
        hideWorkingIndicator();
        
        logResponseIgnored();
        return;
      }
  
      if (handler.shouldCreateResponse(response)) {
        // URI templates from the Link header and from the body are stored before the response
        // object is built.
        processUriTemplateLinks(response);

        Storage localStorage = Storage.getLocalStorageIfSupported();
        if (localStorage != null) {
          CsrfSecurityProvider.saveCsrfCookiesToStorage(localStorage);
        }
        
        // The response is built synchronously here, but its event is fired in the deferred step
        // below.
        final R commandResponse = handler.createCommandResponse(cmd, response);
          
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
          @Override
          public void execute() {
            
            hideWorkingIndicator();
            
            // A null result means the handler chose to ignore the response, so no ResponseEvent is
            // fired at all.
            if (commandResponse == null) {
              LOG.log(level, getClass() + " ignoring response for " +
                  responseClass);
            } else {
              LOG.log(level, "Firing response for " + responseClass);

              eventBus.fireEvent(new ResponseEvent<C, R>(cmd, commandResponse));
            }         
          }
        });
        
      } else if (RequestBuilderCommandEventHandler.SC_UNAUTHORIZED == response.getStatusCode()) { //reload
        // This branch is reached only for statuses the handler did not accept. Under the default
        // rule, which accepts 200 alone, every 401 comes here.
        onUnauthorizedStatusCodeReceived();
      } else {
        hideWorkingIndicator();
        
        ErrorCodeException ece = null;
        String responseText = response.getText();
        // Bodies are classified only by their first character: "{" is taken as an Talsatra JSON
        // error and "<" as a web page; anything else, or a status below 400, leaves the exception
        // null.
        if (response.getStatusCode() >= 400 && StringUtils.isNotBlank(responseText)) {
          if (responseText.startsWith("{")) {
            // talsatra
            TalsatraError error = TalsatraErrorParser.getTalsatraErrorFromJSON(responseText);
            ece = new ErrorCodeException(error);
          } else if (responseText.startsWith("<")) {
            // web
            TalsatraResponseError responseError = TalsatraErrorParser.getTalsatraResponseError(responseText, response.getStatusCode());
            ece = new ErrorCodeException(responseError);
          }
        }
        // The error response event is fired even when ece is null, and a FatalErrorEvent always
        // follows it.
        eventBus.fireEvent(new ResponseEvent<C, R>(cmd, responseClass, ece));
        eventBus.fireEvent(new FatalErrorEvent());
      }
    }
  }

  /**
   * Subclasses can override this to replace the full page reload.
   */
  protected void onUnauthorizedStatusCodeReceived() {
    hideWorkingIndicator();
    Window.Location.reload();
  }

  protected void hideWorkingIndicator() {
    // disable or hide any "working" indicators on the page
    eventBus.fireEvent(new CommandCompletedEvent(cmd));
  }

  /**
   * Templates come from two places: the Link header, and a string under the "#u" key of a JSON
   * object body.
   */
  private void processUriTemplateLinks(com.google.gwt.http.client.Response response) {
    if (response.getHeader("Link") != null) {
      ResponseHttpHeaders wrapper = new ResponseHttpHeaders(response);
      CustomHttpHeaders.UriTemplateLinks uriTemplateLinks = CustomHttpHeaders.uriTemplateLinks(wrapper);
      GWTSystem system = GWTSystem.get();
      system.updateUriTemplateLinks(uriTemplateLinks); 
    }

    String responseText = response.getText();
    if (!Strings.isNullOrEmpty(responseText)) {
      JSONObject json = null;
      try {
        // isObject returns null for valid JSON that is not an object, such as an array, so no body
        // templates are read from it.
        json = JSONParser.parseStrict(responseText).isObject();
      } catch (JSONException e) {
        String contentType = response.getHeader(CONTENT_TYPE);
        if (JSON_CONTENT_TYPES.contains(contentType)) {
          LOG.log(Level.SEVERE, "Could not parse JSON response: ", e);
        } else {
          LOG.log(Level.WARNING, "Could not parse response of Content-Type \"" + contentType + "\" as JSON: ", e);
        }
      }
      if (json != null && json.containsKey("#u")) {
        String links = json.get("#u").isString().stringValue();
        if (!Strings.isNullOrEmpty(links)) {
          UriTemplateProvider uriTemplateProvider = UriTemplateLinksUtils.getUriTemplates(links, null);
          GWTSystem system = GWTSystem.get();
          system.updateUriTemplatesLinks(uriTemplateProvider);
        }
      }
    }
  }
}
