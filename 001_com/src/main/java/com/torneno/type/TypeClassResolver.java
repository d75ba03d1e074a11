package com.torneno.type;

import java.sql.Time;
import java.sql.Timestamp;

/**
 * The data type of a Java value class.
 */
public final class TypeClassResolver {
  private TypeClassResolver() {
  }

  /** The primitive data type id for a value class; null for any other class. */
  public static Long getTypeFromClass(Class<?> c) {
    // Classes are compared exactly: subclasses and primitive classes such as long.class give null.
    if (c == String.class) {
      return TalsatraTypeLong.STRING;
    }
    // Long and Integer both map to the INTEGER type.
    if (c == Long.class || c == Integer.class) {
      return TalsatraTypeLong.INTEGER;
    }
    if (c == Double.class) {
      return TalsatraTypeLong.DOUBLE;
    }
    if (c == Boolean.class) {
      return TalsatraTypeLong.BOOLEAN;
    }
    // Only java.sql.Date maps to DATE; java.util.Date gives null.
    if (c == java.sql.Date.class) {
      return TalsatraTypeLong.DATE;
    }
    if (c == Time.class) {
      return TalsatraTypeLong.TIME;
    }
    if (c == Timestamp.class) {
      return TalsatraTypeLong.TIMESTAMP;
    }
    return null;
  }
}
