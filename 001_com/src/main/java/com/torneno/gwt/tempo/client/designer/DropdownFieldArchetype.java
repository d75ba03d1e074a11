/*
 * Combines the many widget contracts that a designer dropdown field must meet into a single type:
 * a value held as a List<T>, selectable items, focus, validation, labels and instructions,
 * enabled, read-only and required states, alignment, blur handling, secondary actions and a help
 * tooltip. DropdownField implements it.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.talsatra.gwt.components.ui.HasInputElement;
import com.torneno.gwt.ui.aui.HasSelectableItems;
import com.torneno.gwt.ui.aui.components.DynamicUiValidatable;
import com.torneno.gwt.ui.aui.components.HasSecondaryActions;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

public interface DropdownFieldArchetype<T> extends
		Component,
		IsFocusable,
		HasValue<List<T>>,
		Validatable<List<T>>,
		HasSelectableItems<T>,
		Focusable,
		HasLabelAndInstructions,
		HasEnabled,
		HasTitle,
		HasRequired,
		HasBlurHandlers,
		DynamicUiValidatable,
		HasClientAlign,
		HasInputElement,
    HasReadOnly,
		HasSecondaryActions,
    HasHelpTooltip {
	
	/**
	 * The one method declared here rather than inherited; DropdownField passes it to its input.
	 */
	void setVisibleItemCount(int visibleLines);
}
