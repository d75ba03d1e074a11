/*
 * Contract for time inputs that joins the shared label, instruction, required, read-only, disabled
 * and validation traits and produces an untyped Object value.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.HasRequired;

/**
 * A time input.
 */
public interface TimeFieldLike extends com.torneno.uidesigner.conf.Component, HasLabel, HasInstructions, HasLabelPosition, HasRequired, HasReadOnly, HasDisabled, HasValidations, com.torneno.core.expr.portable.cdt.ProducesValue<Object> {
  /**
   * The Object value of the time input, the same type given to ProducesValue.
   */
  Object getValue();
}
