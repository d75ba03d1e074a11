package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Provides functionality common to typed time and text input fields.
 *
 */
public interface TimeInputArchetype<T> extends IsFocusable, HasValue<InputValue<T>>, HasValueChangeHandlers<InputValue<T>>, HasLabelForId, HasEnabled, Focusable, HasReadOnly, HasKeyDownHandlers, HasBlurHandlers {

/**
 * Retrieves the pattern to set and display the time.
 *
 * @return The time display pattern, e.g., hh:mm a
 */
    String getDisplayPattern();

}
