/*
 * Wraps a FloatingPointField record as a decimal-number input that satisfies
 * FloatingPointFieldLike and its label, instruction, required, read-only, disabled and validation
 * mix-ins. Its value comes back as a Double.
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

public class FloatingPointField extends AbstractCdt implements Component, FloatingPointFieldLike, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations {
  public FloatingPointField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public FloatingPointField(ExtendedDataTypeProvider provider) {
    super(provider, "FloatingPointField");
  }

  /**
   * Returns a Double object rather than a primitive, to match the ProducesValue<Double> that
   * FloatingPointFieldLike declares.
   */
  @Override
  public Double getValue() {
    return doubleObject("value");
  }
}
