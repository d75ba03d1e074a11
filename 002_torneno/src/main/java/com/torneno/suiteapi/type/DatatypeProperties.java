package com.torneno.suiteapi.type;

/**
 * Properties a list of data types can be sorted by.
 */
public final class DatatypeProperties {
  private DatatypeProperties() {
  }

  /**
   * Sort keys are ints; 0 sorts by id.
   */
  public static final int SORT_BY_ID = 0;
}
