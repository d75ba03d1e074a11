/*
 * A time input that satisfies TimeFieldLike. To its label, instruction, required, read-only,
 * disabled and validation traits it adds only a value getter.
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

public class TimeField extends AbstractCdt implements Component, TimeFieldLike, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations {
  public TimeField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TimeField(ExtendedDataTypeProvider provider) {
    super(provider, "TimeField");
  }

  /**
   * Reads the value through plainValue rather than the model helper that TextField uses for its
   * value, and returns it as an untyped Object.
   */
  public Object getValue() {
    return plainValue("value");
  }
}
