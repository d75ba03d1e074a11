package com.torneno.core.expr.portable.cdt;

import com.torneno.type.json.JsonContext;

import javax.xml.namespace.QName;

/**
 * The qualified name of the RecordLink data type.
 */
public final class RecordLinkConstants {
  /**
   * Equal only to a QName with this local part in the default JSON namespace.
   */
  public static final QName QNAME = new QName(JsonContext.DEFAULT_NAMESPACE, "RecordLink");

  private RecordLinkConstants() {
  }
}
