package com.torneno.gwt.ui.components;

/**
 * What a picker picks: an object of some type, with its id and the name it is shown by.
 */
public interface PickerDescriptor {
  /**
   * Ids are strings; JavaPickerDescriptor.setIdRef turns a type reference into one.
   */
  String getId();

  void setId(String id);

  Long getType();

  void setType(Long type);

  String getDisplay();

  void setDisplay(String display);
}
