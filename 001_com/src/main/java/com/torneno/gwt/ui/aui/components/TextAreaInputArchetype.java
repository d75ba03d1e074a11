/*
 * Declares what a multi-line text input offers: a string value with value-change events, a label
 * id, enabled, read-only and focus control, and key-up, key-down and blur handlers. TextAreaInput
 * implements it.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

public interface TextAreaInputArchetype extends
    HasValue<String>,
    HasValueChangeHandlers<String>,
    HasLabelForId,
    HasEnabled,
    Focusable,
    HasReadOnly,
    HasKeyUpHandlers,
    HasBlurHandlers,
    HasKeyDownHandlers,
    IsFocusable {
}
