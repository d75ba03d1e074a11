package com.torneno.core.expr.portable.cdt;

import com.torneno.type.json.JsonContext;

import javax.xml.namespace.QName;

/**
 * The qualified name of the FormattedText data type.
 */
public final class FormattedTextConstants {
  /**
   * Equal only to a QName with this local part in the default JSON namespace.
   */
  public static final QName QNAME = new QName(JsonContext.DEFAULT_NAMESPACE, "FormattedText");

  private FormattedTextConstants() {
  }
}
