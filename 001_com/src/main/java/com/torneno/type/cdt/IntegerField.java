/*
 * Wraps a typed value as an integer input that meets IntegerFieldLike, reading its value from the
 * value field as a Long.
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

public class IntegerField extends AbstractCdt implements Component, IntegerFieldLike, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations {
  public IntegerField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public IntegerField(ExtendedDataTypeProvider provider) {
    super(provider, "IntegerField");
  }

  /**
   * There is no null-to-zero guard here, unlike the int getters of GridLayout and PagingInfo. The
   * Long is returned just as longObject gives it.
   */
  @Override
  public Long getValue() {
    return longObject("value");
  }
}
