package com.torneno.core.expr.portable.cdt;

import com.torneno.type.json.JsonContext;

import javax.xml.namespace.QName;

/**
 * The qualified name of the TempoRecordsTabLink data type.
 */
public final class TempoRecordsTabLinkConstants {
  /**
   * Equality needs both the default JSON namespace and this exact local part.
   */
  public static final QName QNAME = new QName(JsonContext.DEFAULT_NAMESPACE, "TempoRecordsTabLink");

  private TempoRecordsTabLinkConstants() {
  }
}
