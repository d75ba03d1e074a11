package com.torneno.core.expr.portable.cdt;

/**
 * The sizes of the images of a grid image column.
 */
public enum GridImageColumnSize {
  ICON,
  THUMBNAIL;

  /** The size with this name, ignoring case; ICON when none is given. */
  public static GridImageColumnSize fromValue(Object value) {
    // Null means no size was given, so it falls back to ICON instead of failing.
    if (value == null) {
      return ICON;
    }
    for (GridImageColumnSize size : values()) {
      // Matched against toString() ignoring case, so "thumbnail" and "THUMBNAIL" both match.
      if (size.name().equalsIgnoreCase(value.toString())) {
        return size;
      }
    }
    throw new IllegalArgumentException("Unknown grid image column size: " + value);
  }
}
