package com.talsatra.gwt.components.ui;

/**
 * How a secondary action is shown beside a field.
 */
public enum SecondaryActionStyle {
  CLEAR,
  COLLAPSIBLE,
  EDIT_CURRENT_CONSTRUCTOR;

  /** @return the style of that name (any case), or null when there is none */
  public static SecondaryActionStyle fromName(String name) {
    if (name != null) {
      for (SecondaryActionStyle style : values()) {
        if (style.name().equalsIgnoreCase(name)) {
          return style;
        }
      }
    }
    // Unlike the dialog enums, an unknown name gives null rather than a default.
    return null;
  }
}
