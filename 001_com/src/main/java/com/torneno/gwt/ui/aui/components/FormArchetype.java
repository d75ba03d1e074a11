/*
 * Form contract that adds one setter to hide the required-field marker.
 */
package com.torneno.gwt.ui.aui.components;

public interface FormArchetype extends AbstractFormArchetype {

  void setHideRequiredLabel(boolean hideRequiredLabel);
}
