package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * A focusable list of selectable items whose value is the 1-based index of the selected item.
 */
public interface SelectableItemListFieldArchetype extends
  Component, HasValue<Integer>, Focusable, IsFocusable  {
  /**
   * The debug id is applied to the inner list panel.
   */
  public static final String SELECTABLE_ITEM_DEBUG_ID = "selectable-item-debug-id";

  /**
   * Each choice becomes a selectable item whose value is its 1-based position.
   */
  public void setChoices(List<String> withChoices);
  /**
   * This clears the selection without firing a change event.
   */
  public void clearValue();
  
  /**
   * Sets the selectable item list field style to use admin console item list style
   */
  public void useAdminConsoleItemListStyle();
}
