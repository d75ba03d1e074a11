package com.torneno.gwt.ui.aui.focus;

import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.google.gwt.dom.client.Element;

/**
 * This interface defines a way for the ui layer to register foci, or items that
 * can be focused. This includes but is not limited to fields, tabs, and buttons.
 * Please see the implementations for more specific information as to what type of
 * memory exist.
 */
public interface FocusService {

  /**
   * 
   * @param session The session to which this focus belongs
   * @param focus The actual GWT implementation
   * @param focusEl the element to attach CSS styles to reflect this focus change
   */
  void registerFocusable(String session, HasRestorableFocus focus, Element focusEl);
}
