package com.torneno.type.cdt;

/**
 * The views of the reports tab.
 */
public enum TempoReportsTabView {
  SEARCH("search");

  private final String value;

  TempoReportsTabView(String value) {
    this.value = value;
  }

  /**
   * Use this rather than name() for the stored text: SEARCH gives "search".
   */
  public String value() {
    return value;
  }
}
