/*
 * Describes what a time field component must offer: labelled, instruction-bearing, validatable
 * input of wrapped values that can be required, disabled, read-only, focused and given a help
 * tooltip, plus access to its display pattern.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Values are InputValue<T> rather than bare times, so an implementation can carry unparseable text
 * alongside a parsed value, as TimeField does when it builds its read-only text.
 */
public interface TimeFieldArchetype<T> extends Component, IsFocusable, HasLabelAndInstructions,
        HasRequired, HasEnabled, Focusable, HasReadOnly, Validatable<InputValue<T>>, HasValue<InputValue<T>>, HasSafeHtml, HasHelpTooltip {

    /**
     * Returns a {@link String} representation of the pattern used for display.
     */
    String getDisplayPattern();
}
