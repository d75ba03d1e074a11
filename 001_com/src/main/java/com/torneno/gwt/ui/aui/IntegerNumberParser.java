package com.torneno.gwt.ui.aui;

import com.google.gwt.i18n.client.NumberFormat;

import java.text.ParseException;

/**
 * Parser implementation used in interface controls. Uses the decimal number format to parse the typed text
 * and rejects values that are not integers.
 */
public class IntegerNumberParser extends NumberParser {

  private static IntegerNumberParser INSTANCE;

  /**
   * Lazily created shared instance; creation is not guarded for concurrent callers.
   */
  public static IntegerNumberParser instance() {
    if (INSTANCE == null) {
      INSTANCE = new IntegerNumberParser();
    }
    return INSTANCE;
  }

  protected IntegerNumberParser() {
    super(NumberFormat.getDecimalFormat());
  }

  @Override
  public Number parse(CharSequence object) throws ParseException {
    // Blank text yields null, which is passed through as "no value".
    Number parsedNumber = super.parse(object);
    if (parsedNumber == null) {
      return null;
    }
    // Any fractional part is rejected, for example 3.5 gives 0.5 and throws, while 3.0 passes.
    // Values beyond the long range also differ here and are rejected.
    if (Math.abs(parsedNumber.doubleValue() - parsedNumber.longValue()) > 0) {
      throw new ParseException("The parsed text did not resolve to an integer number.", 0);
    }
    return parsedNumber;
  }

}
