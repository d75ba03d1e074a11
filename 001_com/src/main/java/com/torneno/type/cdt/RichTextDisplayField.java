/*
 * A rich text display component with a label, instructions and a help tooltip. It reads and writes
 * its value and value alignment through the inherited typed, model and set helpers.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.suiteapi.type.TypedValue;

import com.torneno.core.expr.portable.cdt.ValueAlignment;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RichTextDisplayField extends AbstractCdt implements Component, HasLabelPosition, HasLabel, HasInstructions, HasHelpTooltip {
  public RichTextDisplayField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RichTextDisplayField(ExtendedDataTypeProvider provider) {
    super(provider, "RichTextDisplayField");
  }

  /**
   * Boolean.valueOf yields TRUE or FALSE, so the result is never null even though the return type
   * is boxed.
   */
  public Boolean getForceLtr() {
    return Boolean.valueOf(bool("forceLtr"));
  }

  public TypedValue getValue() {
    return typed("value");
  }

  public ValueAlignment getValueAlignment() {
    return model("valueAlignment");
  }

  /**
   * Writes the same value field that getValue reads through typed.
   */
  public void setValue(TypedValue value) {
    set("value", value);
  }

  /**
   * Writes the valueAlignment field that getValueAlignment reads back through model.
   */
  public void setValueAlignment(ValueAlignment value) {
    set("valueAlignment", value);
  }
}
