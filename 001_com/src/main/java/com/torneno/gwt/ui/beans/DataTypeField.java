/*
 * One node in a tree of named, typed fields linked upward through parent references, able to list
 * its ancestors and render a dotted path from the root. Name and type are fixed at construction,
 * and the NamedType setters throw instead of changing them.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.type.DataType;
import com.torneno.type.NamedType;
import com.torneno.type.TypeRef;

import java.util.ArrayList;
import java.util.List;

public class DataTypeField implements NamedType {
  private final String name;
  private final DataType type;
  /**
   * Null marks a root; clearParent can detach a node later, so the path it renders can shrink.
   */
  private DataTypeField parent;        // since this is a tree

  public DataTypeField(String name, DataType type) {
    this(name, type, null);
  }

  public DataTypeField(String name, DataType type, DataTypeField parent) {
    this.name = name;
    this.type = type;
    this.parent = parent;
  }

  @Override
  public String getName() {
    return name;
  }

  public DataType getDataType() {
    return type;
  }

  public DataTypeField getParent() {
    return parent;
  }

  public void clearParent() {
    parent = null;
  }

  public boolean isRoot() {
    return parent == null;
  }

  /**
   * Returns this node first and its root last; a root alone gives a one-element list.
   */
  public List<DataTypeField> getDataTypeChain() {
    List<DataTypeField> trace = new ArrayList<DataTypeField>();
    trace.add(this);
    DataTypeField parent = this.parent;    
    while(parent != null) {
      trace.add(parent);
      parent = parent.getParent();
    }
    return trace;
  }

  @Override
  public String toString() {
    return toPath();
  }

  /**
   * Walks the chain from leaf to root and inserts each name at the front, so a chain [c, b, a]
   * yields "a.b.c", with a dot inserted only between names.
   */
  public String toPath() {
    StringBuilder builder = new StringBuilder();
    List<DataTypeField> dataTypeChain = getDataTypeChain();
    for (DataTypeField field : dataTypeChain) {
      if (builder.length() > 0) {
        builder.insert(0, ".");
      }
      builder.insert(0, field.getName());
    }
    return builder.toString();
  }

  @Override
  public void setName(String name) {
    throw new UnsupportedOperationException("Name is read only");
  }

  @Override
  public TypeRef getTypeRef() {
    // A field without a data type yields an empty TypeRef; otherwise the ref carries the type's
    // id.
    return (type == null) ? new TypeRef() : new TypeRef(type.getId());
  }

  @Override
  public void setTypeRef(TypeRef typeRef) {
    throw new UnsupportedOperationException("Type is read only");
  }
}
