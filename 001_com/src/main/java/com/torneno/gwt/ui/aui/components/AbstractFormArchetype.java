/*
 * Contract for a form: a widget container with title, instructions, one button layout and
 * validation messages, which also takes part in resizing and modal dialog placement through the
 * interfaces it extends.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.ui.ModalDialogAware;
import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetype;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.ValidationMessage;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.ProvidesResize;
import com.google.gwt.user.client.ui.RequiresResize;

import java.util.List;

public interface AbstractFormArchetype extends Component, HasWidgets, HasInstructions, HasTitle, ProvidesResize, RequiresResize, HasValidations, ModalDialogAware {

  void setButtons(ButtonLayoutArchetype buttonLayout);

  /**
   * Toggles whether the validation messages are shown, separately from setting them.
   */
  void setValidationsVisibility(boolean visible);

  void setValidations(List<ValidationMessage> validations);
}
