package com.talsatra.gwt.components.framework;

/**
 * A component that shows secondary action components beside its content.
 */
public interface HasSecondaryActions {
  /**
   * FieldLayout skips a null or empty style name or tooltip.
   */
  void addSecondaryAction(Component action, String styleName, String tooltip);

  void clearSecondaryActions();
}
