/*
 * Picker descriptor that also exposes a data type's name and namespace.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.gwt.ui.components.PickerDescriptor;

public interface DataTypeDescriptor extends PickerDescriptor {
  
  String getName();
  
  String getNamespace();
}
