package com.talsatra.gwt.components.ui.toolbar;

/**
 * Space at the sides of a toolbar.
 */
public enum ToolbarLayoutArchetypeHorizontalPadding {
  NONE("aui-Toolbar-padding-none"),
  STANDARD("aui-Toolbar-padding-standard");

  private final String styleName;

  ToolbarLayoutArchetypeHorizontalPadding(String styleName) {
    this.styleName = styleName;
  }

  String getStyleName() {
    return styleName;
  }

  /** @return the padding named by a custom style (any case), STANDARD when none is named */
  public static ToolbarLayoutArchetypeHorizontalPadding valueOfOrDefault(String name) {
    // Null, blank or unknown names all give STANDARD. Surrounding spaces are ignored, so " none "
    // gives NONE.
    if (name != null) {
      for (ToolbarLayoutArchetypeHorizontalPadding padding : values()) {
        if (padding.name().equalsIgnoreCase(name.trim())) {
          return padding;
        }
      }
    }
    return STANDARD;
  }
}
