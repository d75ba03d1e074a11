/*
 * Wraps a typed value as a picker input whose state is held in separate lists read by field name.
 * Suggestions are kept as data and identifiers, and tokens as data, identifiers, links and
 * tooltips. Inline choices are NestedChoice trees.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.suiteapi.type.TypedValue;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class PickerField extends AbstractCdt implements Component, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasHelpTooltip, HasValidations, HasPlaceholder {
  public PickerField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public PickerField(ExtendedDataTypeProvider provider) {
    super(provider, "PickerField");
  }

  /**
   * Each list getter takes its element type from the return type alone, and no element is checked
   * when read here.
   */
  public List<NestedChoice> getInlineChoices() {
    return list("inlineChoices");
  }

  public List<Object> getSuggestionsData() {
    return list("suggestionsData");
  }

  public List<TypedValue> getSuggestionsIdentifiers() {
    return list("suggestionsIdentifiers");
  }

  public List<String> getTokensData() {
    return list("tokensData");
  }

  public List<TypedValue> getTokensIdentifiers() {
    return list("tokensIdentifiers");
  }

  public List<Object> getTokensLinks() {
    return list("tokensLinks");
  }

  public List<String> getTokensTooltips() {
    return list("tokensTooltips");
  }

  /**
   * Reads the removeOnly flag as a primitive boolean.
   */
  public boolean isRemoveOnly() {
    return bool("removeOnly");
  }
}
