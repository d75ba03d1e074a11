package com.talsatra.gwt.components.framework;

/**
 * A component that shows a label.
 */
public interface HasLabel {
  void setLabel(String label);
}
