package com.talsatra.gwt.components.framework;

/**
 * A component whose value may be required.
 */
public interface HasRequired {
  /**
   * In FieldLayout this also keeps the label shown when its text is empty.
   */
  void setRequired(boolean required);
}
