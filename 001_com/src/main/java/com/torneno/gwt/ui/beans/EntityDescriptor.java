/*
 * Picker descriptor carrying a boxed Long entity id that can be read and reassigned.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.gwt.ui.components.PickerDescriptor;

public interface EntityDescriptor extends PickerDescriptor {

  Long getEntityId();
  
  void setEntityId(Long entityId);
}
