package com.talsatra.gwt.components.framework;

/**
 * A component that shows a text while it is empty.
 */
public interface HasEmptyText {
  /**
   * Null or empty means no text is shown.
   */
  void setEmptyText(String emptyText);

  String getEmptyText();
}
