/*
 * Gathers in one interface what a text field component exposes: label and instructions,
 * placeholder, required and read-only states, alignment, validation, value and safe HTML, key,
 * blur and value-change events, secondary actions, access to the input element and a help tooltip.
 * It adds two operations of its own, for masking the entry and for a colour preview.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.HasPlaceholder;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.talsatra.gwt.components.ui.HasInputElement;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyPressHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

public interface TextFieldArchetype extends Component,
    IsFocusable,
    HasLabelForId,
    HasLabelAndInstructions,
    HasPlaceholder,
    HasRequired,
    HasEnabled,
    Focusable,
    HasReadOnly,
    HasClientAlign,
    Validatable<String>,
    HasValue<String>,
    HasSafeHtml,
    HasKeyUpHandlers,
    HasKeyPressHandlers,
    HasKeyDownHandlers,
    HasBlurHandlers,
    DynamicUiValidatable,
    HasValueChangeHandlers<String>,
    HasSecondaryActions,
    HasInputElement,
    HasHelpTooltip {

  /**
   * In TextField this is forwarded to the input, and setValue then shows a fixed mask in place of
   * the read-only text.
   */
  void setMasked(boolean masked);

  /**
   * In TextField this only sets a flag; the colour swatch for hex values appears from the next
   * setValue call.
   */
  void addColorPreview();
}
