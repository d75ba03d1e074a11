package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.PortalApplication;
import com.torneno.gwt.tempo.client.model.TempoMenu;
import com.torneno.gwt.ui.IsView;
import com.torneno.tempo.common.Constants;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.ImplementedBy;

import java.util.List;

/**
 * View for the top bar menu in Tempo.
 */
@ImplementedBy(MenuViewImpl.class)
public interface MenuView extends IsView {
  /**
   * Added to the settings pull-down's style names in the constructor, so markup and tests can find
   * the settings menu by this class.
   */
  static final String SETTINGS_MENU_CLASS_NAME = "settings-pull-down";
  /**
   * Added to the navigation pull-down's style names in the constructor, so markup and tests can
   * find the navigation menu by this class.
   */
  static final String NAVIGATION_MENU_CLASS_NAME = "navigation-pull-down";

  /**
   * Presenter for the top bar
   */
  static interface Presenter {

    /**
     * Called after a top bar item is clicked and the dirty form check has passed; the view has
     * already moved the selected style to that item.
     */
    void onMenuAction(TempoMenu menu);

    void onProfile();
    void onTalsatraDesigner();
    void onAdminConsole();
    void onQuickAppsDesigner();
    void onCloudDatabase();
    void onSystemLogs();
    /**
     * The stub is passed exactly as read from the visible sites JSON; the view does not change it.
     */
    void onSite(String urlStub);
    void onSettings();
    void onSignOut();

  }

  /**
   * Sets the main presenter to which to delegate actions.
   */
  void setPresenter(Presenter presenter);

  /**
   * Sets the avatar url and the tool tip text to the user's display name
   * 
   * @param avatarUrl
   * @param userDisplayName
   */
  void setAvatar(SafeUri avatarUrl, String userDisplayName);
  
  /**
   * Removes all menu items
   */
  void clearMenuItems();
  
  /**
   * Adds a menu item
   * 
   * @param tempoMenu
   */
  void addMenuItem(TempoMenu tempoMenu);
  
  /**
   * Sets the selected menu item.
   * 
   * @param menuItem
   */
  void setSelectedMenuItem(Constants.MenuItem menuItem);
  
  /**
   * Add all of the items to the navigation menu
   * 
   * @param apps
   */
  void createNavigationMenu(List<PortalApplication> apps);
  
  /**
   * If an menu item from the #tempoMenu is on the page, update its text to be #text 
   * 
   * @param tempoMenu
   * @param text
   */
  void updateTempoMenuText(TempoMenu tempoMenu, String text);

}
