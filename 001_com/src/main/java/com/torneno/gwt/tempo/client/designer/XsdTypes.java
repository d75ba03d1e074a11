/*
 * Enumerates value types with their type name strings, pairing each list type with its element
 * type.
 */
package com.torneno.gwt.tempo.client.designer;

public enum XsdTypes {
  STRING("string"),
  BOOLEAN("boolean"),
  LONG("long"),
  DECIMAL("decimal"),
  USER("string"),
  GROUP("int"),
  PEOPLE("people"),
  GRIDDELTA("griddelta"),
  DATE("date"),
  TIME("time"),
  DATE_TIME("dateTime"),
  TYPEDVALUE("string"),
  LISTOFSTRING("listofstring", STRING),
  LISTOFBOOLEAN("listofboolean", BOOLEAN),
  LISTOFLONG("listoflong", LONG),
  LISTOFDECIMAL("listofdecimal", DECIMAL),
  LISTOFUSER("listofuser", USER),
  LISTOFGROUP("listofgroup", GROUP),
  LISTOFPEOPLE("listofpeople", PEOPLE),
  LISTOFTYPEDVALUE("listoftypedvalue", TYPEDVALUE);


  private final String type;
  private final XsdTypes singleType;
  private final boolean multiple;

  /**
   * Scalar constants are their own single type and are not multiple. Several of them, such as USER
   * and TYPEDVALUE, share the name string of STRING.
   */
  private XsdTypes(String type) {
    this.type = type;
    this.singleType = this;
    this.multiple = false;
  }

  /**
   * List constants point to their element type, so LISTOFLONG.getSingleType() returns LONG and
   * isMultiple() is true.
   */
  private XsdTypes(String type, XsdTypes singleType) {
    this.type = type;
    this.singleType = singleType;
    this.multiple = true;
  }

  public XsdTypes getSingleType() {
    return singleType;
  }

  public boolean isMultiple() {
    return multiple;
  }

  public String getType() {
    return type;
  }
}
