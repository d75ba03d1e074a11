package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.ParagraphFieldHeight;

import com.torneno.core.expr.portable.cdt.RefreshAfterMode;

import com.torneno.core.expr.portable.cdt.LabelPosition;

import java.util.List;

import com.torneno.core.expr.portable.cdt.Align;

import com.torneno.core.expr.portable.cdt.HasAlign;
import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.core.expr.portable.cdt.ProducesValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

/**
 * A multi-line text input.
 */
public class ParagraphField extends AbstractCdt implements Component, HasLabel, HasInstructions, HasReadOnly, HasDisabled,
    HasAlign, HasValidations, HasLabelPosition, HasRefreshAfterMode, HasRequired, HasParagraphFieldHeight, HasPlaceholder,
    ProducesValue<String> {
  public ParagraphField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ParagraphField(ExtendedDataTypeProvider provider) {
    super(provider, "ParagraphField");
  }

  @Override
  public String getLabel() {
    return string("label");
  }

  @Override
  public String getInstructions() {
    return string("instructions");
  }

  @Override
  public boolean isReadOnly() {
    return bool("readOnly");
  }

  @Override
  public boolean isDisabled() {
    return bool("disabled");
  }

  @Override
  public Align getAlign() {
    return enumValue("align", Align.values(), Align.DEFAULT);
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  @Override
  public LabelPosition getLabelPosition() {
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
  }

  @Override
  public RefreshAfterMode getRefreshAfterMode() {
    return enumValue("refreshAfterMode", RefreshAfterMode.values(), RefreshAfterMode.UNFOCUS);
  }

  @Override
  public boolean isRequired() {
    return bool("required");
  }

  @Override
  public ParagraphFieldHeight getHeight() {
    return enumValue("height", ParagraphFieldHeight.values(), ParagraphFieldHeight.MEDIUM);
  }

  @Override
  public String getPlaceholder() {
    return string("placeholder");
  }

  @Override
  public String getValue() {
    return string("value");
  }

  @Override
  public List<String> getSaveInto() {
    return list("saveInto");
  }
}
