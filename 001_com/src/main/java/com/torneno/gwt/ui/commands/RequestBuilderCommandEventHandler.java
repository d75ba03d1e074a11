/*
 * Base for handlers that turn a command into an HTTP request and, through CommandRequestCallback,
 * into a typed response event. onCommand accepts only the exact configured command class and calls
 * doCommand. doCommand fires an invoked event, has the subclass build the request, adds Accept
 * parameters, custom headers, security, command headers and fixed headers, attaches a fresh
 * callback and sends. The callback then calls back into shouldNotFire, shouldCreateResponse and
 * createCommandResponse. The static PlaceController must be set before any command is handled,
 * because getCallback reads its current place.
 */
package com.torneno.gwt.ui.commands;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.global.client.RpcControllerService;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.torneno.suite.cfg.Features;
import com.torneno.type.json.net.CustomHttpHeaders;
import com.torneno.type.json.net.MimeType;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.Duration;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.Timer;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class RequestBuilderCommandEventHandler <C extends Command<R>, R extends Response> implements CommandEventHandler<C> {
  public static final int SC_OK = 200;
  public static final int SC_CREATED = 201;
  public static final int SC_NO_CONTENT = 204;
  public static final int SC_BAD_REQUEST = 400;
  public static final int SC_UNAUTHORIZED = 401;
  public static final int SC_FORBIDDEN = 403;
  public static final int SC_NOT_FOUND = 404;
  public static final int SC_NOT_ACCEPTABLE = 406;
  public static final int SC_GONE = 410;
  public static final int SC_INTERNAL_SERVER_ERROR = 500;
  public static final String METHOD_PATCH = "PATCH";
  
  /**
   * With 0 the check in doCommand fails and the request is sent synchronously; a value of 1 also
   * sends at once, and only 2 or more schedules a delay.
   */
  private static final int FORCED_NETWORK_DELAY_MS = 0;
  private static final Level level = Level.FINE;
  private final Logger LOG = Logger.getLogger(getClass().getName());
  
  protected final EventBus eventBus;
  /**
   * Compared by class name in onCommand, not by assignability.
   */
  private final Class<? super C> commandClass;
  private final SecurityProvider securityProvider;
  private final String localeName;
  
  protected RequestBuilderCommandEventHandler(EventBus eventBus, SecurityProvider securityProvider, String localeName, Class<? super C> commandClass) {
    this.eventBus = eventBus;
    this.securityProvider = securityProvider;
    this.commandClass = commandClass;
    this.localeName = localeName;
  }
  
  /**
   * Shared by every handler instance; getCallback dereferences it, so it must be set first.
   */
  private static PlaceController placeController;
  public static void setPlaceController(PlaceController placeController) {
    RequestBuilderCommandEventHandler.placeController = placeController;
  }
  public static PlaceController getPlaceController() {
    return placeController;
  }
  
  public EventBus getEventBus() {
    return eventBus;
  }

  @Override
  public final void onCommand(C command) {
    // Because names must be equal, an instance of a subclass of the configured command class is
    // ignored.
    if (!commandClass.getName().equals(command.getClass().getName())) {
      // Only handle commands of exactly the configured class
      return;
    }
    
    doCommand(command);
  }
  
  public CommandRequestCallback<? extends RequestBuilderCommandEventHandler<C, R>, C, R> getCallback(C cmd) {
    // A new callback per request captures the place and time at send, which the callback later
    // uses for the stale-place check and the stats timing.
    return new CommandRequestCallback<RequestBuilderCommandEventHandler<C, R>, C, R>(this, cmd, placeController, placeController.getWhere(), eventBus, Duration.currentTimeMillis());
  }

  private void writeCustomHttpHeaders(RequestBuilder builder, C cmd) {
    RequestBuilderHttpHeaders wrapper = new RequestBuilderHttpHeaders(builder);

    // Always signal that this is a stateful UI request
    CustomHttpHeaders.statefulUiRequest(wrapper);

    // If this request can handle #dt datatype
    String acceptHeader = builder.getHeader("Accept");
    // Cached datatype ids are written when Accept contains the UI JSON type, or when the command
    // carries the SupportsCachedDatatypes marker.
    if (MimeType.anyExactMatch(acceptHeader, "application/vnd.talsatra.tv.ui+json") || (cmd instanceof SupportsCachedDatatypes)) {
      CustomHttpHeaders.DatatypeCache datatypeCache = CustomHttpHeaders.datatypeCache(wrapper);
      datatypeCache.writeCachedIds(GWTSystem.get().getDatatypeProvider());
    }

    // Write the list of supported features to the header
    Features.Builder featureBuilder = Features.builder()
      .sailForms()
      .taskPreview()
      .recordNews()
      .compactUriTemplates()
      .relativeUriTemplates()
      .bodyUriTemplates()
      .twoPartRecordTagUri()
      .implicitSystypeNamespace()
      .opaqueTaskId();
    // Partial rendering needs the RPC service to allow it, and the command can only turn it off.
    // Service allows and command returns false: off. Service disallows and command returns true:
    // still off.
    boolean canSupportPartialRender = RpcControllerService.RPC_SERVICE.allowPartialRender();
    if (canSupportPartialRender && cmd instanceof CanTogglePartialRender) {
        canSupportPartialRender = ((CanTogglePartialRender) cmd).supportsPartialRender();
    }
    if (canSupportPartialRender) {
        featureBuilder.partialRendering();
    }
    String features = featureBuilder.build();
    CustomHttpHeaders.setClientFeatures(wrapper, features);
  }
  
  /**
   * Order matters. Accept parameters are added before writeCustomHttpHeaders reads Accept.
   * Command-supplied headers come after security, and the two fixed headers are set last, so each
   * later step overrides earlier values for the same header name.
   */
  protected void doCommand(final C cmd) {
    eventBus.fireEvent(new CommandInvokedEvent(cmd));
    
    RequestBuilder builder = getRequestBuilder(cmd);    
    maybeSetMimeParameters(cmd, builder);
    writeCustomHttpHeaders(builder, cmd);
    securityProvider.secure(builder);

    if (cmd instanceof SuppliesRequestHeaders) {
      for (Map.Entry<String, String> header : ((SuppliesRequestHeaders) cmd).getHeaders()) {
        builder.setHeader(header.getKey(), header.getValue());
      }
    }

    // Ask the server not to send the WWW-Authenticate response header, so the browser
    // doesn't show a basic authentication prompt on a 401 Unauthorized response.
    builder.setHeader("x-talsatra-suppress-www-authenticate", "true");

    // Send the current locale in the Accept-Language header
    builder.setHeader("Accept-Language", localeName);
         
    final CommandRequestCallback rc = getCallback(cmd);
    builder.setCallback(rc);

    Timer timer = new Timer() {
      @Override
      public void run() {
        try {
          builder.send();
        } catch (RequestException e) {
          // On a send failure the indicators are cleared first, and then the callback fires the
          // error response.
          eventBus.fireEvent(new CommandCompletedEvent(cmd));
          rc.failed();
        }
      } 
    };
    
    if (FORCED_NETWORK_DELAY_MS > 1) {
      timer.schedule(FORCED_NETWORK_DELAY_MS);
    } else {
      timer.run();
    }
  }

  @VisibleForTesting
  protected void maybeSetMimeParameters(final C cmd, RequestBuilder builder) {
    // Splits on commas and appends the parameter to each part. For example, "a/b, c/d" with "x=1"
    // becomes "a/b; x=1,  c/d; x=1", where the second part keeps its leading space. Without an
    // Accept header nothing changes.
    if (cmd instanceof HasMimeParameters) {
      String param = ((HasMimeParameters) cmd).getMimeParameter();
      String acceptsHeader = builder.getHeader("Accept");
      if (null == acceptsHeader) {
        return;
      }
      
      // append the parameter to each individual media range
      StringBuilder b = new StringBuilder();
      String[] accepts = acceptsHeader.split(",");
      for(int i = 0; i < accepts.length; i++) {
        b.append(accepts[i]).append("; ").append(param);
        if (i + 1 < accepts.length) {
          b.append(", ");
        }
      }
      builder.setHeader("Accept", b.toString());
    }
  }

  /**
   * Child classes build the request for the given command. The caller adds
   * the custom headers, secures the request and sets its callback.
   */
  protected abstract RequestBuilder getRequestBuilder(C command);
  
  /**
   * Child classes build the client-side response from the server's response;
   * returning null means the response is ignored.
   */
  protected abstract R createCommandResponse(C command, com.google.gwt.http.client.Response response); 

  /**
   * The default accepts only 200, so a 201 or 204 goes to the callback's error path, with a null
   * exception, unless a subclass overrides this.
   */
  protected boolean shouldCreateResponse(com.google.gwt.http.client.Response response) {
    return response.getStatusCode() == SC_OK;
  }
  
  /**
   * True when the current place no longer equals the place captured when the request was sent.
   */
  protected boolean shouldNotFire(PlaceController placeController, Place place) {
    return !placeController.getWhere().equals(place);
  }

  /**
   * Creates a new {@link RequestBuilder} for sending a cross-origin resource share request
   */
  public RequestBuilder newRequest(RequestBuilder.Method method, String url) {
    return new CorsRequestBuilder(method, url);
  }

  /**
   * Marks commands whose requests should send the ids of cached datatypes.
   */
  public interface SupportsCachedDatatypes { }

}
