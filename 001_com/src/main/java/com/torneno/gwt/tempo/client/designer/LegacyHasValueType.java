/*
 * Declares the kind of value a component reports.
 */
package com.torneno.gwt.tempo.client.designer;

public interface LegacyHasValueType {
  public enum ValueType {
    TEXT,
    INTEGER,
    DECIMAL,
    TYPED_VALUE;
  }
  
  ValueType getValueType();
}
