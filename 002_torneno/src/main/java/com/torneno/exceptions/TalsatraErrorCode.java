package com.torneno.exceptions;

import com.torneno.suiteapi.common.ValidationCode;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraErrorCodeFormatter;

/**
 * An error code (an {@link ErrorCode} or a {@link ValidationCode}); its toString() is the code
 * string, such as "APNX-1-8000-000", that a {@link TalsatraError} carries.
 */
public interface TalsatraErrorCode {

  String getMessage(TalsatraErrorCodeFormatter formatter, Object... args);

  /**
   * Returns the error or validation code whose code string is the given one, or null when there
   * is none.
   */
  static TalsatraErrorCode toErrorCode(String code) {
    // ErrorCode is searched first, so if both enums share a code string, the ErrorCode constant is
    // returned.
    for (ErrorCode errorCode : ErrorCode.values()) {
      if (errorCode.toString().equals(code)) {
        return errorCode;
      }
    }
    for (ValidationCode validationCode : ValidationCode.values()) {
      if (validationCode.toString().equals(code)) {
        return validationCode;
      }
    }
    // Also reached for a null code, since equals(null) is false.
    return null;
  }
}
