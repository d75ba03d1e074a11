package com.torneno.type.config.xsd;

import com.torneno.type.TalsatraTypeLong;

import javax.xml.namespace.QName;

/**
 * The XML Schema built-in types of the primitive data types.
 */
public final class XmlSchemaTypeMappings {
  public static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

  private XmlSchemaTypeMappings() {
  }

  /** The XSD type of a primitive data type id; null for any other id. */
  public static QName getXsType(Long typeId) {
    String local = null;
    // Each check calls equals on the constant, so a null id falls through every branch and yields
    // null.
    if (TalsatraTypeLong.INTEGER.equals(typeId)) {
      local = "int";
    } else if (TalsatraTypeLong.DOUBLE.equals(typeId)) {
      local = "double";
    } else if (TalsatraTypeLong.STRING.equals(typeId)) {
      local = "string";
    } else if (TalsatraTypeLong.BOOLEAN.equals(typeId)) {
      local = "boolean";
    } else if (TalsatraTypeLong.DATE.equals(typeId)) {
      local = "date";
    } else if (TalsatraTypeLong.TIME.equals(typeId)) {
      local = "time";
    } else if (TalsatraTypeLong.TIMESTAMP.equals(typeId)) {
      // A timestamp maps to xs:dateTime, because XML Schema has no separate timestamp type.
      local = "dateTime";
    }
    return local == null ? null : new QName(XSD_NS, local);
  }
}
