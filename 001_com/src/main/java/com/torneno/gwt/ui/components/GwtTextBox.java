/*
 * Describes a text box as a string value holder with styles, read-only and enabled state, mouse
 * down and up events and a border colour.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.HasReadOnly;
import com.torneno.gwt.ui.HasBorderColor;
import com.torneno.gwt.ui.HasStyles;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.HasMouseDownHandlers;
import com.google.gwt.event.dom.client.HasMouseUpHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * GWT TextBox wrapper.
 */
public interface GwtTextBox extends HasValue<String>, HasStyles, HasReadOnly, HasEnabled, HasMouseDownHandlers, HasMouseUpHandlers, HasBorderColor  {
  /**
   * Gives direct access to the underlying DOM element.
   */
  Element getElement();
}
