package com.talsatra.gwt.styles;

import com.google.gwt.resources.client.CssResource;

/**
 * Shared toolkit styles (Styling.css).
 */
public interface Styling extends CssResource {
  /** Class names of the popup kinds; they are kept as written (see the @external rule). */
  enum Popup {
    INPUT("talsatra-popup-input"),
    ERROR("talsatra-popup-error"),
    INFO("talsatra-popup-info");

    private final String className;

    Popup(String className) {
      this.className = className;
    }

    @Override
    public String toString() {
      return className;
    }
  }

  /**
   * These return the class names the CssResource generates for Styling.css.
   */
  String disableAction();

  String submitButton();

  String accessibilityHidden();
}
