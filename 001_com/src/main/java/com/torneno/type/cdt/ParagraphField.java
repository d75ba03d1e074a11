/*
 * Reads a paragraph input's three enum settings and its String value by field name. Each getter is
 * marked as overriding the interface that declares it. The enum getters each pass a different
 * third argument to enumValue.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.ParagraphFieldHeight;

import com.torneno.core.expr.portable.cdt.RefreshAfterMode;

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

  /**
   * Passes DEFAULT as the third argument, as Label does.
   */
  @Override
  public Align getAlign() {
    return enumValue("align", Align.values(), Align.DEFAULT);
  }

  /**
   * Passes UNFOCUS as the third argument, the only enum getter in this document to use that mode.
   */
  @Override
  public RefreshAfterMode getRefreshAfterMode() {
    return enumValue("refreshAfterMode", RefreshAfterMode.values(), RefreshAfterMode.UNFOCUS);
  }

  /**
   * Passes MEDIUM as the third argument, matching HierarchyField's height getter.
   */
  @Override
  public ParagraphFieldHeight getHeight() {
    return enumValue("height", ParagraphFieldHeight.values(), ParagraphFieldHeight.MEDIUM);
  }

  /**
   * Meets the ProducesValue<String> contract by reading the value field as a string.
   */
  @Override
  public String getValue() {
    return string("value");
  }
}
