/*
 * Wraps a DynamicLink record as a labelled link that produces a typed value. It reads the action,
 * confirmation style, confirmation message and value, and it can rewrite its label.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.ProducesValue;

import com.torneno.core.expr.portable.cdt.ConfirmButtonStyle;

import com.torneno.suiteapi.type.TypedValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DynamicLink extends AbstractCdt implements Component, LinkKind, GridLink, ProducesValue<TypedValue>, HasLabel {
  public DynamicLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DynamicLink(ExtendedDataTypeProvider provider) {
    super(provider, "DynamicLink");
  }

  public String getAction() {
    return string("action");
  }

  /**
   * The caller supplies the fallback, which is used when confirmButtonStyle is unset or names no
   * constant.
   */
  public ConfirmButtonStyle getConfirmButtonStyle(ConfirmButtonStyle defaultValue) {
    return enumValue("confirmButtonStyle", ConfirmButtonStyle.values(), defaultValue);
  }

  public String getConfirmMessage() {
    return string("confirmMessage");
  }

  public TypedValue getValue() {
    return typed("value");
  }

  /**
   * Writes the label field in place, changing the wrapped record rather than a copy.
   */
  public void setLabel(String value) {
    set("label", value);
  }
}
