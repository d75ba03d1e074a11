/*
 * Wraps a DateTimeField record as a date-and-time input component. It mirrors DateField but has no
 * alignment accessor, and it returns its value in plain form.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DateTimeField extends AbstractCdt implements Component, DateTimeFieldLike<Object>, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations {
  public DateTimeField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DateTimeField(ExtendedDataTypeProvider provider) {
    super(provider, "DateTimeField");
  }

  /**
   * Plain form rather than a typed value, so the result matches DateTimeFieldLike<Object>.
   */
  @Override
  public Object getValue() {
    return plainValue("value");
  }
}
