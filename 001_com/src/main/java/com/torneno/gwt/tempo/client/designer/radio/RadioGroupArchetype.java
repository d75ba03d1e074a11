package com.torneno.gwt.tempo.client.designer.radio;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.talsatra.gwt.components.ui.HasInputElement;
import com.torneno.gwt.ui.aui.HasCheckableItems;
import com.torneno.gwt.ui.aui.components.HasAriaLabelledBy;
import com.torneno.gwt.ui.aui.components.HasAriaRole;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * A checkable list archetype that only allows a single checkable item to be checked at once.
 *
 * @param <T> the java type of the value stored in each item
 *
 */
public interface RadioGroupArchetype<T> extends
    Component,
    IsFocusable,
    HasValue<T>,
    HasCheckableItems<T>,
    HasEnabled,
    HasVisibility,
    HasBlurHandlers,
    ContainerIsSelectable,
    HasAriaLabelledBy,
    HasAriaRole,
    HasInputElement {

  /** Sets how the choices are laid out. */
  void setChoiceLayout(String choiceLayout);

}
