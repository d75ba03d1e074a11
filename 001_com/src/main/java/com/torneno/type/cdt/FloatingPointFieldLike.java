package com.torneno.type.cdt;

/**
 * A decimal number input.
 */
public interface FloatingPointFieldLike extends NumberFieldLike {
  Double getValue();
}
