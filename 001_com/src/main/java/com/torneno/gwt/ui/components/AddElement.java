/*
 * Declares a clickable element that handles key presses and whose visibility and text can be set.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;

public interface AddElement extends HasVisibility, HasClickHandlers, HasKeyDownHandlers {
  void setText(String text);
}
