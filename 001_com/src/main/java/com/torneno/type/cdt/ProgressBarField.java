/*
 * A progress bar component whose one own field, percentage, is read as a primitive int.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ProgressBarField extends AbstractCdt implements Component, HasLabelPosition, HasLabel, HasInstructions, HasHelpTooltip {
  public ProgressBarField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ProgressBarField(ExtendedDataTypeProvider provider) {
    super(provider, "ProgressBarField");
  }

  /**
   * A missing percentage reads as 0 instead of failing on unboxing a null. The integer helper is
   * called twice, once for the null test and once for the value.
   */
  public int getPercentage() {
    return integer("percentage") == null ? 0 : integer("percentage");
  }
}
