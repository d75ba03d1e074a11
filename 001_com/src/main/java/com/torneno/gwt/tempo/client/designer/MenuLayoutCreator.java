/*
 * Builds a menu widget from a MenuLayout configuration and lets its state be read and restored
 * through HasState. build0 runs in a fixed order. It resolves the style from the foreign style
 * attribute, sets the header for that style and switches the menu to the style. It then turns the
 * configuration's Component entries into widgets and tells the menu whether any item shows an
 * icon. Finally it adds each widget, followed by any divider requested for its position. Style and
 * icon names fall back to defaults when missing or unknown.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.restorable.HasState;
import com.torneno.gwt.tempo.client.designer.link.SafeLinkArchetype;
import com.torneno.gwt.ui.aui.components.menulayout.MenuLayoutArchetype;
import com.torneno.gwt.ui.aui.components.menulayout.MenuLayoutState;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.MenuLayout;
import com.torneno.type.refs.SafeUri;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Handles actual building of the menu layout creator
 * also maintains locations of divider indicies
 */
public class MenuLayoutCreator extends ComponentCreator<MenuLayoutArchetype, MenuLayout> implements HasState<MenuLayoutState> {

  /**
   * Used when the style attribute is absent or names no MenuStyle constant.
   */
  private final static MenuLayoutArchetype.MenuStyle DEFAULT_MENU_TYPE = MenuLayoutArchetype.MenuStyle.BUTTON;
  /**
   * Used for a button menu with empty header text when the icon attribute is absent or invalid.
   */
  private final static MenuLayoutArchetype.IconType DEFAULT_ICON_TYPE = MenuLayoutArchetype.IconType.GEAR;

  /**
   * The widget every build step writes to; injected by the test constructor or created by the
   * public one.
   */
  private MenuLayoutArchetype menu;

  /**
   * Foreign attribute name read by parseMenuStyle to pick the menu style.
   */
  @VisibleForTesting
  final static String STYLE_TAG = "style";
  /**
   * Foreign attribute name read by parseIconType for button menus without text.
   */
  @VisibleForTesting
  final static String ICON_TAG = "icon";

