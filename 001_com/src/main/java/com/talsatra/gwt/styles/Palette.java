package com.talsatra.gwt.styles;

/**
 * Colours the toolkit sets on widgets directly.
 */
public final class Palette {
  /**
   * A CSS rgb() value, usable as it stands for a style property.
   */
  private static final String FAILED_VALIDATION_BORDER_COLOR = "rgb(204, 0, 0)";

  private Palette() {
  }

  /** @return the border colour of an input that failed validation */
  public static String failedValidationBorderColor() {
    return FAILED_VALIDATION_BORDER_COLOR;
  }
}
