/*
 * Shows one menu of a hierarchical popup as a column of labels, one per node, in a focusable
 * panel. setNodes builds the labels and reports hovers, picks and Escape to the listener the
 * presenter supplies. showAt then places the level, moving it above its position when it would run
 * past the bottom of the window.
 */
package com.talsatra.gwt.components.ui.autosuggest;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;

import java.util.List;

/**
 * One level (menu) of a hierarchical popup: the nodes of one parent. Where the menu does not fit
 * below its position, it is moved up by its own height plus the offset height (the height of what
 * it opens from).
 */
public class HierarchicalPopupLevel<T extends BaseHierarchicalPopupData<T>> extends PopupPanel {
  /** Hears what the user does in the level. */
  interface Listener<T extends BaseHierarchicalPopupData<T>> {
    void onHover(HierarchicalPopupLevel<T> level, T node, Element item);

    void onPick(T node);

    void onClose();
  }

  static final String STYLE = "aui-HierarchicalPopup";
  static final String STYLE_ITEM = "aui-HierarchicalPopup-item";
  static final String STYLE_PARENT = "aui-HierarchicalPopup-parent";
  static final String STYLE_DISABLED = "aui-HierarchicalPopup-disabled";

  /**
   * Height of the item this level opens from; showAt subtracts it, along with the level's own
   * height, when moving the level up.
   */
  private final int offsetHeight;
  private final FocusPanel focusPanel = new FocusPanel();
  private final FlowPanel items = new FlowPanel();

  public HierarchicalPopupLevel(int offsetHeight) {
    super(false, false);
    this.offsetHeight = offsetHeight;
    focusPanel.setWidget(items);
    setWidget(focusPanel);
    setStyleName(STYLE);
  }

  void setNodes(List<T> nodes, final Listener<T> listener) {
    items.clear();
    for (final T node : nodes) {
      final Label item = new Label(node.getLabel());
      item.setStyleName(STYLE_ITEM);
      item.setStyleName(STYLE_PARENT, node.hasChildren());
      styleItem(item, node);
      item.addMouseOverHandler(new MouseOverHandler() {
        @Override
        public void onMouseOver(MouseOverEvent event) {
          listener.onHover(HierarchicalPopupLevel.this, node, item.getElement());
        }
      });
      item.addClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          // Clicking a node that can't be picked acts like hovering it, so a parent opens its
          // children on click too.
          if (node.isSelectable()) {
            listener.onPick(node);
          } else {
            listener.onHover(HierarchicalPopupLevel.this, node, item.getElement());
          }
        }
      });
      items.add(item);
    }
    // Escape asks the listener to close the whole popup, not just this level.
    focusPanel.addKeyDownHandler(new KeyDownHandler() {
      @Override
      public void onKeyDown(KeyDownEvent event) {
        if (event.getNativeKeyCode() == KeyCodes.KEY_ESCAPE) {
          listener.onClose();
        }
      }
    });
  }

  /** Lets a kind of level mark nodes (for example the ones that cannot be picked). */
  protected void styleItem(Label item, T node) {
  }

  void showAt(int left, int top) {
    setPopupPosition(left, top);
    // Shown before measuring, since the level's height is known only once it is attached.
    show();
    int bottom = Window.getScrollTop() + Window.getClientHeight();
    // Example: scroll top 0, client height 600, top 500, level height 200, item height 20. Then
    // 700 > 600 and 500 - 200 - 20 = 280 >= 0, so the level moves to 280. Had the new top been
    // above the scroll top, it would stay put.
    if (top + getOffsetHeight() > bottom && top - getOffsetHeight() - offsetHeight >= Window.getScrollTop()) {
      setPopupPosition(left, top - getOffsetHeight() - offsetHeight);
    }
  }

  void focus() {
    focusPanel.setFocus(true);
  }
}
