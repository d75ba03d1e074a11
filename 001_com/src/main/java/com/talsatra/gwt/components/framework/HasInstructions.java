package com.talsatra.gwt.components.framework;

/**
 * A component that shows instructions text.
 */
public interface HasInstructions {
  /**
   * FieldLayout hides the instructions for a null or empty text.
   */
  void setInstructions(String instructions);
}
