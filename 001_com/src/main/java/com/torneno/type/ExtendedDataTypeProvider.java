package com.torneno.type;

import com.torneno.suiteapi.type.Datatype;

import javax.xml.namespace.QName;

/**
 * Looks data types up by id or by qualified name; null when unknown.
 */
public interface ExtendedDataTypeProvider {
  /**
   * Returns the suiteapi Datatype, not this package's DataType.
   */
  Datatype getType(Long id);

  Datatype getTypeByQualifiedName(QName qualifiedName);
}
