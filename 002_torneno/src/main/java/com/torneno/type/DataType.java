package com.torneno.type;

import com.torneno.suiteapi.type.NamedTypedValue;

/**
 * Read view of a data type.
 */
public interface DataType {
  Long getId();

  String getName();

  String getNamespace();

  /**
   * The name without the namespace; Datatype returns the same as getName.
   */
  String getNameWithinNamespace();

  /** The base type id. */
  Long getFoundation();

  /** For a list type, the id of its element type. */
  Long getTypeof();

  /** The id of the list type of this type; none for a list type. */
  Long getList();

  boolean isListType();

  boolean isRecordType();

  /** The fields, each named and typed by its instance type. */
  NamedTypedValue[] getInstanceProperties();
}
