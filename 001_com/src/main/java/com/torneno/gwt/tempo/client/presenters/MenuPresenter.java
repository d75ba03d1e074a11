/*
 * Builds and drives the top navigation menu, whose items, portal applications and user links come
 * from one of two sources: a feed metadata response on the event bus, or a
 * "react.sail.eval-success" DOM event from a React element. The builtMenu flag lets whichever
 * source arrives first build the menu, and the other path is shut out by removing the one-shot bus
 * handler and the DOM listeners. After the build, the TASKS item's title shows the pending task
 * count, which is refreshed from metadata and task count responses and requested again when a
 * social task is broadcast. Menu and account actions go to the place controller, the application
 * entry point or a logout command.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.sail.client.core.bootstrap.SailApplicationEntryPoint;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.commands.BroadcastMessageCommand;
import com.torneno.gwt.tempo.client.commands.BroadcastMessageResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskCountResponse;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.tempo.client.model.PortalApplication;
import com.torneno.gwt.tempo.client.model.SafeFeedLink;
import com.torneno.gwt.tempo.client.model.TempoMenu;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.gwt.tempo.client.views.MenuView;
import com.torneno.gwt.ui.commands.LogoutCommand;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.window.UrlWindowTarget;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MenuPresenter extends PresenterSupport<MenuView> implements MenuView.Presenter {
  private final PlaceController placeController;
  private TempoPlace place;
  /**
   * Registration of the one-shot handler that builds the menu from feed metadata; null when no
   * such handler is registered.
   */
  private HandlerRegistration handler;
  /**
   * Filled while the menu is built; later only the TASKS entry is read, to update its title.
   */
  private final Map<Constants.MenuItem, TempoMenu> menuItemToTempoMenu = Maps.newHashMap();
  private final String userDisplayName;
  private SafeUri userProfileLink;
  private SafeUri userRecordApiLink;
  /**
   * Set once either build path runs; the bus handler and addBuildMenuListeners both check it, so
   * the menu is added only once.
   */
  private boolean builtMenu;
  /**
   * Element whose listeners are removed once the menu is built; stays null if
   * addBuildMenuListeners was never called before the build.
   */
  private JavaScriptObject reactElement;

  @Inject
  public MenuPresenter(MenuView menuView, PlaceController placeController, @Named(value = "userDisplayName") String userDisplayName) {
    super(menuView);
    this.view.setPresenter(this);
    this.placeController = placeController;
    this.userDisplayName = userDisplayName;
  }

  /**
   * Set the {@link TempoPlace} for when it changes location.
   *
   * @param place - {@link TempoPlace} to set the newPlace to
   */
  public void setPlace(TempoPlace place) {
    this.place = place;
    Constants.MenuItem selectedMenuItem = place.getMenuItem();
    view.setSelectedMenuItem(selectedMenuItem);
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    // Drops an earlier build handler, so registering again never leaves two of them live.
    if (handler != null) {
      removeHandler();
    }

    if (!builtMenu) {
      handler = eventBus.addHandler(ResponseEvent.TYPE, new FeedPresenter.GetFeedMetadataResponseHandler() {
        @Override
        public void onSuccess(GetFeedMetadataResponse result) {
          // Guards against the DOM path having built the menu after this handler was registered.
          if (builtMenu) {
            return;
          }
          builtMenu = true;
          if (reactElement != null) {
            removeBuildMenuListeners(reactElement);
          }
          BaseAtomFeed<?> feed = result.getFeed();
          buildTempoMenu(feed.getLink(Constants.LinkRel.ME), feed.getLink(Constants.LinkRel.USER_RECORD), feed.getAvatarLink(), feed.getMenuItems(),
              feed.getApplications(), feed.getTaskCount());
          // Removes itself, so later metadata responses only update the task count.
          removeHandler();
        }

      });
    }

    // Runs for every metadata response. If it fires before the menu is built, there is no TASKS
    // entry yet and the update does nothing; buildTempoMenu applies the count itself.
    eventBus.addHandler(ResponseEvent.TYPE, new FeedPresenter.GetFeedMetadataResponseHandler() {

      @Override
      public void onSuccess(GetFeedMetadataResponse result) {
        updateTaskMenuTitleWithCount(result.getFeed().getTaskCount());
      }
    });

    eventBus.addHandler(ResponseEvent.TYPE, new FeedPresenter.GetTaskCountResponseHandler() {

      @Override
      public void onSuccess(GetTaskCountResponse result) {
        updateTaskMenuTitleWithCount(result.getCount());
      }
    });

    eventBus.addHandler(ResponseEvent.TYPE, new BroadcastHandler() {
      @Override
      public void onSuccess(final BroadcastMessageResponse result) {
        // A new social task changes the task count, so ask for it again
        if (result.getFeedEntry().getCategory() == FeedEntryCategory.SOCIAL_TASK) {
          eventBus.fireEvent(new GetTaskCountCommand());
        }
      }
    });
  }

  /**
   * Called from JavaScript by the eval-success listener. Both arrays are JS arrays of objects with
   * rel, title and href fields, read through MenuItemLink; rel is used only for menu items, to map
   * them to a MenuItem constant.
   */
  private void buildTempoMenuFromFeedMetadata(String userProfileLink, String userRecordApiLink, String avatarLink, JavaScriptObject menuItemLinks,
      JavaScriptObject portalApps, String taskCount) {
    // Set first, so a metadata response that arrives later skips its own build.
    builtMenu = true;
    SafeFeedLink userProfileSafeLink = SafeFeedLink.build("userProfileLink", userProfileLink);
    SafeFeedLink userRecordApiSafeLink = SafeFeedLink.build("userRecordApiLink", userRecordApiLink);
    SafeFeedLink avatarSafeLink = SafeFeedLink.build("avatarLink", avatarLink);
    List<TempoMenu> tempoMenus = new ArrayList<TempoMenu>();
    for (int i = 0; i < getSize(menuItemLinks); i++) {
      MenuItemLink menuItemLink = getMenuLinkAtIndex(menuItemLinks, i).cast();
      Constants.MenuItem menuItem = Constants.MenuItem.getMenuItem(menuItemLink.getRel());
      String href = menuItemLink.getHref();
      String title = menuItemLink.getTitle();
      tempoMenus.add(new TempoMenu(menuItem, title, href));
    }
    List<PortalApplication> portalApplications = new ArrayList<PortalApplication>();
    for (int i = 0; i < getSize(portalApps); i++) {
      MenuItemLink menuItemLink = getMenuLinkAtIndex(portalApps, i).cast();
      String href = menuItemLink.getHref();
      String title = menuItemLink.getTitle();
      portalApplications.add(new PortalApplication(title, href));
    }
    buildTempoMenu(userProfileSafeLink, userRecordApiSafeLink, avatarSafeLink, tempoMenus, portalApplications, taskCount);
    // Uses the element stored by addBuildMenuListeners, so the listener that called this method is
    // the one removed.
    removeBuildMenuListeners(reactElement);
  }

  private void buildTempoMenu(SafeUri userProfileLink, SafeUri userRecordApiLink, SafeUri avatarLink, List<TempoMenu> tempoMenus, List<PortalApplication> applications,
      String taskCount) {
    // user related links
    this.userProfileLink = userProfileLink;
    this.userRecordApiLink = userRecordApiLink;
    view.setAvatar(avatarLink, userDisplayName);

    for (TempoMenu tempoMenu : tempoMenus) {
      // Needs setPlace to have run first, because place is dereferenced here. The item that
      // matches the current place is marked selected before the view adds it.
      boolean isMenuSelected = place.getMenuItem() == tempoMenu.getMenuItem();
      if (isMenuSelected) {
        tempoMenu.setSelected(true);
      }
      view.addMenuItem(tempoMenu);
      // A duplicate menu item replaces the earlier map entry, so only the last one receives task
      // count updates.
      menuItemToTempoMenu.put(tempoMenu.getMenuItem(), tempoMenu);
    }

    view.createNavigationMenu(applications);

    updateTaskMenuTitleWithCount(taskCount);
  }

  /**
   * Maps the menu-navigate event's string to a menu item: "RECORD" and "REPORT" map to RECORDS and
   * REPORTS, and any unknown string falls back to NEWS. The command asks for metadata, and the
   * build handler uses the response if the menu is not built yet.
   */
  private void fireGetFeedMetadataEvent(String menuItem) {
    Constants.MenuItem item;
    switch (menuItem) {
      case "NEWS":
        item = Constants.MenuItem.NEWS;
        break;
      case "TASKS":
        item = Constants.MenuItem.TASKS;
        break;
      case "RECORD":
        item = Constants.MenuItem.RECORDS;
        break;
      case "REPORT":
        item = Constants.MenuItem.REPORTS;
        break;
      case "ACTIONS":
        item = Constants.MenuItem.ACTIONS;
        break;
      default:
        item = Constants.MenuItem.NEWS;
        break;
    }
    eventBus.fireEvent(new GetFeedMetadataCommand(item));
  }

  private void updateTaskMenuTitleWithCount(String count) {
    TempoMenu taskTempoMenu = menuItemToTempoMenu.get(Constants.MenuItem.TASKS);
    if (taskTempoMenu != null && count != null) {
      // The base title comes from the stored TempoMenu, so repeated updates never stack counts;
      // for example, "Tasks" with count "3" becomes "Tasks (3)", and count "0" shows just "Tasks".
      // A null count or a missing TASKS item leaves the view untouched.
      String taskMenuTitle = taskTempoMenu.getTitle() + (count.equals("0") ? "" : " (" + count + ")");
      view.updateTempoMenuText(taskTempoMenu, taskMenuTitle);
    }
  }

  @VisibleForTesting
  protected void removeHandler() {
    // Needs a registered handler; addResponseHandlers checks for null, and the build handler calls
    // this only while its own registration is held.
    handler.removeHandler();
    handler = null;
  }

  @VisibleForTesting
  public void addBuildMenuListeners(JavaScriptObject reactElement) {
    // Ignored after the menu is built, so no listeners are attached that would never be removed.
    if (!builtMenu) {
      this.reactElement = reactElement;
      addEvalSuccessListenerNative(reactElement);
      addGetFeedMetadataListenerNative(reactElement);
    }
  }

  /**
   * The handler function is stored on the element as tempoEvalSuccess, so removeBuildMenuListeners
   * can pass the same reference. A taskCount of 0 is falsy in JavaScript, so it is tested for
   * explicitly and becomes the string "0"; other missing counts become null.
   */
  protected native void addEvalSuccessListenerNative(JavaScriptObject reactElement) /*-{
    var that = this;
    reactElement.addEventListener && reactElement.addEventListener("react.sail.eval-success", reactElement.tempoEvalSuccess = function(e) {
      that.@com.torneno.gwt.tempo.client.presenters.MenuPresenter::buildTempoMenuFromFeedMetadata(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/google/gwt/core/client/JavaScriptObject;Lcom/google/gwt/core/client/JavaScriptObject;Ljava/lang/String;)
          (e.detail.userProfileLink, e.detail.userRecordApiLink, e.detail.avatarLink, e.detail.menuItemsLink, e.detail.portalApps,
              (e.detail.taskCount || e.detail.taskCount == 0) ? '' + e.detail.taskCount : null);
    });
  }-*/;

  /**
   * Forwards the menu item name from the event detail to fireGetFeedMetadataEvent; the function is
   * kept as tempoMenuNavigate so it can be removed later.
   */
  protected native void addGetFeedMetadataListenerNative(JavaScriptObject reactElement) /*-{
    var that = this;
    reactElement.addEventListener && reactElement.addEventListener("react.sail.menu-navigate", reactElement.tempoMenuNavigate = function(e) {
      that.@com.torneno.gwt.tempo.client.presenters.MenuPresenter::fireGetFeedMetadataEvent(Ljava/lang/String;)(e.detail.menuItem);
    });
  }-*/;

  /**
   * Each listener is removed with the handler function the add methods kept on the element.
   */
  protected native void removeBuildMenuListeners(JavaScriptObject reactElement) /*-{
    reactElement.removeEventListener && reactElement.removeEventListener("react.sail.menu-navigate", reactElement.tempoMenuNavigate);
    reactElement.removeEventListener && reactElement.removeEventListener("react.sail.eval-success", reactElement.tempoEvalSuccess);
  }-*/;

  @Override
  public void onMenuAction(TempoMenu tempoMenu) {
    // Records the menu's place before navigating, so the stored place matches where the user is
    // sent.
    place = tempoMenu.getTempoPlace();
    placeController.goTo(place);
  }

  @Override
  public void onProfile() {
    // Uses the user record link stored by buildTempoMenu, which is still null before the menu is
    // built.
    RecordViewPlace.goToDashboardPlace(userRecordApiLink, placeController);
  }

  @Override
  public void onTalsatraDesigner() {
    SailApplicationEntryPoint.goToDesigner(UrlWindowTarget.newWindow());
  }

  @Override
  public void onAdminConsole() {
    SailApplicationEntryPoint.goToAdmin(UrlWindowTarget.newWindow());
  }

  @Override
  public void onQuickAppsDesigner() {
    SailApplicationEntryPoint.goToQuickApps(UrlWindowTarget.newWindow());
  }

  @Override
  public void onCloudDatabase() {
    SailApplicationEntryPoint.goToCloudDatabase(UrlWindowTarget.newWindow());
  }

  @Override
  public void onSystemLogs() {
    SailApplicationEntryPoint.goToSystemLogs(UrlWindowTarget.newWindow());
  }

  @Override
  public void onSite(String siteUrlStub) {
    SailApplicationEntryPoint.goToSite(UrlWindowTarget.newWindow(), siteUrlStub);
  }

  @Override
  public void onSettings() {
    placeController.goTo(TempoSettingsPlace.DEFAULT);
  }

  @Override
  public void onSignOut() {
    eventBus.fireEvent(new LogoutCommand());
  }

  protected native JavaScriptObject getMenuLinkAtIndex(JavaScriptObject menuLinks, int index)  /*-{
    return menuLinks[index];
  }-*/;

  /**
   * Reads the JS length property; it bounds the loops over both link arrays.
   */
  protected native int getSize(JavaScriptObject menuLinks) /*-{
    return menuLinks.length;
  }-*/;

  public interface Factory extends ClientResourceFactory {
    /**
     * @return the menu view
     */
    MenuView getMenuView();
  }

  /**
   * Adapter that matches broadcast message responses; behaviour comes only from the onSuccess
   * override where it is registered.
   */
  private class BroadcastHandler extends CommandCallbackResponseHandlerAdapter<BroadcastMessageCommand, BroadcastMessageResponse> {

    public BroadcastHandler() {
      super(BroadcastMessageResponse.class);
    }
  }

  /**
   * Overlay type over the plain JS link objects; each getter returns null when the object itself
   * is falsy.
   */
  static class MenuItemLink extends JavaScriptObject {
    protected MenuItemLink() {

    }

    public final native String getRel() /*-{
      return this ? this.rel : null;
    }-*/;

    public final native String getTitle() /*-{
      return this ? this.title : null;
    }-*/;

    public final native String getHref() /*-{
      return this ? this.href : null;
    }-*/;
  }
}
