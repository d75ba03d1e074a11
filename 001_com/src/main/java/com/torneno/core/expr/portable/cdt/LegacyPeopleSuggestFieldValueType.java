package com.torneno.core.expr.portable.cdt;

/**
 * What a legacy people picker picks.
 */
public enum LegacyPeopleSuggestFieldValueType {
  /**
   * A legacy people picker picks exactly one of these three kinds.
   */
  USER,
  GROUP,
  PEOPLE;
}
