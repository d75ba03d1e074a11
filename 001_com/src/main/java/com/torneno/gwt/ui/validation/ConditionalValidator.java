package com.torneno.gwt.ui.validation;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.aui.Validator;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Wrapper that provides dependent property validation.
 *
 * @param <T>
 */
public class ConditionalValidator<T> implements Validator<T> {

  private Validator<T> validator;

  private HasValue<Boolean> validate;

  /**
   * Creates a new instance
   *
   * @param validator the wrapped class
   * @param validate depending property that indicates if we should run validation. It will
   *        validate when it returns true.
   */
  public ConditionalValidator(Validator<T> validator, HasValue<Boolean> validate) {
    super();
    this.validator = validator;
    this.validate = validate;
  }

  /**
   * @see com.torneno.gwt.ui.aui.Validator#validate(java.lang.Object)
   */
  @Override
  public GwtValidationMessage validate(T value) {
    // A null Boolean from the flag throws NullPointerException on unboxing. False skips the
    // wrapped validator and reports a pass.
    if (validate.getValue()) {
      return validator.validate(value);
    } else {
      return null;
    }

  }

}
