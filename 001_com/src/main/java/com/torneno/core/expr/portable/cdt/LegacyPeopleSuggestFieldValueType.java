package com.torneno.core.expr.portable.cdt;

public enum LegacyPeopleSuggestFieldValueType {
  GROUP,
  PEOPLE,
  USER;
}
