package com.talsatra.gwt.components.ui;

/**
 * Width of a modal dialog.
 */
public enum ModalDialogWidth {
  NARROW("modal_width_narrow"),
  MEDIUM("modal_width_medium"),
  WIDE("modal_width_wide");

  private final String styleName;

  ModalDialogWidth(String styleName) {
    this.styleName = styleName;
  }

  public String getStyleName() {
    return styleName;
  }

  /** @return the width of that name (any case), MEDIUM when the name is null or unknown */
  public static ModalDialogWidth valueOfWithDefault(String name) {
    // For example, "wide" gives WIDE, and "huge" gives MEDIUM.
    if (name != null) {
      for (ModalDialogWidth width : values()) {
        if (width.name().equalsIgnoreCase(name)) {
          return width;
        }
      }
    }
    return MEDIUM;
  }
}
