/*
 * Base avatar widget that turns clicks and hovers on user-link widgets into presenter calls.
 * initWidget builds one shared click handler and wires hover handlers onto the avatar, and
 * subclasses can reuse both on other widgets that implement HasUserLinks. Hovering schedules a
 * single shared timer which, after a delay, asks the presenter for the hovered user's profile;
 * leaving the source cancels it and fades the callout. showUserProfileCallout anchors the callout
 * to the last hovered widget. The click handler is registered only while the image is clickable
 * and the widget is loaded, and onUnload tears down the timer, callout and presenter.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.ui.event.Events;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.common.types.UserAboutInformation;
import com.torneno.gwt.modules.client.ui.HasUserLinks;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.Avatar;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

public abstract class AbstractAvatarViewImpl<T extends AbstractAvatarView.Presenter> extends Composite implements AbstractAvatarView<T> {
  @UiField
  Avatar avatar;

  /**
   * Supplied by subclasses; onUnload and the hover-out path use it without a null check, so it
   * must be set before the widget is attached or hovered.
   */
  protected UserProfileCalloutComponent  userProfileCallout;
  private UserProfileCalloutTimer        userProfileCalloutShowTimer;
  /**
   * Non-null exactly while the click handler is registered on the avatar, which guards against
   * adding it twice.
   */
  private HandlerRegistration            clickThroughRegistration;
  /**
   * Widget last hovered; showUserProfileCallout anchors the callout to it.
   */
  private UIObject                       mouseOverSource;
  /**
   * Remembers the requested clickable state so onLoad can re-register the click handler that
   * onUnload removed.
   */
  private boolean                        imageClickable;

  protected ClickHandler                 clickThroughHandler;
  protected T                            presenter;
  /**
   * Set true on hover over a user link and false on leaving it; read through
   * shouldShowUserProfile().
   */
  protected boolean                      shouldShowUserProfile;

  @Override
  public void setPresenter(final T presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void initWidget(Widget widget) {
    super.initWidget(widget);

    // Requires avatar to be bound already, since handlers go on it here. The click handler is
    // stored rather than registered so setImageClickable and onLoad control when it is active, and
    // subclasses can attach it to other widgets.
    clickThroughHandler = new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Sources that do not implement HasUserLinks are ignored.
        if (event.getSource() instanceof HasUserLinks) {
          SafeUri userRecordLink = ((HasUserLinks) event.getSource()).getUserRecordApiLink();
          // A null link always goes to the presenter, even on a new-window click; otherwise a new
          // tab opens at the host prefix plus "tempo/" plus the dashboard path, e.g. prefix P and
          // path D give P + "tempo/" + D.
          if (userRecordLink != null && Events.isOpenNewWindowClick(event)) {
            String dashboardUrl = RecordViewPlace.getDashboardUrl(userRecordLink);
            windowOpen(new StringBuilder().append(GWTSystem.get().getHostPrefix()).append("tempo").append("/")
                .append(dashboardUrl).toString(), "_blank", "");
          } else {
            presenter.onClickThrough(userRecordLink);
          }
        }
      }
    };
    avatar.addMouseOutHandler(new MouseOutHandler() {
      @Override
      public void onMouseOut(MouseOutEvent event) {
        onUserProfileMouseOut(event);
      }
    });
    avatar.addMouseOverHandler(new MouseOverHandler() {
      @Override
      public void onMouseOver(MouseOverEvent event) {
        onUserProfileMouseOver(event);
      }
    });
  }

  @Override
  public void showUserProfileCallout(UserAboutInformation userProfile) {
    userProfileCallout.show(userProfile, mouseOverSource);
  }

  protected void onUserProfileMouseOver(MouseOverEvent event) {
    // Only HasUserLinks sources react, and the source is cast to UIObject, so such sources must be
    // widgets. The timer's URI is replaced on each hover, so the presenter receives the stats link
    // of the latest source.
    if (event.getSource() instanceof HasUserLinks) {
      shouldShowUserProfile = true;
      SafeUri userInfoLink = ((HasUserLinks) event.getSource()).getUserStatsLink();
      mouseOverSource = (UIObject) event.getSource();
      getShowTimer(userInfoLink);
      getShowTimer(userInfoLink).schedule(HoverPanelComponent.SHOW_PANEL_DELAY);
    }
  }

  protected void onUserProfileMouseOut(MouseOutEvent event) {
    // Cancels any pending show and fades the callout whether or not it had appeared.
    if (event.getSource() instanceof HasUserLinks) {
      shouldShowUserProfile = false;
      SafeUri userInfoLink = ((HasUserLinks) event.getSource()).getUserStatsLink();
      getShowTimer(userInfoLink).cancel();
      userProfileCallout.fade();
    }
  }

  @Override
  protected void onLoad() {
    super.onLoad();
    // Re-adds the click handler removed by onUnload when the view is shown again; the null check
    // avoids a duplicate when setImageClickable already registered it.
    if (imageClickable && clickThroughRegistration == null) {
      clickThroughRegistration = avatar.addClickHandler(clickThroughHandler);
    }
  }

  @Override
  protected void onUnload() {
    super.onUnload();
    // Cancelling stops a delayed profile request from reaching the presenter after the view is
    // gone.
    if (userProfileCalloutShowTimer != null) {
      userProfileCalloutShowTimer.cancel();
    }
    if (userProfileCallout.isAttached() && userProfileCallout.isVisible()) {
      userProfileCallout.hide();
    }
    // Cleared after the timer is cancelled; the timer keeps its own presenter reference taken when
    // it was created.
    setPresenter(null);
    if(clickThroughRegistration != null) {
      clickThroughRegistration.removeHandler();
      clickThroughRegistration = null;
    }
  }

  /**
   * Lazily creates one timer that is reused for every hover. It captures the presenter present at
   * creation, so later setPresenter calls don't reach it, and the URI is overwritten on each call.
   */
  private Timer getShowTimer(SafeUri uri) {
    if (userProfileCalloutShowTimer == null) {
      userProfileCalloutShowTimer = new UserProfileCalloutTimer(presenter);
    }
    userProfileCalloutShowTimer.setUri(uri);
    return userProfileCalloutShowTimer;

  }

  private class UserProfileCalloutTimer extends Timer {
    private final T presenter;
    private SafeUri uri;

    public UserProfileCalloutTimer(T presenter) {
      this.presenter = presenter;
    }

    public void setUri(SafeUri uri) {
      this.uri = uri;
    }

    @Override
    public void run() {
      presenter.onShowUserProfile(uri);
    }
  }

  @Override
  public void setImageClickable(boolean clickable) {
    // Passing false removes the click handler; repeated true calls keep a single handler.
    imageClickable = clickable;
    // Relies on clickThroughHandler from initWidget, so this must be called after initWidget.
    if(clickable) {
      if (clickThroughRegistration == null) {
        clickThroughRegistration = avatar.addClickHandler(clickThroughHandler);
      }
    } else if (clickThroughRegistration != null) {
      clickThroughRegistration.removeHandler();
      clickThroughRegistration = null;
    }
    avatar.setCursorPointer(clickable);
  }

  public void windowOpen(String uri, String name, String features) {
    WindowOpener.open(uri, name, features);
  }

  /**
   * @return the shouldShowUserProfile
   */
  public boolean shouldShowUserProfile() {
    return shouldShowUserProfile;
  }
}
