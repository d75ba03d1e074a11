package com.torneno.core.expr.fn.text;

/**
 * Formats a number by a spreadsheet-style pattern with up to three sections, "positive;negative;zero".
 * A negative number uses the second section without its sign when there is one, and the first
 * section with a leading "-" otherwise; zero uses the third section when there is one.
 */
public final class SimpleText {
  private SimpleText() {
  }

  /** How numbers are compared. */
  public interface Criteria {
    boolean eq(double x, double y);

    boolean ne(double x, double y);

    boolean let(double x, double y);

    boolean lt(double x, double y);

    boolean get(double x, double y);

    boolean gt(double x, double y);
  }

  /** Formats the magnitude of a number by one pattern section. */
  public interface NumberFormatter {
    String format(String formatting, Double value);

    String getDecimal();

    String getGrouping();

    Criteria getCriteria();

    int toleranceFloor(double x);

    double toleranceMod(double a, double b);
  }

  /**
   * All comparisons go through the formatter's criteria, so any tolerance rules come from it. For
   * example, "#;(#)" formats -5 by "(#)", while "#" alone gives "-" plus that section.
   */
  public static String doubleToText(String formatting, double value, NumberFormatter formatter) {
    // The -1 limit keeps trailing empty sections, so "0;;" still counts as three sections.
    String[] sections = formatting.split(";", -1);
    Criteria criteria = formatter.getCriteria();
    // Zero is checked first, so with three sections a zero never reaches the negative branch.
    if (criteria.eq(value, 0) && sections.length >= 3) {
      return formatter.format(sections[2], Double.valueOf(value));
    }
    if (criteria.lt(value, 0)) {
      // The value keeps its sign here; the formatter works on its magnitude.
      return sections.length >= 2 ?
          formatter.format(sections[1], Double.valueOf(value)) :
          "-" + formatter.format(sections[0], Double.valueOf(value));
    }
    return formatter.format(sections[0], Double.valueOf(value));
  }
}
