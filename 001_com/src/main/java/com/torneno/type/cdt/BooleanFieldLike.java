/*
 * The contract that BooleanField fulfils: the value it produces is a Boolean, the input type
 * chooses how the input is shown, and the true and false labels name its two choices.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.core.expr.portable.cdt.LegacyBooleanFieldInputType;

/**
 * A yes/no input shown as a checkbox, dropdown or radio buttons.
 */
public interface BooleanFieldLike extends com.torneno.uidesigner.conf.Component, HasLabel, HasInstructions, HasLabelPosition, HasRequired, HasDisabled, HasValidations, com.torneno.core.expr.portable.cdt.ProducesValue<Boolean> {
  Boolean getValue();

  LegacyBooleanFieldInputType getInputType();

  String getTrueLabel();

  String getFalseLabel();
}
