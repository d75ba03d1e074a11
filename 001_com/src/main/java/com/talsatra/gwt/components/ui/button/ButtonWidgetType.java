package com.talsatra.gwt.components.ui.button;

/**
 * The look of a button.
 */
public enum ButtonWidgetType {
  NORMAL,
  PRIMARY,
  SECONDARY,
  DESTRUCTIVE,
  LEGACY;

  /** @return the type of that name (any case); NORMAL when the name is null or unknown */
  public static ButtonWidgetType from(String name) {
    if (name != null) {
      for (ButtonWidgetType type : values()) {
        // Any case matches, so "primary" and "PRIMARY" both give PRIMARY.
        if (type.name().equalsIgnoreCase(name)) {
          return type;
        }
      }
    }
    return NORMAL;
  }
}
