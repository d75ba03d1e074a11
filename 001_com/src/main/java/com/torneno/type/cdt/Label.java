/*
 * Wraps a typed value as a label component. Its only field of its own is the alignment, read
 * through enumValue with DEFAULT as the third argument, as ParagraphField also does.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasAlign;

import com.torneno.core.expr.portable.cdt.Align;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class Label extends AbstractCdt implements Component, HasAlign, HasLabel, HasHelpTooltip {
  public Label(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public Label(ExtendedDataTypeProvider provider) {
    super(provider, "Label");
  }

  public Align getAlign() {
    return enumValue("align", Align.values(), Align.DEFAULT);
  }
}
