/*
 * Combines the rich-text display field type with a typed value, validation, a required flag,
 * dynamic UI validation, and a label and instructions, adding no methods.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasRequired;
import com.torneno.gwt.ui.aui.components.DynamicUiValidatable;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.gwt.user.client.ui.HasValue;

public interface MobileOnlyValidatableFieldArchetype<T> extends RichTextDisplayFieldArchetype, HasValue<T>,
	Validatable<T>, HasRequired, DynamicUiValidatable, HasLabelAndInstructions {

}
