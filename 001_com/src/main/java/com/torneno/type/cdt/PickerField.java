package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.LabelPosition;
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

  public List<String> getSaveInto() {
    return this.<String>list("saveInto");
  }

  public String getHelpTooltip() {
    return string("helpTooltip");
  }

  public List<NestedChoice> getInlineChoices() {
    return list("inlineChoices");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public String getLabel() {
    return string("label");
  }

  public LabelPosition getLabelPosition() {
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
  }

  public String getPlaceholder() {
    return string("placeholder");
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

  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public boolean isDisabled() {
    return bool("disabled");
  }

  public boolean isReadOnly() {
    return bool("readOnly");
  }

  public boolean isRemoveOnly() {
    return bool("removeOnly");
  }

  public boolean isRequired() {
    return bool("required");
  }
}
