package com.talsatra.gwt.components.ui.autosuggest;

/**
 * Something that listens to events and can stop (detach) and start again (attach).
 */
public interface IsDetachable {
  /**
   * Starts listening again after detach.
   */
  void attach();

  /**
   * Stops listening until attach is called.
   */
  void detach();
}
