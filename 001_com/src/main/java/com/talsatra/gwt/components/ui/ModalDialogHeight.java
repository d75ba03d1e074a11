package com.talsatra.gwt.components.ui;

/**
 * Height of a modal dialog: AUTO grows with the content up to the window, FIT fills the window,
 * ANCHORED keeps the dialog at the top, JERKY_SCROLL_FIX lets the page scroll the dialog.
 */
public enum ModalDialogHeight {
  AUTO("modal_height_auto"),
  FIT("modal_height_fit"),
  ANCHORED("modal_height_anchored"),
  JERKY_SCROLL_FIX("modal_height_scroll");

  private final String styleName;

  ModalDialogHeight(String styleName) {
    this.styleName = styleName;
  }

  public String getStyleName() {
    return styleName;
  }

  /** @return the height of that name (any case), AUTO when the name is null or unknown */
  public static ModalDialogHeight valueOfWithDefault(String name) {
    // For example, "fit" or "FIT" both give FIT.
    if (name != null) {
      for (ModalDialogHeight height : values()) {
        if (height.name().equalsIgnoreCase(name)) {
          return height;
        }
      }
    }
    return AUTO;
  }
}
