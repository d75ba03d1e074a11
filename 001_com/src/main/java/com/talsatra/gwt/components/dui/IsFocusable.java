package com.talsatra.gwt.components.dui;

/**
 * A component that registers its focusable elements so that its focus can be restored.
 */
public interface IsFocusable {
  /**
   * Register in the same order on each render, because saved focus data stores child indexes.
   */
  void registerFocusableElements(ComponentFocusRegistrationService focusService);
}
