package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypedValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DynamicLink extends AbstractCdt implements Component, LinkKind, GridLink {
  public DynamicLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DynamicLink(ExtendedDataTypeProvider provider) {
    super(provider, "DynamicLink");
  }

  public String getAction() {
    return string("action");
  }

  public String getConfirmButtonStyle(String defaultValue) {
    return string("confirmButtonStyle");
  }

  public String getConfirmMessage() {
    return string("confirmMessage");
  }

  public String getLabel() {
    return string("label");
  }

  public TypedValue getValue() {
    return typed("value");
  }

  public void setLabel(String value) {
    set("label", value);
  }
}
