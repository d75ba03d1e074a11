/*
 * Narrows a number input to one whose value is a Long.
 */
package com.torneno.type.cdt;

/**
 * An integer input.
 */
public interface IntegerFieldLike extends NumberFieldLike, com.torneno.core.expr.portable.cdt.ProducesValue<Long> {
  Long getValue();
}
