/*
 * Configuration for a yes/no input that reads its labels, input type and value from fields of the
 * same names. The value comes back as a Boolean object, not a primitive.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.LegacyBooleanFieldInputType;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class BooleanField extends AbstractCdt implements Component, BooleanFieldLike, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasDisabled, HasValidations {
  public BooleanField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public BooleanField(ExtendedDataTypeProvider provider) {
    super(provider, "BooleanField");
  }

  @Override
  public String getFalseLabel() {
    return string("falseLabel");
  }

  @Override
  public String getTrueLabel() {
    return string("trueLabel");
  }

  /**
   * Null is the fallback handed to enumValue, unlike the DEFAULT or NORMAL fallbacks used
   * elsewhere, so callers should be ready for a null input type.
   */
  @Override
  public LegacyBooleanFieldInputType getInputType() {
    return enumValue("inputType", LegacyBooleanFieldInputType.values(), null);
  }

  @Override
  public Boolean getValue() {
    return booleanObject("value");
  }
}
