package com.talsatra.gwt.components.framework;

/**
 * A component whose text direction can be forced to left-to-right.
 */
public interface CanForceLTR {
  /**
   * True forces left-to-right text; false drops the forced direction.
   */
  void forceLTR(boolean forceLTR);
}
