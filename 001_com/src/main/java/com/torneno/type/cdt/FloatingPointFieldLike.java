package com.torneno.type.cdt;

/**
 * A decimal number input.
 */
public interface FloatingPointFieldLike extends NumberFieldLike, com.torneno.core.expr.portable.cdt.ProducesValue<Double> {
  /**
   * Boxed Double, because the type argument of ProducesValue cannot be a primitive.
   */
  Double getValue();
}
