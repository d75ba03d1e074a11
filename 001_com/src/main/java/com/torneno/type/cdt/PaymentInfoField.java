/*
 * Wraps a typed value as a payment info component. It defines only its two constructors, and this
 * class defines none of the getters from the interfaces it lists.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class PaymentInfoField extends AbstractCdt implements Component, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasHelpTooltip, HasValidations {
  public PaymentInfoField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public PaymentInfoField(ExtendedDataTypeProvider provider) {
    super(provider, "PaymentInfoField");
  }
}
