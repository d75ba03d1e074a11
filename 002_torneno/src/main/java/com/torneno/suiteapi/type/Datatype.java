/*
 * A mutable data type record that implements the DataType read view, with a setter for each field
 * and serializable for transport. Whether it is a list or a record is worked out from the fields,
 * not stored: a set element type makes it a list, and a non-empty field array makes it a record.
 * The two checks are independent, so both can hold at once.
 */
package com.torneno.suiteapi.type;

import com.torneno.type.DataType;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * A data type: its id, qualified name, base type, list and element types, and fields.
 */
public class Datatype implements DataType, Serializable {
  private Long id;
  private String namespace;
  private String name;
  private Long foundation;
  private Long typeof;
  private Long list;
  /**
   * Starts as an empty array, so a new instance is not a record type; the setter also accepts
   * null, which isRecordType treats as no fields.
   */
  private NamedTypedValue[] instanceProperties = new NamedTypedValue[0];

  public Datatype() {
  }

  public Datatype(Long id, QName qualifiedName) {
    this.id = id;
    this.namespace = qualifiedName.getNamespaceURI();
    this.name = qualifiedName.getLocalPart();
  }

  @Override
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  @Override
  public String getNameWithinNamespace() {
    return name;
  }

  public QName getQualifiedName() {
    // A null namespace is passed as the empty string, so this works on a type whose namespace was
    // never set, for example one built with the no-argument constructor.
    return new QName(namespace == null ? "" : namespace, name);
  }

  @Override
  public Long getFoundation() {
    return foundation;
  }

  public void setFoundation(Long foundation) {
    this.foundation = foundation;
  }

  @Override
  public Long getTypeof() {
    return typeof;
  }

  public void setTypeof(Long typeof) {
    this.typeof = typeof;
  }

  @Override
  public Long getList() {
    return list;
  }

  public void setList(Long list) {
    this.list = list;
  }

  @Override
  public boolean isListType() {
    return typeof != null;
  }

  @Override
  public boolean isRecordType() {
    return instanceProperties != null && instanceProperties.length > 0;
  }

  @Override
  public NamedTypedValue[] getInstanceProperties() {
    return instanceProperties;
  }

  public void setInstanceProperties(NamedTypedValue[] instanceProperties) {
    this.instanceProperties = instanceProperties;
  }

  @Override
  public String toString() {
    return "Datatype[" + id + " " + getQualifiedName() + "]";
  }
}
