package com.torneno.gwt.ui.beans;

import com.torneno.type.TypeRef;

import java.io.Serializable;

/**
 * The display name of an object, sent to the client: the object's type, its id (a number, or a
 * text for types whose ids are texts) and its name.
 */
public class GwtNamedTypedValue implements Serializable {
  /**
   * Changing this makes earlier serialized forms fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  private String name;
  private TypeRef typeRef;
  /**
   * Holds the id when it is a number; stringValue holds it when it is a text.
   */
  private Long longValue;
  private String stringValue;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public TypeRef getTypeRef() {
    return typeRef;
  }

  public void setTypeRef(TypeRef typeRef) {
    this.typeRef = typeRef;
  }

  public Long getLongValue() {
    return longValue;
  }

  public void setLongValue(Long longValue) {
    this.longValue = longValue;
  }

  public String getStringValue() {
    return stringValue;
  }

  public void setStringValue(String stringValue) {
    this.stringValue = stringValue;
  }
}
