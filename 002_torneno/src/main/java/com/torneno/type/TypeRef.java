/*
 * Wraps a data type id, which may be null, as a value: two refs are equal when their ids are equal
 * or both null. hashCode agrees with that, giving 0 for null, so refs can serve as map or set
 * keys.
 */
package com.torneno.type;

import java.io.Serializable;

/**
 * Reference to a data type by its id.
 */
public class TypeRef implements Serializable {
  private Long id;

  public TypeRef() {
  }

  public TypeRef(Long id) {
    this.id = id;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public boolean isNullRef() {
    return id == null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TypeRef && (id == null ? ((TypeRef) o).id == null : id.equals(((TypeRef) o).id));
  }

  @Override
  public int hashCode() {
    return id == null ? 0 : id.hashCode();
  }

  @Override
  public String toString() {
    return "TypeRef[" + id + "]";
  }
}
