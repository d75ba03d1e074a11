/*
 * Fails validation only for a null value, returning the stored message; any non-null value passes,
 * and the result is null.
 */
package com.torneno.gwt.ui.validation;

import com.talsatra.gwt.components.framework.GwtValidationMessage;

public class IsNullValidator extends ValidatorSupport {

  public IsNullValidator(GwtValidationMessage message) {
    super(message);
  }

  public IsNullValidator(String message) {
    super(message);
  }

  @Override
  public GwtValidationMessage validate(Object value) {
    return value == null ? message : null;
  }

}
