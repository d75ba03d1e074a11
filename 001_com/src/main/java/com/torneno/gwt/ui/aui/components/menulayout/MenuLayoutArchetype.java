package com.torneno.gwt.ui.aui.components.menulayout;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.restorable.HasState;
import com.talsatra.gwt.components.ui.toolbar.ToolbarButton;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.Widget;

/**
 * This is the interface for layouts of Menu elements. These Menus can be
 * displayed either as image header pull down, a header pull down, or a button
 * that drops downs a menu.
 */
public interface MenuLayoutArchetype extends Component, ToolbarButton, HasState<MenuLayoutState> {

  // Whether this menu should show an icon next to each selection.
  boolean WITH_ICON = true;

  /**
   * This is a best effort icon type. Based on the displayAs menu style we
   * may choose to always show the same icon such as a down arrow if it is
   * not a button.
   */
  public static enum IconType {
    /**
     * Order is GEAR, BOLT, ELLIPSIS; code that uses ordinal() or stores the ordinal would change
     * meaning if these were reordered.
     */
    GEAR, BOLT, ELLIPSIS;
  }

  /**
   * This is the presentation style this menu should appear.
   */
  public static enum MenuStyle {
    /**
     * The display style picked through displayAs; it decides whether an IconType or the container
     * icon applies.
     */
    BUTTON, HEADER_PULLDOWN, IMAGE_HEADER_PULLDOWN;
  }

  // Whether this menu should show an icon next to each selection.
  boolean WITHOUT_ICON = false;

  /**
   * This sets the default text and icon for the MenuLayout.
   * 
   * @param containerName
   *          is a string for the default container name
   * @param iconUri
   *          is a safeURI for the default container icon
   * @param withIcon
   *          whether or not an icon should exist at this level
   */
  void setContainerInfo(String containerName, SafeUri iconUri, boolean withIcon);

  /**
   * Sets the default icon of the menu display as if it were a button.
   * 
   * @param icon
   *          is an IconType to be used as the default for the button
   *          preset icon
   */
  void setContainerInfo(IconType icon);

  /**
   * Sets container information such as a containerName.
   * 
   * @param containerName
   *          is a string for a default container name
   */
  void setContainerInfo(String containerName);

  /**
   * This method shows if this object contains icons.
   * 
   * @param iconsPresent
   *          whether icons should be displayed
   */
  void setIconsPresent(boolean iconsPresent);

  /**
   * This method adds a selection option to the menu. This object can be
   * anything, and the icon is hidden if this flag is set.
   * 
   * @param menuItem
   *          is an object that is associated with the menuItem
   * @param isDisabled
   *          whether or not an icon should exist at this level
   */
  void addSelection(Widget menuItem, boolean isDisabled);

  /**
   * Adds an option to the menu the same way addSelection does, but with no disabled flag.
   */
  void addNewWinSelection(Widget option);

  /**
   * This method adds a divider to the menu where this is called.
   */
  void addDivider();

  /**
   * This method removes all current selection options from the menu.
   */
  void removeAll();

  /**
   * This method shows what MenuStyle the containing menu is displaying as.
   * If we choose to display this menu as a button then it will be surrounded
   * within an Aui container unless it is set as an image header dropdown.
   * This button can also have an optional icon to the right side if this is
   * a button.
   * 
   * @param style
   *          is a MenuStyle that describes how this menu should be
   *          displayed
   */
  void displayAs(MenuStyle style);

  /**
   * This method shows if we care about the width of the object for real time
   * cropping and elipsis. This does not change format but will lead to
   * different dom management if we care about the vertical constraints.
   * 
   * @param isConstrained
   *          whether the object is constrained in the y direction
   */
  void setVerticallyConstrained(boolean isConstrained);

  /**
   * using the convention of setTitle and setTooltip, this actually sets the
   * tooltip when hovering over the mouse
   * 
   */
  void setToolTip(String tooltip, ToolTipArchetype.Position position);
}
