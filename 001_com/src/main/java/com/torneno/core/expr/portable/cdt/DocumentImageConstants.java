package com.torneno.core.expr.portable.cdt;

import javax.xml.namespace.QName;
import com.torneno.type.json.JsonContext;

public class DocumentImageConstants {
  public static final QName QNAME = new QName(JsonContext.DEFAULT_NAMESPACE, "DocumentImage");
}
