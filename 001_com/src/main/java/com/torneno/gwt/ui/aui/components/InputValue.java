package com.torneno.gwt.ui.aui.components;

public interface InputValue<T> {
  /**
   * Returns the parsed value, or null if the text could not be parsed.
   */
  T getValue();
  boolean isTextUnparseable();
  String getUnparseableText();
}
