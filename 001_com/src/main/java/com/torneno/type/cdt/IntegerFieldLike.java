package com.torneno.type.cdt;

/**
 * An integer input.
 */
public interface IntegerFieldLike extends NumberFieldLike {
  Long getValue();
}
