package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.suggest.RecordPickerItem;
import com.talsatra.gwt.components.ui.suggest.RecordPickerItemImpl;
import com.talsatra.gwt.components.ui.suggest.Selection;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.IsSilentCommand;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.commands.RecordFollowEventHandler;
import com.torneno.gwt.tempo.client.commands.RecordFollowResponse;
import com.torneno.gwt.tempo.client.model.RecordPropertiesLink;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * Presents a record tag with a dynamic hovering card and deep links
 * to individual record views within the Record app.
 */
public class RecordTagPresenter extends SimplePanel {

  /**
   * Template variable name passed to the follow URI template; it must match the variable name
   * inside that template or the opaque id is not substituted.
   */
  private static final String OPAQUE_RECORD_ID_KEY = "%40attributes.%40anyAttribute.opaqueId";
  private RecordPickerItemImpl recordPickerItem = null;
  private final PlaceController placeController;
  private final RecordPropertiesLink recordPropertiesLink;
  private final EventBus eventBus;
  private final SecurityProvider securityProvider;
  /**
   * Marker href meaning there is nothing to navigate to; a click on a tag with this href, or with
   * no href at all, does nothing.
   */
  private static final String EMPTY_HREF = "#";
  private HandlerRegistration responseHandlerRegistration;
  private HandlerRegistration followEventHandlerRegistration;
  private RecordCardPresenter recordCardPresenter;

  /**
   * Creates a presenter for a record tag with an attached hovering card
   *
   * @param placeController
   * @param recordPropertiesLink link to retrieve record properties
   * @param eventBus
   * @param securityProvider
   */
  public RecordTagPresenter(PlaceController placeController, RecordPropertiesLink recordPropertiesLink, EventBus eventBus, SecurityProvider securityProvider) {
    this.placeController = placeController;
    this.recordPropertiesLink = recordPropertiesLink;
    this.eventBus = eventBus;
    this.securityProvider = securityProvider;
  }

  /**
   * Provide an overridable hook for testing.
   *
   * @param isFollowing
   * @param target
   * @return An empty RecordCardPresenter
   */
  @VisibleForTesting
  public RecordCardPresenter createThing(boolean isFollowing, Selection<RecordPickerItem> target) {
    return new RecordCardPresenter(placeController, recordPropertiesLink, isFollowing, target,
        eventBus, securityProvider);
  }

  /**
   * Build the record tag presenter. A deep link is created also if the
   * record is available to the user or not, as long as the url exists.
   */
  public void build() {
    final SafeUri href = recordPropertiesLink.getHref();
    String recordName = recordPropertiesLink.getRecordName();
    String recordNameWithTypeName = recordPropertiesLink.getRecordNameWithTypeName();

    Runnable clickHandler = new Runnable() {

      @Override
      public void run() {
        // Only a real link navigates; a null href or the bare "#" marker leaves the user where
        // they are.
        if (href != null && !href.asString().equals(EMPTY_HREF)) {
          // A pending card timer is cancelled first so the hover card does not pop up after the
          // user has already left for the record view.
          if (recordCardPresenter != null) {
            recordCardPresenter.cancelShowTimer();
          }
          // The place token must be relative, so the host prefix is removed from the start of the
          // absolute href; only its first occurrence is replaced.
          String hrefString = href.asString().replaceFirst(GWTSystem.get().getHostPrefix(), "");
          placeController.goTo(new RecordViewPlace(hrefString, RecordDashboardViewTab.Tabs.SUMMARY));
        }
      }
    };

    // Runs on every mouse-over, so each hover can fire a new follow-status request and register
    // new handlers.
    RecordPickerItem.MouseOverHandler mouseOverHandler = new RecordPickerItem.MouseOverHandler() {
      Selection<RecordPickerItem> target;

      @Override
      // Show the popup upon mouse over
      public void run() {
        final String opaqueId = recordPropertiesLink.getOpaqueRecordInstanceId();
        // If the record is deleted
        if (opaqueId == null) { // If the tooltip is provided by the system then it's a deleted record
          recordPickerItem.getTooltipContainer().setTooltip(recordPickerItem.getTooltip());
          ToolTip.showTooltipUntilMouseOut(recordPickerItem.getTooltipContainer().getLabel().getElement());
        } else if (recordPropertiesLink.isRuleBacked()) {
          recordPickerItem.getTooltipContainer().setTooltip(recordPickerItem.getTooltip());
          ToolTip.showTooltipUntilMouseOut(recordPickerItem.getTooltipContainer().getLabel().getElement());
        } else {
          RecordFollowCommand followCmd = new RecordFollowCommand(
              getFollowerLink(opaqueId),
              RecordFollowType.STATUS
          );

          CommandCallbackAdapter<RecordFollowResponse> handler = new CommandCallbackAdapter<RecordFollowResponse>() {
            @Override
            public void onSuccess(RecordFollowResponse result) {
              // Only STATUS responses build the card; other follow types only remove the handler.
              if (result.getFollowType() == RecordFollowType.STATUS) {
                boolean isFollowing = result.getFollowInformation().isFollowing();
                // A card is still shown for an unavailable record if the user follows it, so they
                // can still unfollow it.
                if (!recordPropertiesLink.isRecordAvailable() && !isFollowing) {
                  // If the user is not following a record and they don't have access, show a tooltip instead
                  setRecordPickerTooltip();
                } else {
                  // Create the hovering card with popup functionality and
                  // append these components below the record label
                  recordCardPresenter = createThing(isFollowing, target);
                  recordCardPresenter.build();
                  // The card is attached hidden and shown only when the show timer fires, so a
                  // quick mouse-out can cancel it.
                  setWidget(recordCardPresenter.getRecordCardPanel());
                  recordCardPresenter.getRecordCardPanel().hide();

                  // Starts the timer to show the popup
                  recordCardPresenter.startShowTimer();
                }
              }
              // Remove the event handler as soon as the request is completed
              followEventHandlerRegistration.removeHandler();
            }

            @Override
            public void onFailure(Class<RecordFollowResponse> responseClass, ErrorCodeException e) {
              // Remove the event handler after the request fails
              followEventHandlerRegistration.removeHandler();
              super.onFailure(responseClass, e);
            }
          };

          // Register a one-time handler for the follow status response
          responseHandlerRegistration = eventBus.addHandler(
              ResponseEvent.TYPE, getOneTimeResponse(followCmd, handler));

          // The command handler is also registered before firing, because firing with no handler
          // would send no request.
          followEventHandlerRegistration = eventBus.addHandler(
              RecordFollowCommand.TYPE, new RecordFollowEventHandler(eventBus, securityProvider, TempoInjector.INJECTOR.getCurrentLocaleName()));

          eventBus.fireEvent(followCmd);
        }
      }

      public void setHoverTarget(Selection<RecordPickerItem> target) {
        this.target = target;
      }

      public Selection<RecordPickerItem> getHoverTarget() {
        return target;
      }

    };

    // Removing both registrations here stops a response that arrives after mouse-out from building
    // a card; a null check covers mouse-out before any hover.
    Runnable mouseOutHandler = new Runnable() {
      @Override
      public void run() {
        // Remove event handlers
        if (responseHandlerRegistration != null) {
          responseHandlerRegistration.removeHandler();
        }
        if (followEventHandlerRegistration != null) {
          followEventHandlerRegistration.removeHandler();
        }

        // Cancel timer and fade hovering card out
        if (recordCardPresenter != null) {
          recordCardPresenter.cancelShowTimer();
          recordCardPresenter.getRecordCardPanel().fade();
        }
      }
    };

    // The item is created only in build(), so getComponent() and the tooltip helpers return or use
    // null until build() has run.
    recordPickerItem = new RecordPickerItemImpl(recordName, recordNameWithTypeName,
        href, clickHandler,
        recordPropertiesLink.isRecordAvailable(), recordPropertiesLink.isRuleBacked(), mouseOverHandler, mouseOutHandler);
  }

