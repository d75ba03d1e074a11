package com.talsatra.gwt.components.ui.button;

import com.google.gwt.safehtml.shared.SafeHtml;

/**
 * A button drawn over content (such as an application header), with a label.
 */
public interface ButtonWidgetOverlayArchetype extends BaseButtonWidgetArchetype {
  void setLabel(SafeHtml label);

  /** @param isNameSet whether the label names the button (otherwise only its icon shows) */
  void setIsNameSet(boolean isNameSet);

  /**
   * Adds a class without removing the ones already set.
   */
  void addStyleName(String styleName);
}
