/*
 * Turns typed text into a Number with a given NumberFormat; instance() lazily builds one shared
 * parser on the locale decimal format.
 */
package com.torneno.gwt.ui.aui;

import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.text.shared.Parser;

import java.text.ParseException;

/**
 * Parser implementation used in interface controls. Uses the given number format to parse the typed text.
 */
public class NumberParser implements Parser<Number> {

  private final NumberFormat format;
  private static NumberParser INSTANCE;

  public static NumberParser instance() {
    if (INSTANCE == null) {
      INSTANCE = new NumberParser(NumberFormat.getDecimalFormat());
    }
    return INSTANCE;
  }

  public NumberParser(NumberFormat format) {
    this.format = format;
  }

  @Override
  public Number parse(CharSequence text) throws ParseException {
    String stringText = text.toString().trim();
    // Text that is empty after trimming yields null instead of an error, so a cleared field has no
    // value.
    if ("".equals(stringText)) {
      return null;
    }
    try {
      return format.parse(stringText);
    } catch (NumberFormatException e) {
      throw new ParseException(e.getMessage(), 0);
    }
  }
}
