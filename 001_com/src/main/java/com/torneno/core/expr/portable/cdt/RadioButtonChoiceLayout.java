package com.torneno.core.expr.portable.cdt;

/**
 * Layouts of radio button choices.
 */
public enum RadioButtonChoiceLayout {
  STACKED, COMPACT;

  /** The layout's name as its style uses it. */
  public String value() {
    // The style reads the constant's name, so renaming a constant changes the style value.
    return name();
  }
}
