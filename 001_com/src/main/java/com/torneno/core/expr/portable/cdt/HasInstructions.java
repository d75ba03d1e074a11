/*
 * Lets a component expose its instruction text through one getter.
 */
package com.torneno.core.expr.portable.cdt;

/**
 * Has instructions.
 */
public interface HasInstructions {
  String getInstructions();
}
