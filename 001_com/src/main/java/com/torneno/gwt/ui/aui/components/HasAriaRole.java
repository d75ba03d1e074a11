/*
 * Contract for setting the ARIA role attribute of a component.
 */
package com.torneno.gwt.ui.aui.components;

public interface HasAriaRole {

  void setAriaRole(String role);
}
