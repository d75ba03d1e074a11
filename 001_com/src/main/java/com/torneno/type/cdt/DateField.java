/*
 * Wraps a DateField record as a date input component with label, instructions, alignment,
 * required, read-only, disabled and validation support. Its value is read in plain form, which
 * fixes the DateFieldLike type parameter to Object.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasAlign;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.Align;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DateField extends AbstractCdt implements Component, DateFieldLike<Object>, HasLabelPosition, HasAlign, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations {
  public DateField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DateField(ExtendedDataTypeProvider provider) {
    super(provider, "DateField");
  }

  /**
   * Returns the field's plain form, not a typed value, to match DateFieldLike<Object>.
   */
  public Object getValue() {
    return plainValue("value");
  }

  @Override
  public Align getAlign() {
    // Falls back to Align.DEFAULT when align is unset or matches no Align constant.
    return enumValue("align", Align.values(), Align.DEFAULT);
  }
}
