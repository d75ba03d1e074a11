package com.torneno.gwt.tempo.client.ui;

import com.torneno.common.types.FollowInformation;
import com.torneno.common.types.UserAboutInformation;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.FollowCommand;
import com.torneno.gwt.tempo.client.commands.FollowResponse;
import com.torneno.gwt.ui.components.PopupPanelFrameDecorator;
import com.torneno.gwt.ui.components.Recyclable;
import com.torneno.gwt.ui.components.UserProfileComponent;
import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;

/**
 * User callout popup showing profile picture, name, username and about information. This supports Arbitrary About fields and
 * Follow/Unfollow UI/logic. A singleton so that the client doesn't have to create an instance of this class for every user in
 * the system. The same instance will be reused for rendering hover behavior.
 * 
 */
@Singleton
public final class UserProfileCalloutComponent extends SimplePanel implements Recyclable {

  protected UserProfileComponent userProfileComponent = new UserProfileComponent();
  private HoverPanelBuilder hoverPanelBuilder;
  private final EventBus eventBus;
  private SafeUri followLink;
  private boolean isFollowing;
  private boolean initialized;
  private boolean isUserVisible;
  private boolean isUserActive = true;
  private HandlerRegistration closeHandler;

  private static UserProfileCalloutComponent instance;

  /**
   * Lazily creates and initializes the one shared callout; synchronized so only one instance is
   * ever built, and later calls ignore the eventBus argument.
   */
  public static synchronized UserProfileCalloutComponent getInstance(EventBus eventBus) {
    if (null == instance) {
      instance = new UserProfileCalloutComponent(eventBus);
      instance.init();
    }
    return instance;
  }

  private UserProfileCalloutComponent(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  public boolean isUserActive() {
    return isUserActive;
  }

  @Override
  public void init() {
    // Guards against registering the follow response and click handlers twice, since init is part
    // of the Recyclable contract and may be called again.
    if (initialized) {
      return;
    }
    initialized = true;
    hoverPanelBuilder = new HoverPanelBuilder().wrappedWidget(userProfileComponent);
    // Any successful FollowResponse on the bus updates this callout, whichever user it currently
    // shows.
    eventBus.addHandler(ResponseEvent.TYPE, new FollowResponseHandler() {
      @Override
      public void onSuccess(FollowResponse result) {
        setFollowInformation(result.getFollowInformation(), isUserActive());
      }
    });
    userProfileComponent.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // The click toggles the follow state: it sends UNFOLLOW when currently following and
        // FOLLOW otherwise, using the link from the last profile shown.
        eventBus.fireEvent(new FollowCommand(followLink,
            isFollowing ? FollowCommand.FollowType.UNFOLLOW : FollowCommand.FollowType.FOLLOW));
      }
    });
  }

  @Override
  public void reset() {
    // Does nothing before init, because hoverPanelBuilder is only set there.
    if (initialized) {
      hoverPanelBuilder.build().hide();
      userProfileComponent.reset();
    }
  }

  private void showRelativeTo(final UIObject target) {
    final HoverPanel hoverPanel = hoverPanelBuilder.build();
    setWidget(hoverPanel);
    
    // Need to wait until that hover panel has attached and popup has had a chance to resize before we can show the popup
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        hoverPanel.showRelativeTo(target);
        setupCloseHandler();
      }
    });
  }
  
	/**
	 * Registers a global preview handler that fades the callout on the first scroll event and then
	 * removes itself.
	 */
	private void setupCloseHandler() {
		// Native event preview is used for browser related events
		// The callout fades as soon as the page scrolls
		closeHandler = Event.addNativePreviewHandler(new Event.NativePreviewHandler() {
			@Override
			public void onPreviewNativeEvent(Event.NativePreviewEvent event) {
				if (Event.ONSCROLL == event.getTypeInt()) {
					fade();
					removeCloseHandler();
				}
			}
		});
	}

	/**
	 * Safe to call repeatedly; clearing the field keeps a second call from removing the handler
	 * again.
	 */
	private void removeCloseHandler() {
		if (closeHandler != null) {
			closeHandler.removeHandler();
			closeHandler = null;
		}
	}

  public void show(UserAboutInformation userProfile, UIObject target) {
    // Widget wants to ensure all its initialization has happened prior to showing itself
    reset();
    setUserAboutInformation(userProfile);
    showRelativeTo(new PopupPanelFrameDecorator(target));
  }

  public void hide() {
    // Throws if called before init, because hoverPanelBuilder is only created there.
    hoverPanelBuilder.build().hide();
    removeCloseHandler();
  }

  public void fade() {
    hoverPanelBuilder.build().fade();
    removeCloseHandler();
  }

  public void setUserAboutInformation(UserAboutInformation userProfile) {
    userProfileComponent.setUserAboutInformation(userProfile);
    // Force the browser to compute the offset height
    userProfileComponent.getElement().getOffsetHeight();
    // Throws if the userProfile username differs in a way that equals rejects; a null userProfile
    // fails here.
    boolean isInSessionProfile =
        AppConfig.create().getUsername().equals(userProfile.getUsername());
    FollowInformation followInformation = userProfile.getFollowInformation();
    isUserVisible = userProfile.isUserVisible();
    isUserActive = userProfile.isActive();
    
    // When the session user views their own profile, do not show the followInformation
    if (null != followInformation && !isInSessionProfile) {
      followLink = UriUtils.fromString(userProfile.getFollowerLink());
      this.setFollowInformation(followInformation, isUserActive);
    }
  }

  private void setFollowInformation(FollowInformation followInformation, boolean isUserActive) {
    this.isFollowing = followInformation.isFollowing();
    userProfileComponent.setFollowInformation(followInformation, isUserVisible, isUserActive);
  }

  private static class FollowResponseHandler extends
      CommandCallbackResponseHandlerAdapter<FollowCommand, FollowResponse> {
    FollowResponseHandler() {
      super(FollowResponse.class);
    }
  }
}
