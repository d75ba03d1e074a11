package com.talsatra.gwt.components.dui;

/**
 * Collects the focus handlers of a component.
 */
public interface ComponentFocusRegistrationService {
  /**
   * Registration order matters, because the composite handler stores child indexes and falls back
   * to the first child.
   */
  void add(HasRestorableFocus hasFocus);
}
