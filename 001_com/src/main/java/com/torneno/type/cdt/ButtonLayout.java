/*
 * Binds ButtonLayoutLike to ButtonWidgetLike, so both button lists are read from the
 * primaryButtons and secondaryButtons fields as lists of ButtonWidgetLike.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import java.util.List;

/**
 * A row of buttons, primary and secondary.
 */
public class ButtonLayout extends AbstractCdt implements Component, ButtonLayoutLike<ButtonWidgetLike> {
  public ButtonLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ButtonLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ButtonLayout");
  }

  @Override
  public List<ButtonWidgetLike> getPrimaryButtons() {
    return list("primaryButtons");
  }

  @Override
  public List<ButtonWidgetLike> getSecondaryButtons() {
    return list("secondaryButtons");
  }
}
