/*
 * Wires up hover behaviour that shows a user profile callout for one username over a set of
 * widgets. build resolves a user URI from a template, creates one profile command, and registers
 * on every non-null widget a mouse-over handler and two mouse-out handlers, then a detach handler
 * on the target. Mouse-over schedules a delayed action on a timer shared by all instances. That
 * action registers a response handler and fires the command on the event bus, and a successful
 * response shows the callout beside the hovered widget. Mouse-out and detach cancel the timer,
 * fade the callout and drop the pending response handler.
 */
package com.torneno.gwt.tempo.client.resources;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetUserProfileResponse;
import com.torneno.gwt.tempo.client.commands.SilentGetUserProfileCommand;
import com.torneno.gwt.tempo.client.designer.BasicTimer;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.ui.UserProfileCalloutComponent;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.HasAttachHandlers;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A builder that simplifies setting up handlers for displaying the UserProfileCalloutComponent.
 *
 *
 * @param <V> the feed panel type that contains the widgets
 */
public final class UserCardBuilder<V extends HasAttachHandlers> {
    private UIManagerEventBus eventBus;
    private String username;
    private V target;
    /**
     * A set, so adding the same widget twice registers its handlers only once; null entries are
     * accepted here and skipped in build.
     */
    private Set<Widget> widgets = new HashSet<Widget>();
    /**
     * Response handler of the latest fired profile request, or null when none is pending; removing
     * it keeps a late response from showing the callout.
     */
    private HandlerRegistration responseHandler;
    /**
     * Static, so one pending hover action exists across every builder: a mouse-over on any
     * builder's widget cancels whatever hover was scheduled before.
     */
    private static final BasicTimer hoverCardTimer = new BasicTimer();
    private final UserProfileCalloutComponent userCard;
    /**
     * Delay handed to the shared timer between a mouse-over and the profile request.
     */
    private static final int HOVER_DELAY = 400;

    public static <V extends HasAttachHandlers> UserCardBuilder builder(UIManagerEventBus eventBus, V target,
    		String username, UserProfileCalloutComponent userCard) {
        return new UserCardBuilder<V>(eventBus, target, username, userCard);
    }

    private UserCardBuilder(UIManagerEventBus eventBus, V target, String username, UserProfileCalloutComponent userCard) {
        this.eventBus = eventBus;
        this.username = username;
        this.target = target;
        this.userCard = userCard;
    }

    public UserCardBuilder<V> widget(Widget widget) {
        widgets.add(widget);
        return this;
    }

    /**
     * Every registration made here is appended to the caller's list so the caller can remove them
     * later; call this after all widget calls, since only widgets added by then get handlers.
     */
    public void build(ArrayList<com.google.gwt.event.shared.HandlerRegistration> registrations) {
    	UriTemplateProvider uriTemplateProvider = GWTSystem.get().getUriTemplateProvider();
        UriTemplate uriTemplate = uriTemplateProvider.getUriTemplate(Constants.UriTemplateKeys.USER_INFO.getKey());
        // Falls back to the user image template when no user info template is registered.
        if (uriTemplate == null) {
        	uriTemplate = uriTemplateProvider.getUriTemplate(Constants.UriTemplateKeys.USER_IMAGE.getKey());
        }

        // Replace username into uri
        final SafeUri userAboutInfoHref = UriUtils.fromString(uriTemplate.expand("%40attributes.%40anyAttribute.user",
                username));
        // One command is shared by the handlers of all widgets, so each hover re-fires the same
        // request for this username.
        final SilentGetUserProfileCommand command = new SilentGetUserProfileCommand(userAboutInfoHref);

        final MouseOutHandler mouseOutHandler = new MouseOutHandler() {
            @Override
            public void onMouseOut(final MouseOutEvent event) {
                getUserProfileMouseOutAction(userCard);
            }
        };
        final MouseOutHandler cancelRequest = new MouseOutHandler() {
            @Override
            public void onMouseOut(final MouseOutEvent event) {
                cancelRequest();
            }
        };        
        for (Widget widget : widgets) {
        	if (widget != null) {
	            final MouseOverHandler widgetMouseOverHandler = getUserProfileMouseOverHandler(eventBus, command, userCard, widget);
	            registrations.add(addWidgetMouseOverHandler(widget, widgetMouseOverHandler));
	            registrations.add(addWidgetMouseOutHandler(widget, mouseOutHandler));
	            // Both mouse-out handlers run on the same event: one stops the timer and fades the
	            // callout, the other drops any pending response handler.
	            registrations.add(addWidgetMouseOutHandler(widget, cancelRequest));
        	}
        }
        // Registered once on the target, not once per widget.
        registrations.add(addAttachHandler(target));
    }

