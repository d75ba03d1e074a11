package com.torneno.gwt.ui.aui.components;

/**
 * Something that checks its value and shows whether it is valid.
 */
public interface Validate {
  /** Checks the value and shows the result. @return whether it is valid */
  boolean validate();

  /** @return whether the value is valid, without showing anything */
  boolean isValid();

  /** Removes the invalid state and its messages. */
  void clearInvalid();
}
