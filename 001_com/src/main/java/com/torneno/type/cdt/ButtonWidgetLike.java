/*
 * The button contract that ButtonWidget implements: getters for label, style, icon, confirmation
 * and flags, plus the TypedValue the button produces, tied to ProducesValue<TypedValue>.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.ButtonWidgetStyle;
import com.torneno.suiteapi.type.TypedValue;

/**
 * A button; clicking it saves its value.
 */
public interface ButtonWidgetLike extends com.torneno.uidesigner.conf.Component, com.torneno.core.expr.portable.cdt.ProducesValue<TypedValue> {
  String getLabel();

  ButtonWidgetStyle getStyle();

  TypedValue getValue();

  String getConfirmMessage();

  boolean isDisabled();

  String getIcon();

  String getIconStyle();

  boolean getIsFlat();

  boolean getIsNameSet();

  boolean getIsSelected();
}
