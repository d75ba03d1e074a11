package com.torneno.gwt.ui.validation;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.utils.StringUtils;

/**
 * <p>
 * Validates that a {@link String} is not blank ({@link StringUtils#isBlank(String)}).
 * </p>
 */
public class IsBlankValidator extends ValidatorSupport<String> {

  /**
   * <p>
   * Create a new instance with the given {@code message} to be shown when validation
   * fails.
   * <p>
   *
   * @param message the message to show when validation fails
   */
  public IsBlankValidator(String message) {
    super(message);
  }

  /**
   * <p>
   * Create a new instance with the given {@code message} to be used when
   * validation fails.
   * <p>
   *
   * @param message the message to show when validation fails
   */
  public IsBlankValidator(GwtValidationMessage message) {
    super(message);
  }

  @Override
  public GwtValidationMessage validate(String value) {
    // Null also counts as blank here, following the StringUtils.isBlank contract named in the
    // class comment.
    return StringUtils.isBlank(value) ? message : null;
  }

}
