/*
 * Lets a component be handed the validation messages that apply to it.
 */
package com.torneno.gwt.ui.aui.components;

import com.torneno.type.cdt.ValidationMessage;

import java.util.List;

public interface DynamicUiValidatable {

    void setValidationMessages(List<ValidationMessage> validationMessages);
}
