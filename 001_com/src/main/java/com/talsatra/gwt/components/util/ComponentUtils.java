package com.talsatra.gwt.components.util;

/**
 * Helpers for components.
 */
public final class ComponentUtils {
  private ComponentUtils() {
  }

  /** @return a debug id made from a label: lower case, with unsafe characters as '_' */
  public static String generateIdFromLabel(String label) {
    // A null label gives an empty id. Surrounding spaces are dropped before the escaping, so "
    // Due Date " gives "due_date".
    return Elements.toSafeElementId(label == null ? "" : label.trim().toLowerCase());
  }
}
