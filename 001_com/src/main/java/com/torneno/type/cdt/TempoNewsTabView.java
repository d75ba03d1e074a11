/*
 * Enum with a single constant, SEARCH.
 */
package com.torneno.type.cdt;

public enum TempoNewsTabView {
  SEARCH;
}
