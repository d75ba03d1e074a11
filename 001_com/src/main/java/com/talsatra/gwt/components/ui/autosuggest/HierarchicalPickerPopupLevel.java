package com.talsatra.gwt.components.ui.autosuggest;

import com.google.gwt.user.client.ui.Label;

/**
 * A level of a picker's hierarchical popup: nodes that cannot be picked are shown disabled.
 */
public class HierarchicalPickerPopupLevel<T extends BaseHierarchicalPopupData<T>> extends HierarchicalPopupLevel<T> {
  public HierarchicalPickerPopupLevel(int offsetHeight) {
    super(offsetHeight);
  }

  @Override
  protected void styleItem(Label item, T node) {
    // Parents stay enabled even when they are not selectable, because hovering or clicking them
    // must still open their level.
    item.setStyleName(STYLE_DISABLED, !node.isSelectable() && !node.hasChildren());
  }
}
