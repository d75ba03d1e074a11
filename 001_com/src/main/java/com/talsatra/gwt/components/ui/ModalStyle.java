package com.talsatra.gwt.components.ui;

/**
 * The look of a modal dialog.
 */
public enum ModalStyle {
  NORMAL("modal_normal"),
  WARN("modal_warn"),
  ERROR("modal_error");

  private final String styleName;

  ModalStyle(String styleName) {
    this.styleName = styleName;
  }

  public String getStyleName() {
    return styleName;
  }

  /** @return the style of that name (any case), NORMAL when the name is null or unknown */
  public static ModalStyle fromString(String name) {
    // For example, "warn" gives WARN. Null or unknown names give the plain look.
    if (name != null) {
      for (ModalStyle style : values()) {
        if (style.name().equalsIgnoreCase(name)) {
          return style;
        }
      }
    }
    return NORMAL;
  }
}
