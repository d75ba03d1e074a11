package com.torneno.gwt.tempo.client.designer.radio.radiobutton;

import com.torneno.gwt.tempo.client.designer.radio.RadioGroupArchetype;

/**
 * A radio group whose choice layout can be chosen by name.
 */
public interface RadioButtonGroupArchetype<T> extends RadioGroupArchetype<T> {
  void setChoiceLayout(final String name);
}
