package com.torneno.type;

import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

/**
 * Looks data types up by id.
 */
public interface DataTypeProvider {
  /**
   * Returns this package's DataType, not the suiteapi Datatype used by ExtendedDataTypeProvider.
   */
  DataType getType(Long type) throws InvalidTypeException;

  void clearCache();
}
