package com.talsatra.gwt.components.framework;

/**
 * A component with an input placeholder.
 */
public interface HasPlaceholder {
  /**
   * Text shown in the input while it has no value.
   */
  void setPlaceholder(String placeholder);
}
