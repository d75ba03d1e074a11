package com.torneno.suiteapi.type;

import com.torneno.type.TypeRef;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A value together with the reference to its data type. A record value is an Object[] with one slot
 * per field of its type, a list value an Object[] of element values, and a value of the variant type
 * a TypedValue.
 */
public class TypedValue implements Serializable {
  private TypeRef typeRef;
  private Object value;

  public TypedValue() {
  }

  public TypedValue(Long instanceType) {
    this(instanceType, null);
  }

  public TypedValue(Long instanceType, Object value) {
    // A null id still gives a TypeRef (a null ref), never a null typeRef.
    this.typeRef = new TypeRef(instanceType);
    this.value = value;
  }

  public TypedValue(TypeRef typeRef, Object value) {
    this.typeRef = typeRef;
    this.value = value;
  }

  public TypeRef getTypeRef() {
    return typeRef;
  }

  public void setTypeRef(TypeRef typeRef) {
    this.typeRef = typeRef;
  }

  public Long getInstanceType() {
    // Returns null both when there is no TypeRef and when the ref is a null ref.
    return typeRef == null ? null : typeRef.getId();
  }

  public void setInstanceType(Long instanceType) {
    // Replaces the TypeRef rather than changing it, so a TypeRef shared with another value is left
    // as it was.
    this.typeRef = new TypeRef(instanceType);
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  @Override
  public String toString() {
    // deepToString, so record and list values (Object[]) print their elements, nested ones too.
    return "TypedValue[type=" + getInstanceType() + ", value="
        + (value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value)) + "]";
  }
}
