/*
 * Contract for setting a component's aria-labelledby value.
 */
package com.torneno.gwt.ui.aui.components;

public interface HasAriaLabelledBy {

  void setAriaLabelledBy(String dataLabelledBy);
}
