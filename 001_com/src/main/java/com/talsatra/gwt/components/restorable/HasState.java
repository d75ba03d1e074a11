package com.talsatra.gwt.components.restorable;

/**
 * A component whose client-side state (expanded, selected, ...) is carried over when it is rebuilt.
 */
public interface HasState<T> {
  /**
   * The state read from the old component is given to setState on the new one.
   */
  T getState();

  void setState(T state);
}