  /**
   * Set tooltip containing help text when a user does not have access to a record
   */
  @VisibleForTesting
  public void setRecordPickerTooltip() {
    recordPickerItem.getTooltipContainer().setTooltip(recordPickerItem.getTooltip());
    ToolTip.showTooltipUntilMouseOut(recordPickerItem.getTooltipContainer().getLabel().getElement());
  }

  /**
   * A response handler for a follow request
   */
  public static class OneTimeResponseHandler extends OneTimeCommandResponseHandler<RecordFollowCommand, RecordFollowResponse> {

    /**
     *
     * Constructs a one time response handler
     *
     * @param eventBus
     * @param cmd
     * @param callback provides the handler for the appropriate response type
     */
    OneTimeResponseHandler(EventBus eventBus, RecordFollowCommand cmd,
        CommandCallback<RecordFollowResponse> callback) {
      super(eventBus, cmd, RecordFollowResponse.class, callback);
    }
  }

  /**
   * @return oneTimeResponse  returns a handler which is registered for response on {@link ResponseEvent} event of {@link RecordFollowResponse}.
   */
  @VisibleForTesting
  public OneTimeResponseHandler getOneTimeResponse(RecordFollowCommand command, CommandCallbackAdapter<RecordFollowResponse> callback) {
    // Returns a new handler on each call; each follow request is matched with its own handler.
    return new OneTimeResponseHandler(eventBus, command, callback);
  }

  public RecordPickerItem getComponent() {
    return recordPickerItem;
  }

  /**
   * @param recordInstanceOpaqueId UUID for the record instance
   * @return link to follow or unfollow a record
   */
  public static SafeUri getFollowerLink(String recordInstanceOpaqueId) {
    // Expands the record-follow URI template with the opaque id substituted for
    // OPAQUE_RECORD_ID_KEY.
    UriTemplateProvider provider = GWTSystem.get().getUriTemplateProvider();
    UriTemplate recordFollowTemplate = provider.getUriTemplate(
        Constants.UriTemplateKeys.RECORD_FOLLOW_TEMPLATE.getKey());
    String followHref = recordFollowTemplate.expand(
        OPAQUE_RECORD_ID_KEY, recordInstanceOpaqueId);
    return UriUtils.fromString(followHref);
  }

  public static class RecordFollowCommand extends CommandSupport<RecordFollowCommand, RecordFollowResponse> implements
    IsSilentCommand {

    /**
     * One shared event type for all follow commands; the command handler registered in the
     * mouse-over handler listens on this type.
     */
    public static final GwtEvent.Type<CommandEventHandler<RecordFollowCommand>> TYPE = newType();

    private final SafeUri followUri;
    private final RecordFollowType type;

    public RecordFollowCommand(SafeUri followLink, RecordFollowType type) {
      super(RecordFollowResponse.class);
      this.followUri = followLink;
      this.type = type;
    }

    public SafeUri getHref() {
      return followUri;
    }

    public RecordFollowType getType() {
      return type;
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<RecordFollowCommand>> getAssociatedType() {
      return TYPE;
    }
  }

  public static class RecordFollowResponseHandler extends CommandCallbackResponseHandlerAdapter<RecordFollowCommand, RecordFollowResponse> {
    RecordFollowResponseHandler() {
      super(RecordFollowResponse.class);
    }
  }

  public enum RecordFollowType {
    /**
     * STATUS only asks whether the user follows the record; FOLLOW and UNFOLLOW change it.
     */
    FOLLOW, UNFOLLOW, STATUS
  }

}
