/*
 * Combines the value, enabled, read-only, empty-text and validation contracts for one value type
 * P; setPicker takes a picker of that same P, so a picked object fits the field's value.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.talsatra.gwt.components.framework.HasEmptyText;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.torneno.gwt.ui.aui.components.Validatable;

/**
 * A field whose value is picked with a {@link Picker}.
 */
public interface PickerField<P> extends HasValue<P>, HasEnabled, HasReadOnly, HasEmptyText, Validatable<P> {
  void setPicker(Picker<P> picker);

  void setStyleName(String styleName);
}
