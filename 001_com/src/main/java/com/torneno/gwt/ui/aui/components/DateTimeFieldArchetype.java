/*
 * Contract of a date-time field: like the date field's, but its value is a DateTimeInputValue<T>,
 * it has no Focusable, client alignment or value-type-info capabilities, and it gives separate
 * patterns for the date and time parts.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

public interface DateTimeFieldArchetype<T> extends
        Component,
        IsFocusable,
        HasLabelAndInstructions,
        HasRequired,
        HasEnabled,
        HasReadOnly,
        Validatable<DateTimeInputArchetype.DateTimeInputValue<T>>,
        HasValue<DateTimeInputArchetype.DateTimeInputValue<T>>,
        HasSafeHtml,
        DynamicUiValidatable,
        HasSecondaryActions,
        HasKeyDownHandlers,
        HasBlurHandlers,
        HasHelpTooltip {
    /**
     * DateTimeField answers both pattern getters from its DateTimeInput.
     */
    String getTimeDisplayPattern();

    String getDateDisplayPattern();

}
