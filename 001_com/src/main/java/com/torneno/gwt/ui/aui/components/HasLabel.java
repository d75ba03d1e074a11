/*
 * Contract for setting the visible label text of a component.
 */
package com.torneno.gwt.ui.aui.components;

public interface HasLabel {

  void setLabel(String label);
}
