package com.torneno.core.expr.portable.cdt;

import com.torneno.type.json.JsonContext;

import javax.xml.namespace.QName;

/**
 * The qualified name of the ColumnLayout data type.
 */
public final class ColumnLayoutConstants {
  /**
   * Equality needs both the default JSON namespace and this exact, case-sensitive local part.
   */
  public static final QName QNAME = new QName(JsonContext.DEFAULT_NAMESPACE, "ColumnLayout");

  private ColumnLayoutConstants() {
  }
}
