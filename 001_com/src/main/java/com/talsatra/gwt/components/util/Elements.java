package com.talsatra.gwt.components.util;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;

/**
 * Helpers for DOM elements.
 */
public final class Elements {
  private Elements() {
  }

  /**
   * Sets margin, border width and padding inline to 0px.
   */
  public static void noMarginNoBorderNoPadding(Element element) {
    Style style = element.getStyle();
    style.setMargin(0, Style.Unit.PX);
    style.setBorderWidth(0, Style.Unit.PX);
    style.setPadding(0, Style.Unit.PX);
  }

  /** @return the text with every character that is not a letter, digit, '-' or '_' replaced by '_' */
  public static String toSafeElementId(String text) {
    StringBuilder id = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Only ASCII letters and digits count, so accented letters become '_'. The output is always
      // the same length as the input.
      boolean safe = c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == '-' || c == '_';
      id.append(safe ? c : '_');
    }
    return id.toString();
  }
}
