package com.torneno.core.expr.portable.cdt;

import com.torneno.type.json.JsonContext;

import javax.xml.namespace.QName;

/**
 * The qualified name of the GridSelection data type.
 */
public final class GridSelectionConstants {
  /**
   * Equality needs both the default JSON namespace and this exact local part.
   */
  public static final QName QNAME = new QName(JsonContext.DEFAULT_NAMESPACE, "GridSelection");

  private GridSelectionConstants() {
  }
}
