package com.talsatra.gwt.components.ui.button;

import com.google.gwt.safehtml.shared.SafeHtml;

/**
 * A button with a label and an optional icon.
 */
public interface ButtonWidgetArchetype extends BaseButtonWidgetArchetype {
  /**
   * Adds the text after whatever the button already holds; call clearLabel first to replace it.
   */
  void setLabel(String label);

  void setLabel(SafeHtml label);

  /** Removes the label and the icon. */
  void clearLabel();

  /**
   * @param iconId the icon's name (a Font Awesome name); null or empty adds none
   * @param hasLabel whether a label follows the icon (it then gets a space after it)
   */
  void addIcon(String iconId, boolean hasLabel);

  /**
   * Null gives NORMAL; the previous look's class is removed first.
   */
  void setStyle(ButtonWidgetType type);

  /** Shows the button flat, as in a toolbar. */
  void styleForToolbar();
}
