/*
 * Joins the grid contract with label, instruction, required and validation-style support for grids
 * used as form fields, adding fixHeaders and restating three inherited methods.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.framework.HasValidationStyle;

public interface FlexLayoutDataGridFieldArchetype<T> extends FlexLayoutDataGridArchetype<T>, HasLabelAndInstructions, HasRequired, HasValidationStyle {
  public void fixHeaders();

  public void flush();

  public void useStyleFlush();

  public void useStyleNoWrap();
}
