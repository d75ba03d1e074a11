/*
 * Declares what a text area field holding a String offers: label and label position, instructions,
 * required, enabled, focus and read-only support, and validation including dynamic UI validation.
 * It also covers safe HTML, key and blur handlers, secondary actions, container selection,
 * paragraph height, a help tooltip, a placeholder and access to the input element.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabelPosition;
import com.talsatra.gwt.components.framework.HasPlaceholder;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.talsatra.gwt.components.ui.HasInputElement;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Declares no members of its own, so every method an implementing class must supply comes from
 * these extended interfaces.
 */
public interface TextAreaFieldArchetype extends Component, IsFocusable, com.talsatra.gwt.components.framework.HasLabel, HasLabelPosition, HasInstructions, HasRequired, HasEnabled, Focusable, HasReadOnly, Validatable<String>, HasValue<String>,
  HasSafeHtml, HasKeyUpHandlers, HasBlurHandlers, HasKeyDownHandlers, DynamicUiValidatable, HasSecondaryActions, ContainerIsSelectable, HasParagraphFieldHeight, HasHelpTooltip,
  HasPlaceholder, HasInputElement {
}
