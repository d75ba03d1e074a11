/*
 * Finds where the user should land by sending a GetUiCommand to the default landing page URI. It
 * then follows the link component in the response through NavigationLinkCallbackCreator. The
 * request and the response both travel over the shared event bus, and the given place controller
 * performs the final navigation.
 */
package com.torneno.gwt.tempo.client.places;

import com.talsatra.uri.UriTemplate;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.commands.GetUiCommand;
import com.torneno.gwt.tempo.client.commands.GetUiResponse;
import com.torneno.gwt.tempo.client.presenters.NavigationLinkCallbackCreator;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.Component;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.web.bindery.event.shared.EventBus;

import java.util.HashMap;

/**
 * Navigates to default landing page for user.
 */
public class DefaultLandingPageNavigator {
  EventBus eventBus;
  PlaceController placeController;

  public DefaultLandingPageNavigator(EventBus eventBus, PlaceController placeController) {
    this.eventBus = eventBus;
    this.placeController = placeController;
  }

  public void navigate() {

    CommandCallbackErrorAdapter<GetUiResponse> callback =
        new CommandCallbackErrorAdapter<GetUiResponse>(eventBus) {
          @Override
          public void onSuccess(GetUiResponse result) {
            // The UI config is expected to be a Component; any other type fails this cast with
            // ClassCastException.
            final Component link = (Component) result.getUiConfig();

            // Use the NavigationLinkCallbackCreator on the response to navigate
            Runnable callback = NavigationLinkCallbackCreator.getInteractionCallback(placeController, link);
            callback.run();
          }
        };
    UriTemplate uriTemplate = GWTSystem.get().getUriTemplateProvider().getUriTemplate(Constants.UriTemplateKeys.DEFAULT_LANDING_PAGE.getKey());
    // The template is expanded with no variables supplied.
    GetUiCommand cmd = new GetUiCommand(UriUtils.fromString(uriTemplate.expand(new HashMap<String, Object>())));
    // The response handler is registered before the command is fired, so it is in place when the
    // response arrives.
    eventBus.addHandler(ResponseEvent.TYPE, new OneTimeGetDefaultLink(eventBus, cmd, callback));
    eventBus.fireEvent(cmd);
  }

  /** A one-time response handler for the default landing page {@link GetUiCommand}. */
  public static class OneTimeGetDefaultLink extends OneTimeCommandResponseHandler<GetUiCommand, GetUiResponse> {

    public OneTimeGetDefaultLink(EventBus eventBus, GetUiCommand cmd,
        CommandCallback<GetUiResponse> callback) {
      super(eventBus, cmd, GetUiResponse.class, callback);
    }
  }
}
