/*
 * Declares what a field-wrapped radio group offers the designer: value and per-item access,
 * validation, label and instructions, requiredness, enabled state, focus and blur hooks, secondary
 * actions and a choice-layout setter.
 */
package com.torneno.gwt.tempo.client.designer.radio;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.ui.HasInputElement;
import com.torneno.gwt.ui.aui.HasCheckableItems;
import com.torneno.gwt.ui.aui.components.DynamicUiValidatable;
import com.torneno.gwt.ui.aui.components.HasSecondaryActions;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Beyond RadioGroupArchetype, this adds Validatable, HasRequired, HasLabelAndInstructions,
 * HasTitle and HasSecondaryActions for the surrounding field.
 */
public interface RadioGroupFieldArchetype<T> extends Component,
    IsFocusable,
    HasValue<T>,
    Validatable<T>,
    HasCheckableItems<T>,
    HasLabelAndInstructions,
    HasEnabled,
    HasTitle,
    HasRequired,
    HasBlurHandlers,
    DynamicUiValidatable,
    HasSecondaryActions,
    HasInputElement {

  /** Sets how the choices are laid out. */
  void setChoiceLayout(String choiceLayout);

}
