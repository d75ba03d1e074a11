/*
 * Sends the request that releases an object lock and turns its completion into a
 * ReleaseObjectLockResponse. getRequestBuilder expands the release-lock URI template with the
 * command's object and UI source uuids, prefixes the host, encodes the result and builds a POST
 * that asks for JSON. createCommandResponse echoes the command's uuids rather than reading the
 * reply, and getCallback hands the request's callback the place controller, the current place, the
 * event bus and a start time.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.command.client.synchronous.SynchronousRequestBuilder;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.commands.CommandRequestCallback;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.Duration;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/**
 * {@link RequestBuilderCommandEventHandler} implementation for {@link ReleaseObjectLockCommand}
 *
 */
public class ReleaseObjectLockHandler extends
    RequestBuilderCommandEventHandler<ReleaseObjectLockCommand, ReleaseObjectLockResponse> {

  @Inject
  public ReleaseObjectLockHandler(EventBus eventBus,
         SecurityProvider securityProvider,
         @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, ReleaseObjectLockCommand.class);
  }

  @Override
  protected ReleaseObjectLockResponse createCommandResponse(ReleaseObjectLockCommand cmd,
      Response response) {
    // The HTTP response is not read; the result carries only the uuids the command was sent with.
    return new ReleaseObjectLockResponse(cmd.getObjectUuid(), cmd.getUiSourceUuid());
  }

  @Override
  protected RequestBuilder getRequestBuilder(ReleaseObjectLockCommand command) {

    UriTemplateProvider templateProvider = GWTSystem.get().getUriTemplateProvider();
    UriTemplateKey key = Constants.UriTemplateKeys.RELEASE_LOCK.getKey();
    UriTemplate uriTemplate = templateProvider.getRelativeUriTemplate(key);

    // Template variables are passed as name, value pairs.
    String uri = uriTemplate.expand("objectUuid", command.getObjectUuid(), "uiSourceUuid", command.getUiSourceUuid());
    uri = CorsRequestBuilder.getHostPrefix(true) + uri;

    // Encoding runs after the host prefix is added, so it covers the whole URI.
    RequestBuilder builder = new SynchronousRequestBuilder(RequestBuilder.POST, URL.encode(uri));
    builder.setHeader("Accept", "application/json");

    return builder;
  }

  @Override
  public CommandRequestCallback getCallback(ReleaseObjectLockCommand cmd) {
    PlaceController placeController = getPlaceController();
    // The current place and start time are taken when the callback is created.
    return new ReleaseObjectLockCommandCallback(this, cmd, placeController, placeController.getWhere(), getEventBus(), Duration.currentTimeMillis());
  }

  static final class ReleaseObjectLockCommandCallback extends
      CommandRequestCallback<ReleaseObjectLockHandler, ReleaseObjectLockCommand, ReleaseObjectLockResponse> {
    ReleaseObjectLockCommandCallback(ReleaseObjectLockHandler handler, ReleaseObjectLockCommand cmd,
        PlaceController placeController, Place currentPlace, EventBus eventBus, double startTime) {
      super(handler, cmd, placeController, currentPlace, eventBus, startTime);
    }

    /**
     * On an unauthorized status this callback only hides the working indicator, replacing the base
     * class handling of that status.
     */
    @Override
    protected void onUnauthorizedStatusCodeReceived() {
      hideWorkingIndicator();
    }
  }
}