  public MenuLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<MenuLayoutArchetype, MenuLayout> model) {
    this(store, eventBus, model, new com.torneno.gwt.ui.aui.components.menulayout.MenuLayout());
  }

  @VisibleForTesting
  MenuLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<MenuLayoutArchetype, MenuLayout> model, MenuLayoutArchetype menu) {
    super(store, eventBus, model);
    this.menu = menu;
  }

  @Override
  public void build0() {
    MenuLayout config = model.getConfiguration();

    MenuLayoutArchetype.MenuStyle menuStyle = parseMenuStyle(config);
    buildHeader(config, menuStyle);
    menu.displayAs(menuStyle);

    List<Object> contents = config.getContents();
    Component[] components = extractComponents(contents);
    Widget[] widgets = buildWidgetsFromComponents(components);
    // Sets the menu-wide icon flag from all widgets; addWidgetsToMenu separately passes each
    // item's own flag.
    findItemsWithIconsAndUpdateMenu(widgets);
    addWidgetsToMenu(widgets, config);
  }

  /**
   * Check the contents of the Menu Layout for icons, and update the menu as to
   * whether any icons are present or not.
   *
   * @param widgets Widgets to check
   */
  private void findItemsWithIconsAndUpdateMenu(Widget[] widgets) {
    menu.setIconsPresent(containsIcons(widgets));
  }

  /**
   * @return true if menu contents containing icons otherwise false
   */
  private boolean containsIcons(Widget[] widgets) {
    for (Widget w : widgets) {
      if (containsIcon(w)) {
        return true;
      }
    }
    return false;
  }

  @VisibleForTesting
  boolean containsIcon(Widget w) {
    // Only rich text display fields count, and only when their rendered element holds an img. Any
    // other widget type is treated as having no icon.
    return w instanceof RichTextDisplayFieldArchetype && containsIconRichTextDisplayField(w);
  }

  /**
   * Checks the rendered DOM of the rich text display field for an img element.
   *
   * @param rich the rich text display field widget
   * @return true if rich text display field contains icon
   */
  private boolean containsIconRichTextDisplayField(Widget rich) {
    // Searches the widget's current DOM, so the result depends on what the field has already
    // rendered into its element.
    return rich.getElement().getElementsByTagName("img").getLength() > 0;
  }

  private Widget[] buildWidgetsFromComponents(Component[] components) {
    return JsonComponents.widgets(components, MenuLayout.class, store);
  }

  private void addWidgetsToMenu(Widget[] widgets, MenuLayout config) {
    if (null != widgets) {
      addWidgetsToMenu(widgets, insertDividerAfter(config, widgets.length));
    }
  }

  /**
   * Builds one flag per item from the 1-based indices in insertDividerAfter. With 4 items and
   * indices [1, 3], flags 0 and 2 are true, putting dividers after the first and third items. Each
   * index must lie between 1 and itemCount, or the array write throws
   * ArrayIndexOutOfBoundsException. A repeated index just sets the same flag again.
   */
  private boolean[] insertDividerAfter(MenuLayout config, int itemCount) {
    boolean[] after = new boolean[itemCount];

    @SuppressWarnings("unchecked")
    List<Long> indices = (List<Long>) config.getInsertDividerAfter();
    if (null != indices) {
      for (Long index : indices) {
        after[index.intValue() - 1] = true;
      }
    }

    return after;
  }

  private void addWidgetsToMenu(Widget[] widgets, boolean[] dividerAfter) {
    for (int i = 0; i < widgets.length; i++) {
      final Widget w = widgets[i];
      // Link widgets are added as selections that open in a new window and carry no icon flag;
      // every other widget is added with its own icon check.
      if (w instanceof SafeLinkArchetype) {
        menu.addNewWinSelection(w);
      } else {
        menu.addSelection(w, containsIcon(w));
      }
      // The divider follows the widget at the same position, so no divider can come before the
      // first item.
      if (dividerAfter[i]) {
        menu.addDivider();
      }
    }
  }

  /**
   * Only the three known styles set container info. A button shows the header text, or an icon
   * when the text is empty. The two pulldown styles pass text and image URI and differ only in the
   * final flag, which is true for the image variant. A missing image URL becomes an empty URI
   * string.
   */
  private void buildHeader(MenuLayout config, MenuLayoutArchetype.MenuStyle menuStyle) {
    String image = parseUriAsString(config.getHeaderImageUrl());
    String name = Strings.nullToEmpty(config.getHeaderText());

    if (MenuLayoutArchetype.MenuStyle.BUTTON.equals(menuStyle)) {
      if (name.isEmpty()) {
        final MenuLayoutArchetype.IconType iconType = parseIconType(config);
        menu.setContainerInfo(iconType);
      } else
        menu.setContainerInfo(name);
    }
    else if (MenuLayoutArchetype.MenuStyle.HEADER_PULLDOWN.equals(menuStyle))
      menu.setContainerInfo(name, UriUtils.fromString(image), false);
    else if (MenuLayoutArchetype.MenuStyle.IMAGE_HEADER_PULLDOWN.equals(menuStyle))
      menu.setContainerInfo(name, UriUtils.fromString(image), true);
  }

  private String parseUriAsString(SafeUri uri) {
    String uriString = "";
    if (uri != null)
      uriString = uri.getValue();

    return uriString;
  }

  /**
   * Returns the menu style for the given {@link MenuLayout configuration} or the default menu style.
   */
  @VisibleForTesting
  MenuLayoutArchetype.MenuStyle parseMenuStyle(final MenuLayout config) {
    // Matching upper-cases the attribute first: "header_pulldown" selects HEADER_PULLDOWN, while a
    // name with no matching constant fails valueOf and falls back to BUTTON.
    final String menuStyle = config.getForeignAttributes().get(QName.valueOf(STYLE_TAG));

    MenuLayoutArchetype.MenuStyle parsed = DEFAULT_MENU_TYPE;
    if (menuStyle != null) {
      try {
        parsed = MenuLayoutArchetype.MenuStyle.valueOf(menuStyle.toUpperCase());
      } catch (IllegalArgumentException ex) {
        parsed = DEFAULT_MENU_TYPE;
      }
    }

    return parsed;
  }

  /**
   * Parses the icon type for the given {@link MenuLayout configuration} or returns the default icon type.
   */
  @VisibleForTesting
  MenuLayoutArchetype.IconType parseIconType(MenuLayout config) {
    // Resolved the same way as the style: upper-cased, then matched against IconType names, with
    // GEAR when the attribute is absent or matches nothing.
    final String iconType = config.getForeignAttributes().get(QName.valueOf(ICON_TAG));

    MenuLayoutArchetype.IconType parsed = DEFAULT_ICON_TYPE;
    if (iconType != null) {
      try {
        parsed = MenuLayoutArchetype.IconType.valueOf(iconType.toUpperCase());
      } catch (IllegalArgumentException ex) {
        parsed = DEFAULT_ICON_TYPE;
      }
    }

    return parsed;
  }

  /**
   * Keeps only Component entries, in their original order, and drops any other object from the
   * contents.
   */
  private Component[] extractComponents(List<Object> contents) {
    List<Component> components = Lists.newArrayList();
    for (int i = 0; i < contents.size(); i++) {
      Object item = contents.get(i);
      if (item instanceof Component) {
        components.add((Component) item);
      }
    }
    return components.toArray(new Component[0]);
  }

  @Override
  public MenuLayoutArchetype getComponent() {
    return menu;
  }

  @Override
  public MenuLayoutState getState() {
    // State reads and writes go straight to the menu widget; the creator keeps no state of its
    // own.
    return getComponent().getState();
  }

  @Override
  public void setState(MenuLayoutState state) {
    getComponent().setState(state);
  }
}
