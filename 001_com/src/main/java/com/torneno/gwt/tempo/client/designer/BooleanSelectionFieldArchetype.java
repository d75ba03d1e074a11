/*
 * Declares the operations a Boolean selection component offers: value, validation, label, enabled,
 * instructions, title, required, read-only mode, safe HTML and focus registration, plus setting
 * the read-only label text.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabel;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

public interface BooleanSelectionFieldArchetype extends Component, IsFocusable, HasValue<Boolean>, Validatable<Boolean>, HasLabel, HasEnabled, HasInstructions, HasTitle, HasRequired, HasSafeHtml, HasReadOnly {
    /**
     * Sets the text shown in read-only mode; BooleanSelectionField shows null as empty text.
     */
    void setReadOnlyLabelValue(String value);
}
