/*
 * Declares the reads a people suggest component must offer: its value as a TypedValue, an untyped
 * details list, a legacy value type, the suggest URL and a multiple flag.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.core.expr.portable.cdt.LegacyPeopleSuggestFieldValueType;
import com.torneno.suiteapi.type.TypedValue;
import java.util.List;

/**
 * A picker of users or groups.
 */
public interface PeopleSuggestFieldLike extends com.torneno.uidesigner.conf.Component, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, com.torneno.core.expr.portable.cdt.ProducesValue<TypedValue> {
  TypedValue getValue();

  List<Object> getValueDetails();

  LegacyPeopleSuggestFieldValueType getValueType();

  String getSuggestUrl();

  boolean isMultiple();
}
