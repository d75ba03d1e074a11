package com.torneno.type.cdt;

import java.util.List;
import com.torneno.suiteapi.type.TypedValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ButtonWidget extends AbstractCdt implements Component, ButtonWidgetLike {
  public ButtonWidget(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ButtonWidget(ExtendedDataTypeProvider provider) {
    super(provider, "ButtonWidget");
  }

  public String getLabel() {
    return string("label");
  }

  public String getStyle() {
    return string("style");
  }

  public TypedValue getValue() {
    return typed("value");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }
}
