/*
 * Contract for an editable date widget: it holds an InputValue<T> and fires value-change events
 * for it, can be aligned, enabled, focused, selected within a container and made read-only, can be
 * targeted by a label's id, reports key-down and blur events, and gives the date pattern it
 * displays.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

public interface DateInputArchetype<T> extends IsFocusable,
HasValue<InputValue<T>>,
HasClientAlign,
HasValueChangeHandlers<InputValue<T>>,
HasLabelForId,
HasEnabled,
Focusable,
HasReadOnly,
ContainerIsSelectable,
HasKeyDownHandlers,
HasBlurHandlers {
    String getDisplayPattern();
}
