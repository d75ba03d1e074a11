package com.torneno.gwt.ui.components;

/**
 * Extends the standard NamedType view interface so that special display
 * attributes may be set, such as whether a value is an array.
 *
 */
public interface DataTypeFieldView extends NamedTypeView {

  /**
   * Set whether the field can have multiple values.
   * @param multiple
   */
  void setMultiple(boolean multiple);
}
