/*
 * Adds reading and writing of the CSS visibility value to the visibility contract.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.dom.client.Style;

public interface HasVisibilityStyle extends HasVisibility {
  void setVisibility(Style.Visibility vis); 
  Style.Visibility getVisibility();
}
