/*
 * Reads and writes a column's rendering position as a foreign attribute keyed by QNAME on
 * component configurations.
 */
package com.torneno.gwt.tempo.client.designer;

import javax.xml.namespace.QName;

/**
 * Context for rendering a column
 */
public enum ColumnRenderingContext  {
  ONLY, FIRST, MIDDLE, LAST, NONE;
  public static QName QNAME = QName.valueOf("columnRenderingContext");

  public static ColumnRenderingContext extractColumnRenderingContext(com.torneno.uidesigner.conf.Component config) {
    String value = config.getForeignAttributes().get(QNAME);
    // A missing attribute gives NONE, and a name that matches no constant makes valueOf throw
    // IllegalArgumentException.
    return (value == null ? NONE : ColumnRenderingContext.valueOf(value));
  }

  public static void applyColumnRenderingContext(com.torneno.uidesigner.conf.Component config, ColumnRenderingContext context) {
    // Only cdt Component configs are tagged, and extraction on any other config returns NONE.
    if (config instanceof com.torneno.type.cdt.Component) {
      config.getForeignAttributes().put(QNAME, context.name());
    }
  }
}
