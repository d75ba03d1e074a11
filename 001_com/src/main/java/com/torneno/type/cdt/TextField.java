/*
 * A text input component. Its getters read the masked flag, the value and two enum settings,
 * refresh mode and alignment, through inherited helpers. A protected constructor lets subclasses
 * supply their own type name.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasAlign;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.RefreshAfterMode;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TextField extends AbstractCdt implements Component, IsTextField<Object>, HasLabelPosition, HasAlign, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations, HasPlaceholder {
  public TextField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TextField(ExtendedDataTypeProvider provider) {
    super(provider, "TextField");
  }

  /**
   * Lets a subclass reuse this class's accessors while passing its own local name to AbstractCdt
   * instead of TextField.
   */
  protected TextField(ExtendedDataTypeProvider provider, String localName) {
    super(provider, localName);
  }

  public boolean isMasked() {
    return bool("masked");
  }

  /**
   * The value is an untyped Object, matching the Object type argument given to IsTextField.
   */
  public Object getValue() {
    return model("value");
  }

  /**
   * The stored refreshAfterMode is matched against the RefreshAfterMode constants, with UNFOCUS
   * passed to enumValue as the default.
   */
  public RefreshAfterMode getRefreshAfterMode() {
    return enumValue("refreshAfterMode", RefreshAfterMode.values(), RefreshAfterMode.UNFOCUS);
  }

  /**
   * The stored align is matched against the Align constants in the same way, with Align.DEFAULT
   * passed as the default.
   */
  public Align getAlign() {
    return enumValue("align", Align.values(), Align.DEFAULT);
  }
}