    private com.google.gwt.event.shared.HandlerRegistration addAttachHandler(V parentWidget) {
        return parentWidget.addAttachHandler(new AttachEvent.Handler() {
                public void onAttachOrDetach(AttachEvent event) {
                    // Only detach matters here: once the target leaves the page, the callout must
                    // close and any response still on its way must be ignored.
                    if (!event.isAttached()) {
                        getUserProfileMouseOutAction(userCard);
                        cancelRequest();
                    }
                }
            });
    }

    private void cancelRequest() {
        if (responseHandler != null) {
            responseHandler.removeHandler();
            responseHandler = null;
        }
    }

    private com.google.gwt.event.shared.HandlerRegistration addWidgetMouseOverHandler(Widget widget, final MouseOverHandler mouseOverHandler) {
       return widget.addDomHandler(mouseOverHandler, MouseOverEvent.getType());
    }

    private com.google.gwt.event.shared.HandlerRegistration addWidgetMouseOutHandler(Widget widget, final MouseOutHandler mouseOutHandler) {
       return widget.addDomHandler(mouseOutHandler, MouseOutEvent.getType());
    }
    
    private MouseOverHandler getUserProfileMouseOverHandler(
    													    final UIManagerEventBus eventBus, 
    													    final SilentGetUserProfileCommand command, 
    													    final UserProfileCalloutComponent userCard,
    													    final Widget target) {

        final CommandCallbackAdapter<GetUserProfileResponse> responseCallback = new CommandCallbackAdapter<GetUserProfileResponse>() {
            @Override
            public void onSuccess(GetUserProfileResponse result) {
                userCard.show(result.getUserAboutInformation(), target);
            }
        };
        
        final Runnable hoverAction = new Runnable() {
            @Override
            public void run() {
                // Replaces the handler of an earlier request, so only the newest request's
                // response can show the callout.
                if (responseHandler != null) {
                    responseHandler.removeHandler();
                }

                responseHandler = eventBus.addHandler(ResponseEvent.TYPE, getOneTimeResponse(eventBus, command, responseCallback));
                eventBus.fireEvent(command);
            }
        };

        return new MouseOverHandler() {
            @Override
            public void onMouseOver(final MouseOverEvent event) {
                // Order matters: the previously scheduled action is cancelled and the callout
                // hidden before this widget's action is queued. For example, moving from one
                // avatar to another within the delay fires only the second request.
                hoverCardTimer.cancel();
                userCard.hide();
                hoverCardTimer.setAction(hoverAction);
                hoverCardTimer.schedule(HOVER_DELAY);
            }
        };
    }

    private void getUserProfileMouseOutAction(final UserProfileCalloutComponent userCard) {
    	hoverCardTimer.cancel();
    	userCard.fade();
    }
    
    private static class OneTimeResponseHandler extends
            OneTimeCommandResponseHandler<SilentGetUserProfileCommand, GetUserProfileResponse> {

        OneTimeResponseHandler(EventBus eventBus, SilentGetUserProfileCommand cmd,
                CommandCallback<GetUserProfileResponse> callback) {

            // Passes the response class along with the command and callback, binding the
            // superclass to profile responses.
            super(eventBus, cmd, GetUserProfileResponse.class, callback);
        }
    }

    private static OneTimeResponseHandler getOneTimeResponse(UIManagerEventBus eventBus, 
    														 SilentGetUserProfileCommand command,
    														 CommandCallbackAdapter<GetUserProfileResponse> callback) {
        return new OneTimeResponseHandler(eventBus, command, callback);
    }
}
