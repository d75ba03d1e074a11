/*
 * Collects into one contract what a dropdown field must offer, which DropdownInput implements: a
 * value that is a List of T, focus, blur and change handler sources, enabling, selectable items, a
 * label target id, client alignment and visibility.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.torneno.gwt.ui.aui.HasSelectableItems;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasChangeHandlers;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

public interface DropdownInputArchetype<T> extends HasValue<List<T>>, HasClientAlign, HasFocusHandlers, IsFocusable,
    HasBlurHandlers, HasEnabled, HasVisibility, HasSelectableItems<T>, HasChangeHandlers, Focusable, HasLabelForId,
    Component, ContainerIsSelectable {

  /**
   * Number of rows shown; DropdownInput raises values below 5 to 5 for multi-select lists.
   */
  void setVisibleItemCount(int visibleItems);

}
