package com.talsatra.gwt.components.restorable;

import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

/**
 * A component with scrolling parts whose scroll positions are kept across re-renders.
 */
public interface HasRestorableScroll {
  /** @return the scrolling widgets by a key that stays the same across re-renders */
  Map<String, Widget> getScrollWidgets();
}
