/*
 * Contract of a date field as other code sees it: a focusable, labelled, requirable, enableable
 * and read-only-capable component whose value is an InputValue<T>. It validates that value, can be
 * aligned, carries a ValueTypeInfo, accepts secondary actions and help tooltips, and reports
 * key-down and blur events.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.torneno.uidesigner.conf.type.HasValueTypeInfo;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

public interface DateFieldArchetype<T> extends
        Component,
        IsFocusable,
        HasLabelAndInstructions,
        HasRequired,
        HasEnabled,
        Focusable,
        HasReadOnly,
        Validatable<InputValue<T>>,
        HasValue<InputValue<T>>,
        HasClientAlign,
        HasSafeHtml,
        HasValueTypeInfo<InputValue<T>>,
        DynamicUiValidatable,
        HasSecondaryActions,
        HasKeyDownHandlers,
        HasBlurHandlers,
        HasHelpTooltip {
    /**
     * The date pattern shown to the user; DateField answers with its input's pattern.
     */
    String getDisplayPattern();
}
