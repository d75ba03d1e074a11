package com.talsatra.gwt.components.ui;

/**
 * A component whose content can be aligned.
 */
public interface HasClientAlign {
  /**
   * Applies the alignment to the component's content.
   */
  void setAlign(ClientAlign align);
}
