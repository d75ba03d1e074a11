package com.torneno.gwt.ui.aui.components.menulayout;

import com.talsatra.css.designer.DesignerResources;
import com.talsatra.css.sail.MenuLayoutStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.ListItem;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype.Position;
import com.torneno.gwt.ui.components.AbstractPullDown;
import com.torneno.gwt.ui.components.OrderedListPanel;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Event.NativePreviewEvent;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;
import java.util.Map;

@SailSelectionCompatible(
  documentation = "This component is not actually selectable, as it has style display:inline-block, however, we still need" +
                  " to ensure that clicking in the actionable areas does not trigger selection in any parent containers." ,
  testExpression = "type!MenuLayout(" +
                   "  headerText: \"Menu Layout\"," +
                   "  contents: {" +
                   "    a!dynamicLink(" +
                   "      label: \"linky\"" +
                   "    )" +
                   "  })"
)
public class MenuLayout extends AbstractPullDown implements MenuLayoutArchetype {
  private static final String FONT_AWESOME_GEAR_ICON = "fa-gear";
  private static final String FONT_AWESOME_BOLT_ICON = "fa-bolt";
  private static final String FONT_AWESOME_ELLIPSIS_ICON = "fa-ellipsis-h";
  private static final MenuLayoutArchetype.IconType DEFAULT_ICON = MenuLayoutArchetype.IconType.GEAR;
  private static final MenuLayoutArchetype.MenuStyle DEFAULT_MENU_DISPLAY_STYLE = MenuLayoutArchetype.MenuStyle.BUTTON;
  public static final String MENU_LAYOUT_DEBUG_ID = "menuLayout";
  private static final Map<IconType, String> ICONS = ImmutableMap.of(
    IconType.GEAR, FONT_AWESOME_GEAR_ICON,
    IconType.BOLT, FONT_AWESOME_BOLT_ICON,
    IconType.ELLIPSIS, FONT_AWESOME_ELLIPSIS_ICON
  );

  interface Binder extends UiBinder<HTMLPanel, MenuLayout> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  static final int VERTICALLY_CONSTRAINED_MAX_ITEMS = 10;

  @UiField
  AUIAnchor toggle;

  @UiField
  FlowPanel expandablePanel;

  @UiField
  OrderedListPanel expandable;

  private ListItem selected;

  @UiField
  HTMLPanel container;

  @UiField(provided = true)
  final MenuLayoutStyle menuStyle = SailResources.SAIL_USER_CSS.menuLayout();

  @VisibleForTesting
  Element toggleElement;

  private boolean containerInitialized = false;
  private MenuStyle activeMenuStyle;
  private boolean isVerticallyConstrained = false;

  private String tooltipText;
  private Position tooltipPosition;

  // keys that move the highlight to the next and previous item
  private int nextKeyCode = KeyCodes.KEY_DOWN;
  private int previousKeyCode = KeyCodes.KEY_UP;

  private boolean iconsPresent;


  public MenuLayout() {
    this.initWidget(binder.createAndBindUi(this));
    ensureDebugId(MENU_LAYOUT_DEBUG_ID);

    // The list style is reset on every attach, so the ol never shows bullets or numbers.
    expandable.addAttachHandler((event) -> expandable.getElement().getStyle().setListStyleType(Style.ListStyleType.NONE));
    toggle.addClickHandler(this::mouseClickOpenOrClose);
    toggle.addKeyDownHandler(this::keyboardOpen);
    toggleElement = toggle.getElement();
    // The default style is applied here. Later displayAs calls with the same style are no-ops,
    // because activeMenuStyle is already set.
    displayAs(DEFAULT_MENU_DISPLAY_STYLE);

    // Only the layout itself is selectable, not the menu items inside it
    HighlightHelper.makeSelectable(getElement());
    // The layout element stays selectable while its children do not, so clicks on items do not
    // trigger selection in parent containers.
    HighlightHelper.makeChildrenUnselectable(getElement());

  }

  private void mouseClickOpenOrClose(ClickEvent event) {
    MenuLayoutLogger.mouseClickOpen();
    // A click toggles the menu. When it opens, the first real item is highlighted.
    onOpen(!visible);
  }

  private void keyboardOpen(KeyDownEvent event) {
    if (isOpenMenuKey(event)) {
      // Stops the arrow or Enter key from scrolling the page or activating the anchor before the
      // menu opens.
      event.preventDefault();
      MenuLayoutLogger.keyboardOpen();
      onOpen(true);
    }
  }

