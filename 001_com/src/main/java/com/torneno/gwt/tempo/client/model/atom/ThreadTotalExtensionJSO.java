/*
 * Overlay for the thr:total extension, whose string value is read as an int.
 */
package com.torneno.gwt.tempo.client.model.atom;

public final class ThreadTotalExtensionJSO extends ExtensionJSO {
  
  public static final String TOTAL_EXTENSION = "thr:total";

  protected ThreadTotalExtensionJSO() { }

  /**
   * Integer.parseInt throws NumberFormatException for a missing or non-numeric value. A value of
   * "12" gives 12.
   */
  public int getTotal() {
    return Integer.parseInt(getTotalNative());
  }

  private native String getTotalNative() /*-{
    return this.value;
  }-*/;
}
