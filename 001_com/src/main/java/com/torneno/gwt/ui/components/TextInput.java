package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasEmptyText;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.torneno.gwt.ui.HasBorderColor;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.dom.client.HasMouseDownHandlers;
import com.google.gwt.event.dom.client.HasMouseUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/** A string entry field. */
public interface TextInput extends HasValue<String>, HasEnabled, HasClickHandlers, Focusable, HasReadOnly, HasEmptyText,
        Validatable<String>, HasFocusHandlers, HasBlurHandlers, HasKeyDownHandlers, HasKeyUpHandlers,
        HasVisibility, HasMouseDownHandlers, HasMouseUpHandlers, HasValueChangeHandlers<String>,
        HasLabelForId, HasBorderColor, Component, ContainerIsSelectable {

    /**
     * Sets the maximum number of characters that can be entered in the text box.
     *
     * @param length the maximum length in characters
     */
    void setMaxLength(int length);

    void addStyleName(String name);

    void removeStyleName(String name);

    /** Sets the cursor position to the numeric value passed in
     * @param pos the position to set the cursor to; NOT a zero-based pixel offset.
     * position zero is the first position in the text input.
     */
    void setCursorPos(int pos);

    /** Sets whether the value of this text input should be automatically trimmed based on the input.
     * @param autoTrim whether to auto-trim the TextInput value
     */
    void setAutoTrim(boolean autoTrim);
}
