/*
 * Holds only the qualified name of the UserRef type in the default JSON namespace.
 */
package com.torneno.type.refs;

import javax.xml.namespace.QName;
import com.torneno.type.json.JsonContext;

public class UserRef {
  public static final QName QNAME = new QName(JsonContext.DEFAULT_NAMESPACE, "UserRef");
}