  /**
   * Open or close the menu, highlighting the first item when opening.
   */
  private void onOpen(boolean visibility) {
    onOpen(visibility, 0);
  }

  /**
   * Open or close the menu, highlighting the given item when opening.
   */
  private void onOpen(boolean visibility, int itemIndex) {
    updateVisibility(visibility); // This handles close as well
    if (visibility) {
      select(itemIndex);
    }
  }

  /**
   * Return true if the key pressed is down arrow or enter.
   */
  private boolean isOpenMenuKey(KeyDownEvent event) {
    // Only Down and Enter open the menu from the toggle. Up does nothing here.
    return
      event.isDownArrow() ||
      KeyCodes.KEY_ENTER == event.getNativeKeyCode();
  }

  @Override
  protected void onBlur(NativePreviewEvent event) {
    close();
  }

  @Override
  protected void onMouseMove(Element target) {
    findItemAndSelect(target);
  }

  // event target could be the anchor containing the text, the li containing the anchor, or the ol containing the li
  private void findItemAndSelect(Element element) {
    // if the target is not anywhere inside our list, do nothing, otherwise, hopefully only the li under the cursor is highlighted
    // but if not, then keyboard events may select a different item that what the cursor is over currently.
    ListItem selected = findItemOrNull(element);
    if (null != selected) {
      // Note: we only highlight one li at a time even though there can be adjacent divider li's.
      select(selected);
    }
  }

  private ListItem findItemOrNull(Element element) {
    int count = expandable.getWidgetCount();
    for (int i = 0; i < count; i++) {
      ListItem possible = listItemOrNull(i);
      // isOrHasChild matches the li itself or anything inside it, so a target on the inner anchor
      // still resolves to its li.
      if (null != possible && possible.getElement().isOrHasChild(element)) {
        return possible;
      }
    }
    return null;
  }

  @Override
  protected void onClick(NativePreviewEvent event) {
    determineMenuItemAndClickLink(event);
  }

  /**
   * Determine the menu item that was selected and convert to a click event that will activate the inner link
   */
  private void determineMenuItemAndClickLink(NativePreviewEvent event) {
    NativeEvent click = event.getNativeEvent();
    EventTarget target = click.getEventTarget();
    if (Element.is(target)) {
      // The event we wanted to see is captured by us, and we don't want other handlers from seeing an event for a click outside the menu layout.
      // Also fire the non-native event withs the proper target.
      event.cancel();
      mouseFireSelected(event.getNativeEvent(), Element.as(target));
    }
  }

  private void mouseFireSelected(NativeEvent event, Element itemElement) {
    // Target may need to pop up to the parent HasClickHandlers
    ListItem menuItem = findItemOrNull(itemElement);
    // The clicked item becomes the selection even when it is null, for example a click on a
    // divider or outside the list. In that case no click is fired.
    select(menuItem);
    MenuLayoutLogger.mouseSelected(menuItem);
    fireSelected(menuItem, event);
  }

  @Override
  protected void onKeyDown(NativePreviewEvent nativeEvent) {
    NativeEvent event = nativeEvent.getNativeEvent();
    // Tab closes the menu and is not cancelled, so the browser still moves focus as usual.
    if (isTab(event)) {
      // Blur means that the tab switches focus.
      close();
      return;
    }

    // Tell the browser not to propogate the event. Other menu layouts could interpret
    // arrow keys relative to the menu item you're over.
    if (isNext(event)) {
      event.preventDefault();
      nativeEvent.cancel();
      selectNext();
    }
    else if (isPrevious(event)) {
      event.preventDefault();
      selectPrevious();
    }
    else if (isEnter(event)) {
      // Need to fire an event in the menu item
      nativeEvent.cancel();
      keyboardFireSelected(event);
    }
  }

  /*
   * Hit enter key when an item is highlighted, fire an event in that item. An element that
   * is focused with tabbing will not be the item, so simply use the item that
   * is highlighted.
   */
  private void keyboardFireSelected(NativeEvent event) {
    // Enter acts on the highlighted item, not on the focused element. With no highlight, nothing
    // fires.
    final ListItem selected = this.selected;
    MenuLayoutLogger.keyboardSelected(selected);
    fireSelected(selected, event);
  }

  private void fireSelected(ListItem selected, NativeEvent event) {
    if (null != selected) {
      // A real mouse click is forwarded as is. A key event is turned into a synthetic click that
      // keeps its coordinates and modifier keys.
      NativeEvent click = "click".equalsIgnoreCase(event.getType()) ?
        event :
        toClick(event);
      // If we are already on the border of the selector that is a <LI>, we need to search deeper for
      // the first inner <A> to actually make the click on.
      findFirstClickableAndFireClick(selected, click);
    }
  }

