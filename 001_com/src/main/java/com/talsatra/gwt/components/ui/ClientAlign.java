/*
 * Maps each alignment to a CSS text-align value. DEFAULT holds null, and for it setTextAlign
 * clears any inline text-align so that the stylesheet's rule applies again.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;

/**
 * Horizontal alignment of a component's content.
 */
public enum ClientAlign {
  DEFAULT(null),
  LEFT(Style.TextAlign.LEFT),
  CENTER(Style.TextAlign.CENTER),
  RIGHT(Style.TextAlign.RIGHT);

  private final Style.TextAlign textAlign;

  ClientAlign(Style.TextAlign textAlign) {
    this.textAlign = textAlign;
  }

  public void setTextAlign(Element element) {
    if (textAlign == null) {
      element.getStyle().clearTextAlign();
    } else {
      element.getStyle().setTextAlign(textAlign);
    }
  }
}
