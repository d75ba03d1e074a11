package com.talsatra.gwt.components.framework;

import com.talsatra.gwt.components.ui.FieldLayout;

/**
 * A component whose label position can be changed.
 */
public interface HasLabelPosition {
  /**
   * FieldLayout falls back to ABOVE when the position is null.
   */
  void setLabelPosition(FieldLayout.ClientLabelPosition position);
}
