package com.talsatra.gwt.components.framework;

/**
 * A component that can be made read-only.
 */
public interface HasReadOnly {
  /**
   * isReadOnly reports whether the component is read-only.
   */
  void setReadOnly(boolean readOnly);

  boolean isReadOnly();
}
