/*
 * Custom style names whose string form is the constant name. fromValue throws on unknown names.
 */
package com.torneno.gwt.tempo.client.designer;

public enum CustomStyle {
  FLUSH;

  public String value() {
    return name();
  }

  public static CustomStyle fromValue(String v) {
    return valueOf(v);
  }
}
