package com.torneno.gwt.modules.client;

import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.gwt.command.client.ValidationItem;
import com.torneno.suiteapi.common.ValidationCode;
import com.torneno.suiteapi.common.exceptions.TalsatraErrorCodeFormatter;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.ConstantsWithLookup;

import java.text.MessageFormat;

/**
 * Formats error codes into translated messages, using lookup tables that can be replaced at run
 * time.
 */
public class ClientErrorCodeFormatter implements TalsatraErrorCodeFormatter {

  /**
   * Error code constants for client error codes and validation codes.
   */
  private static ConstantsWithLookup errorCodes = GWT.create(ErrorCodeConstants.class);
  private static ConstantsWithLookup validationCodes = GWT.create(ValidationCodeConstants.class);

  @Override
  @Deprecated
  public String format(TalsatraErrorCode errorCode, Object... args) {
    String message = getMessage(errorCode);
    // Example: a message "Value {0} invalid" with the argument 5 and code X-1 gives "Value 5
    // invalid (X-1)".
    return MessageFormat.format(message, args) + " (" + errorCode + ")";
  }

  @Deprecated
  public String format(ValidationItem validationItem) {
    return format(validationItem.getValidationCode(), (Object[]) validationItem.getValidationCodeParams());
  }

  protected String getMessage(TalsatraErrorCode errorCode) {
    // Hyphens are not allowed in Java method names, so "A-B-1" is looked up as "A_B_1".
    String methodName = errorCode.toString().replaceAll("-", "_");
    String message;
    // Validation codes use a separate table from other error codes.
    if (errorCode instanceof ValidationCode) {
      message = validationCodes.getString(methodName);
    } else {
      message = errorCodes.getString(methodName);
    }
    return message;
  }

  /**
   * Registers a {@link ConstantsWithLookup} to use when translating between internal error codes and message strings
   * in their descriptive form.
   *
   * @param clw The {@link ConstantsWithLookup} to use.
   */
  public static void setErrorCodesLookup(ConstantsWithLookup clw) {
    // This is static, so the replacement applies to every formatter instance.
    errorCodes = clw;
  }

  /**
   * Registers a {@link ConstantsWithLookup} to use when translating between internal validation codes and message
   * strings in their descriptive form.
   *
   * @param clw The {@link ConstantsWithLookup} to use.
   */
  public static void setValidationCodesLookup(ConstantsWithLookup clw) {
    validationCodes = clw;
  }
}
