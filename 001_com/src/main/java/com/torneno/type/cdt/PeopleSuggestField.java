/*
 * Wraps a typed value as a people suggest field that meets PeopleSuggestFieldLike. It holds the
 * value as a TypedValue, an untyped details list, a suggest URL, a multiple flag and a legacy
 * value type, each read by field name.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.suiteapi.type.TypedValue;

import com.torneno.core.expr.portable.cdt.LegacyPeopleSuggestFieldValueType;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class PeopleSuggestField extends AbstractCdt implements Component, PeopleSuggestFieldLike, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled {
  public PeopleSuggestField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public PeopleSuggestField(ExtendedDataTypeProvider provider) {
    super(provider, "PeopleSuggestField");
  }

  public List<Object> getValueDetails() {
    return this.<Object>list("valueDetails");
  }

  public String getSuggestUrl() {
    return string("suggestUrl");
  }

  /**
   * Returns the multiple flag as a primitive boolean, straight from bool with no boxing.
   */
  public boolean isMultiple() {
    return bool("multiple");
  }

  /**
   * Passes null as the third argument of enumValue, where the height and align getters elsewhere
   * pass a constant.
   */
  @Override
  public LegacyPeopleSuggestFieldValueType getValueType() {
    return enumValue("valueType", LegacyPeopleSuggestFieldValueType.values(), null);
  }

  /**
   * Meets the ProducesValue<TypedValue> contract.
   */
  @Override
  public TypedValue getValue() {
    return typed("value");
  }
}
