package com.torneno.gwt.ui.aui;

import com.talsatra.gwt.components.framework.GwtValidationMessage;

/**
 * Validates values.
 *
 * @param <T> the type to validate
 */
public interface Validator<T> {

  /**
   * Validates the given value.
   *
   * @param type the value to validate
   * @return the resulting validation message
   */
  GwtValidationMessage validate(T type);
}
