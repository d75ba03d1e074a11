package com.talsatra.gwt.components.archetype;

import com.google.gwt.user.client.ui.IsWidget;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;

/**
 * The layout of a field: label, instructions, input.
 */
public interface FieldLayoutArchetype extends IsWidget, HasLabelAndInstructions {
  void setSelectable(boolean selectable);
}
