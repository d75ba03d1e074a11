/*
 * Turns a Number into display text: with a format it uses it, otherwise it takes the script string
 * form of the double and swaps its first dot for the current locale's decimal separator, read once
 * and cached in a static field.
 */
package com.torneno.gwt.ui.aui;

import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.text.shared.AbstractRenderer;

/**
 * Renderer implementation used in interface controls. Without a format, renders the plain number
 * text using the locale's decimal separator.
 */
public class NumberRenderer extends AbstractRenderer<Number> {

  private final NumberFormat format;
  private static String DECIMAL_SEPARATOR;
  private static NumberRenderer INSTANCE;

  public static NumberRenderer instance() {
    if (INSTANCE == null) {
      INSTANCE = new NumberRenderer();
    }
    return INSTANCE;
  }

  public NumberRenderer() {
    this.format = null;
  }

  public NumberRenderer(NumberFormat format) {
    this.format = format;
  }

  @Override
  public String render(Number number) {
    // Null renders as empty text rather than failing.
    if (number == null) {
      return "";
    }
    // For example, with no format and a comma separator, 1.5 renders as 1,5, while 3 stays 3
    // because its script form contains no dot.
    return format != null ? format.format(number) : toString(number.doubleValue()).replaceFirst("\\.", getDecimalSeparator());
  }

  protected String toString(double d){
    return toStringNative(d);
  }

  protected static native String toStringNative(double d) /*-{
    return String(d);
  }-*/;

  protected String getDecimalSeparator() {
    if (DECIMAL_SEPARATOR == null) {
      DECIMAL_SEPARATOR = LocaleInfo.getCurrentLocale().getNumberConstants().decimalSeparator();
    }
    return DECIMAL_SEPARATOR;
  }
}
