package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasAlign;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import java.util.List;
import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.core.expr.portable.cdt.RefreshAfterMode;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TextField extends AbstractCdt implements Component, IsTextField<Object>, HasLabelPosition, HasAlign, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations, HasPlaceholder {
  public TextField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TextField(ExtendedDataTypeProvider provider) {
    super(provider, "TextField");
  }

  protected TextField(ExtendedDataTypeProvider provider, String localName) {
    super(provider, localName);
  }

  public boolean isMasked() {
    return bool("masked");
  }

  public String getLabel() {
    return string("label");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public LabelPosition getLabelPosition() {
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
  }

  public String getValue() {
    return string("value");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }

  public boolean isRequired() {
    return bool("required");
  }

  public boolean isReadOnly() {
    return bool("readOnly");
  }

  public boolean isDisabled() {
    return bool("disabled");
  }

  public String getPlaceholder() {
    return string("placeholder");
  }

  public RefreshAfterMode getRefreshAfterMode() {
    return enumValue("refreshAfterMode", RefreshAfterMode.values(), RefreshAfterMode.UNFOCUS);
  }

  public Align getAlign() {
    return enumValue("align", Align.values(), Align.DEFAULT);
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return list("validations");
  }
}
