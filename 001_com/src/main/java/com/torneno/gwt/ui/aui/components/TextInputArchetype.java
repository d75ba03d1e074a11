/*
 * Defines the combined capability contract for a string text input, so one type can stand for any
 * widget that holds a String value, reports value changes, takes key, blur and focus handlers, and
 * supports enable, read-only, label linking and alignment.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyPressHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Declares no members of its own; everything comes from the extended interfaces, so an implementer
 * must satisfy each of them, and widening this contract means adding another parent interface
 * here.
 */
public interface TextInputArchetype extends HasValue<String>, HasValueChangeHandlers<String>, HasLabelForId,
        HasEnabled, Focusable, HasReadOnly, HasKeyUpHandlers, HasKeyPressHandlers, HasKeyDownHandlers, HasBlurHandlers,
        IsFocusable, HasClientAlign {
}
