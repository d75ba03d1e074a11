package com.torneno.gwt.ui.validation;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.aui.Validator;

/**
 * Base class for the generic validators defined in this package.
 */
abstract class ValidatorSupport<T> implements Validator<T> {

  /**
   * Returned as is on failure; subclasses return null to mean valid.
   */
  protected final GwtValidationMessage message;

  public ValidatorSupport(GwtValidationMessage message) {
    this.message = message;
  }

  /**
   * Wraps plain text in a GwtValidationMessage so subclasses always hand back the same message
   * instance.
   */
  public ValidatorSupport(String message) {
    this(new GwtValidationMessage(message));
  }

}
