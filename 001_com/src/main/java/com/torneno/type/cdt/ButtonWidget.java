/*
 * Configuration for a button, read field by field: its style, the typed value saved on click, a
 * confirmation message, an icon and icon style, and boolean flags for selected, name set and flat.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import com.torneno.core.expr.portable.cdt.ButtonWidgetStyle;
import com.torneno.suiteapi.type.TypedValue;

/**
 * A button; clicking it saves its value into its variables.
 */
public class ButtonWidget extends AbstractCdt implements Component, ButtonWidgetLike, HasLabel, HasDisabled {
  public ButtonWidget(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ButtonWidget(ExtendedDataTypeProvider provider) {
    super(provider, "ButtonWidget");
  }

  /**
   * NORMAL is the fallback handed to enumValue for the style field.
   */
  @Override
  public ButtonWidgetStyle getStyle() {
    return enumValue("style", ButtonWidgetStyle.values(), ButtonWidgetStyle.NORMAL);
  }

  /**
   * Read through typed rather than a plain accessor, so the result is a TypedValue and matches
   * ProducesValue<TypedValue> in ButtonWidgetLike.
   */
  @Override
  public TypedValue getValue() {
    return typed("value");
  }

  @Override
  public String getConfirmMessage() {
    return string("confirmMessage");
  }

  @Override
  public boolean getIsSelected() {
    return bool("isSelected");
  }

  @Override
  public boolean getIsNameSet() {
    return bool("isNameSet");
  }

  @Override
  public boolean getIsFlat() {
    return bool("isFlat");
  }

  @Override
  public String getIconStyle() {
    return string("iconStyle");
  }

  @Override
  public String getIcon() {
    return string("icon");
  }
}
