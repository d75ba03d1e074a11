/*
 * Joins the radio group field contract with help-tooltip support, and redeclares setChoiceLayout
 * for field implementations.
 */
package com.torneno.gwt.tempo.client.designer.radio.radiobutton;

import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.torneno.gwt.tempo.client.designer.radio.RadioGroupFieldArchetype;

public interface RadioButtonGroupFieldArchetype<T> extends RadioGroupFieldArchetype<T>, HasHelpTooltip {
  @Override
  void setChoiceLayout(String name);
}
