package com.torneno.core.expr.portable.cdt;

/**
 * Has a label.
 */
public interface HasLabel {
  /**
   * Nothing in this type constrains the text's content or whether it is null.
   */
  String getLabel();
}