  /**
   * Traverses container recursively and backtracks until first clickable
   * found and fires the native click event through DomEvent.
   * @return success
   */
  private boolean findFirstClickableAndFireClick(HasWidgets parent, NativeEvent click) {
    Iterator<Widget> children = parent.iterator();
    while(children.hasNext()) {
      Widget w = children.next();
      if(w instanceof HasClickHandlers) {
        close();
        DomEvent.fireNativeEvent(click, (HasClickHandlers) w);
        return true;
      } else if(w instanceof HasWidgets) {
        if(findFirstClickableAndFireClick((HasWidgets) w, click)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Build a NativeEvent that is a "click"
   */
  private NativeEvent toClick(NativeEvent event) {
    // A detail of 0 means no click count is carried by the synthetic click.
    int detail = 0;
    int screenX = event.getScreenX();
    int screenY = event.getScreenY();
    int clientX = event.getClientX();
    int clientY = event.getClientY();
    boolean ctrlKey = event.getCtrlKey();
    boolean altKey = event.getAltKey();
    boolean shiftKey = event.getShiftKey();
    boolean metaKey = event.getMetaKey();
    return Document.get().createClickEvent(detail, screenX, screenY, clientX, clientY, ctrlKey, altKey, shiftKey, metaKey);

  }

  private void selectNext() {
    MenuLayoutLogger.selectNext();
    select(addWithWrap(selectIndexOrFirst(), NEXT), NEXT);
  }

  private static final int NEXT = 1;
  
  private static final int PREVIOUS = -1;

  private void selectPrevious() {
    MenuLayoutLogger.selectPrevious();
    select(addWithWrap(selectIndexOrFirst(), PREVIOUS), PREVIOUS);
  }

  /**
   * select starting from index, ending if we pass index again or select anything. if nextDelta == 1, then we are looking forward, else backwards
   */
  private void select(int index, int nextDelta) {
    int count = expandable.getWidgetCount();
    int next = index;
    for (int i = 0; i < count; i++) {
      ListItem selected = select(next);
      if (null != selected) {
        break;
      }
      // A slot that yields no real item, such as a divider or an empty li, is skipped by stepping
      // again in the same direction.
      next = addWithWrap(next, nextDelta);
      if (next == index) {
        break;
      }
    }
  }

  /**
   * Build up an index of items we need to select, counts list items, not divs or other presentation elements. If no selection, this will be 0.
   */
  private int selectIndexOrFirst() {
    int index = 0;
    ListItem selected = this.selected;
    if (null != selected) {
      // We want to find the index of our selected item. 
      int count = expandable.getWidgetCount();
      for (int i = 0; i < count; i++) {
        ListItem possible = listItemOrNull(i);
        if (possible == selected) {
          break;
        } else if (null != possible) {
          index++;
        }
      }
    }
    MenuLayoutLogger.selectIndexOrFirst(index);
    return index;
  }

  /**
   * Select the menu item at the given index, counting only real menu items, and highlight its li.
   */
  private ListItem select(int index) {
    MenuLayoutLogger.select(index);
    ListItem selected = findListItemOrNull(index);
    select(selected);
    return selected;
  }

  /**
   * Does not scroll into view. Highlights just the ListItem selected. The inner link will need to respond to a click fired in it to perform a click event.
   */
  private void select(ListItem select) {
    String highlight = menuStyle.highlighted();
    ListItem previous = selected;
    if (previous != select) {
      if (null != previous) {
        previous.removeStyleName(highlight);
      }
      if (null != select) {
        select.addStyleName(highlight);
      }
      selected = select;
    }
    MenuLayoutLogger.select(selected, previous);
  }

  /**
   * Count real menu items, not decorative list elements. Return null if none
   */
  private ListItem findListItemOrNull(int index) {
    int count = expandable.getWidgetCount();
    for (int i = 0, j = 0; i < count; i++) {
      ListItem possible = listItemOrNull(i);
      if (null != possible) {
          if (index == j) {
            return possible;
          }
          j++;
      }
    }
    return null;
  }

  /**
   * Not all Lis in our list has content, lets ignore those guys. Return null if there is no content.
   */
  private ListItem listItemOrNull(int index) {
    ListItem item = null;
    Widget maybe = index >= 0 && index < expandable.getWidgetCount() ? expandable.getWidget(index) : null;
    if (maybe instanceof ListItem) {
      ListItem maybeListItem = (ListItem) maybe;
      if (maybeListItem.hasChildren()) {
        item = maybeListItem;
      }
    }
    return item;
  }

  /**
   * Wraps in both directions over the raw widget count, dividers included. With 5 widgets, index 0
   * plus -1 gives (0 - 1 + 5) % 5 = 4, and index 4 plus 1 gives 0. The count must be non-zero, or
   * the modulo throws ArithmeticException.
   */
  private int addWithWrap(int index, int add) {
    int count = expandable.getWidgetCount();
    return (index + add + count) % count;
  }

  private boolean isTab(NativeEvent event) {
    return KeyCodes.KEY_TAB == event.getKeyCode();
  }

  private boolean isNext(NativeEvent event) {
    return nextKeyCode == event.getKeyCode();
  }

  private boolean isPrevious(NativeEvent event) {
    return previousKeyCode == event.getKeyCode();
  }

  private boolean isEnter(NativeEvent event) {
    return KeyCodes.KEY_ENTER == event.getKeyCode();
  }

  @Override
  public void setContainerInfo(String label, SafeUri imageUri, boolean displayLabelInTooltip) {
    // Each setContainerInfo overload replaces the toggle's contents. Children are cleared only
    // after one of them has run once, so the markup from the template is kept until then.
    clearContainerInfo();
    if (displayLabelInTooltip) {
      // With the label in a tooltip, the image carries it and an empty span is still appended, so
      // the toggle's DOM shape stays the same in both branches.
      appendImage(label, imageUri);
      appendWrappedText("");
    } else {
      appendImage(null, imageUri);
      appendWrappedText(label);
    }
    setContainerInitialized();
  }

  @Override
  public void setContainerInfo(IconType iconType) {
    clearContainerInfo();
    appendIcon(iconType);
    appendDownArrow(true);
    setContainerInitialized();
  }

  @Override
  public void setContainerInfo(String label) {
    clearContainerInfo();
    appendText(label);
    appendDownArrow(false);
    setContainerInitialized();
  }

  private void setContainerInitialized() {
    this.containerInitialized = true;
  }
  
  private void clearContainerInfo() {
    if (containerInitialized) {
      toggleElement.removeAllChildren();
    }
  }
  
  private void appendImage(String label, SafeUri imageUri){
    // A null image URI fails here with NullPointerException, before any element is appended.
    Preconditions.checkNotNull(imageUri); 
    ImageElement iconImg = Document.get().createImageElement();
    toggleElement.appendChild(iconImg);
    iconImg.setSrc(imageUri.asString());
    iconImg.removeAttribute("width");
    iconImg.removeAttribute("height");
    //TODO should really have icon alt text for accessibility
    iconImg.setAlt("User Photo");
    if (!Strings.isNullOrEmpty(label)) {
      // An empty or null label adds no tooltip.
      ToolTip.tagForToolTip(toggleElement, label, Position.BOTTOM, true);
    }
  }
  
  @Override
  public void addSelection(Widget selection, boolean containsIcon) {
    ListItem listItem = createListItem(selection);
    iconAbsentOrPresentStylingAdjustments(listItem, containsIcon);
    addListItem(listItem);
  }

  @Override
  public void addNewWinSelection(Widget selection) {
    ListItem listItem = createListItem(selection);
    // opens in new window
    listItem.addStyleName(menuStyle.newwin());
    iconAbsentOrPresentStylingAdjustments(listItem, false);
    addListItem(listItem);
  }

  /**
   * If there are icons, then some menu items may not have icons. Add a style that indents menu items without icons.
   * If the items do have icons, or there are no icons, then we don't want to add the indentation style
   * @param listItem         the list item that needs to be styled
   * @param containsIcon     whether the list item that we are styling contains an icon
   */
  private void iconAbsentOrPresentStylingAdjustments(ListItem listItem, boolean containsIcon) {
    // The indent for a missing icon applies only when the menu has icons elsewhere, so
    // setIconsPresent must be called before items are added to take effect.
    GwtComponents.addOrRemoveStyle(listItem, menuStyle.itemMissingIcon(), !containsIcon && iconsPresent);
    GwtComponents.addOrRemoveStyle(listItem, menuStyle.itemWithIcon(), containsIcon);
  }

  @Override
  public void addDivider() {
    // A divider is an li with no child widget, so listItemOrNull treats it as not a real item and
    // navigation skips it.
    ListItem listItem = createListItem(null);
    listItem.addStyleName(menuStyle.divider());
    addListItem(listItem);
  }

  @Override
  public void removeAll() {
    expandable.clear();
  }

  @Override
  public void setText(String text) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setIconsPresent(boolean iconsPresent) {
    this.iconsPresent = iconsPresent;
  }

  @Override
  public void addItem(String title, SafeUri href, Command cmd) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void addItem(String title, Command cmd) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setRightAligned() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setVerticallyConstrained(boolean constrained) {
    this.isVerticallyConstrained = constrained;
    if (isVerticallyConstrained) {
      expandable.addStyleName(menuStyle.constrained());
      // Scrolling is turned on only when there are more than 10 widgets, dividers included. Items
      // added later are checked again in addListItem.
      if (expandable.getWidgetCount() > VERTICALLY_CONSTRAINED_MAX_ITEMS) {
        expandable.addStyleName(menuStyle.scroll());
      }
    } else {
      expandable.removeStyleName(menuStyle.constrained());
      expandable.removeStyleName(menuStyle.scroll());
    }
  }

  @Override
  public void setToolTip(String tooltipText, Position tooltipPosition) {
    this.tooltipText = tooltipText;
    this.tooltipPosition = tooltipPosition;
    addToolTip();
  }

  @Override
  protected void close() {
    updateVisibility(false);
  }

  @Override
  protected void updateVisibility(boolean newVisibleState) {
    updateVisibility0(newVisibleState);
  }

  @VisibleForTesting
  void updateVisibility0(boolean newVisibleState) {
    // Returning early when the state is unchanged keeps tooltips, styles and the event handler
    // from being toggled twice.
    if (newVisibleState == this.visible) {
      return;
    }
    visible = newVisibleState;
    if (newVisibleState) {
      MenuLayoutLogger.open();
      removeToolTip();
      container.addStyleName(menuStyle.open());
    } else {
      MenuLayoutLogger.close();
      addToolTip();
      container.removeStyleName(menuStyle.open());
      // Closing also clears the highlighted item, so a reopened menu starts again from the first
      // item.
      select(null);
    }

    // automatically switch alignment to right if necessary
    int browserWindowWidth = Window.getClientWidth();
    int dropdownXCoordinate = container.getElement().getAbsoluteLeft();
    int dropdownWidth = expandable.getElement().getClientWidth();
    // the magic number 1.1 is pretty much arbitrary -- just a cushion to avoid cutting it too close to the edge
    int spaceAvailableToTheRight = browserWindowWidth - dropdownXCoordinate;
    // The dropdown needs 10% spare room. A 200px-wide menu needs at least 220px to its right, or
    // it is right-aligned. The style is only ever added here and never removed on a later open.
    if (spaceAvailableToTheRight < dropdownWidth * 1.1) {
      // not a wide enough screen -- set right alignment
      expandable.addStyleName(menuStyle.rightaligned());
    }
    // This runs after the visible flag has changed, so the preview handler follows the new open or
    // closed state.
    updateEventHandler();
  }

  @Override
  @VisibleForTesting
  protected ListItem createListItem(Widget selection) {
    return super.createListItem(selection);
  }

  @Override
  public void displayAs(MenuStyle menuStyle) {
    // Null falls back to the BUTTON style.
    if (menuStyle == null) {
      menuStyle = DEFAULT_MENU_DISPLAY_STYLE;
    }
    if (menuStyle.equals(activeMenuStyle)) {
      return;
    }
    // The default styles are always applied first. The header variants only replace some classes
    // on top of them, which keeps switching back to BUTTON consistent.
    setDefaultStyles();
    if (isMenuStyleHeaderPullDown(menuStyle)) {
      setHeaderStyles();
    }
    activeMenuStyle = menuStyle;
  }

  public boolean isMenuStyleHeaderPullDown(MenuStyle menuStyle) {
    return MenuStyle.HEADER_PULLDOWN.equals(menuStyle) || MenuStyle.IMAGE_HEADER_PULLDOWN.equals(menuStyle);
  }

  @VisibleForTesting
  void setDefaultStyles() {
    container.setStyleName(menuStyle.pulldown_btn());
    toggle.setStyleName(menuStyle.dropdownToggle());
    toggle.addStyleName(menuStyle.menuButton());
    toggle.addStyleName(menuStyle.flat());
    toggle.addStyleName(menuStyle.pulldown());
    toggle.addStyleName(menuStyle.withlabel());
    expandable.setStyleName(menuStyle.dropdownMenu());
    expandable.addStyleName(menuStyle.link());
    expandable.addStyleName(menuStyle.flat());
  }

  @VisibleForTesting
  void setHeaderStyles() {
    container.setStyleName(menuStyle.designer_account());
    toggle.setStyleName(menuStyle.dropdownToggle());
    expandable.removeStyleName(menuStyle.link());
  }

  public void styleForToolbar() {
    resetContainerIfNotToolbarCompatible();
    displayAs(MenuStyle.BUTTON);
  }

  private void resetContainerIfNotToolbarCompatible() {
    // A header pulldown toggle may hold an image or text, so it is reset to the gear icon before
    // the layout is used as a toolbar button.
    if (isMenuStyleHeaderPullDown(activeMenuStyle)) {
      setContainerInfo(DEFAULT_ICON);
    }
  }

  private void appendText(String label) {
    // This replaces the toggle's whole inner text. Null becomes an empty string.
    toggleElement.setInnerText(Strings.nullToEmpty(label));
  }
  
  private void appendWrappedText(String label) {
    SpanElement widgetLabel = Document.get().createSpanElement();
    widgetLabel.setInnerText(Strings.nullToEmpty(label));
    toggleElement.appendChild(widgetLabel);
  }

  private void appendIcon(IconType iconType) {
    if (iconType != null) {
      Element icon = Document.get().createElement("i");
      // The icon type must be one of GEAR, BOLT or ELLIPSIS. A null type adds no icon at all.
      icon.addClassName(ICONS.get(iconType));
      icon.addClassName(menuStyle.fa());
      toggleElement.appendChild(icon);
    }
  }

  /** Append down arrow to element, dimmed if requested. */
  private void appendDownArrow(boolean isDimmed) {
    ImageElement downArrow = Document.get().createImageElement();
    toggleElement.appendChild(downArrow);
    downArrow.setSrc(DesignerResources.SAIL_DESIGNER_CSS.downArrow().getSafeUri().asString());
    downArrow.removeAttribute("width");
    downArrow.removeAttribute("height");
    if (isDimmed) {
      downArrow.setClassName(menuStyle.dimmed());
    }
  }

  private void addListItem(ListItem listItem) {
    expandable.add(listItem);
    if (isVerticallyConstrained) {
      // Add/remove scroll class on item add
      if (expandable.getWidgetCount() > VERTICALLY_CONSTRAINED_MAX_ITEMS) {
        expandable.addStyleName(menuStyle.scroll());
      } else {
        expandable.removeStyleName(menuStyle.scroll());
      }
    }
  }

  private void addToolTip() {
    if (tooltipText != null && tooltipPosition != null) {
      ToolTip.tagForToolTip(this, tooltipText, tooltipPosition);
    }
  }

  private void removeToolTip() {
    ToolTip.removeToolTip(this);
  }

  @Override
  public MenuLayoutState getState(){
    // While closed, the selection index is reported as Integer.MIN_VALUE. That value gives null
    // from listItemOrNull, so restoring a closed state never selects anything.
    int possibleSelectedItemIndex = visible ? findIndexOfSelected() : Integer.MIN_VALUE;
    MenuLayoutState state = new MenuLayoutState(visible, possibleSelectedItemIndex);
    MenuLayoutLogger.getState(state);
    return state;
  }

  private int findIndexOfSelected() {
    int index = -1;
    ListItem selected = this.selected;
    if (null != selected) {
      // This is a raw widget index, so dividers are counted in it.
      index = expandable.getWidgetIndex(selected);
    }
    return index;
  }

  @Override
  public void setState(MenuLayoutState state) {
    MenuLayoutLogger.setState(state);
    // If the saved item no longer exists, the menu stays as it was and only focus is restored.
    if (state.open) {
      if (!openAndSelectIfItemExists(state.selected)) {
        giveFocus();
      }
    } else {
      close();
    }
  }

  private boolean openAndSelectIfItemExists(int itemIndex) {
    ListItem item = listItemOrNull(itemIndex);
    if (null != item) {
      updateVisibility(true);
      select(item);
    }
    return null != item;
  }
  
  /**
   * Focus goes to the layout's root element because the list itself cannot take focus. This always
   * returns true.
   */
  private boolean giveFocus() {
    MenuLayoutLogger.giveFocus();
    getElement().focus(); // Cannot focus the expandable list since it is not focusable, need the container.
    return true;
  }
}
