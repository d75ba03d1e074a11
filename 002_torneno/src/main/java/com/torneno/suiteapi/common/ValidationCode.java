package com.torneno.suiteapi.common;

import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraErrorCodeFormatter;

/**
 * Validation codes; each stands for one message key of ValidationCodeConstants, and toString()
 * gives that key.
 */
public enum ValidationCode implements TalsatraErrorCode {
  XSD_MISSING_FIELD_NAME("APNX-2-4047-003"),
  XSD_INVALID_FIELD_NAME("APNX-2-4047-004"),
  XSD_NON_UNIQUE_FIELD_NAME("APNX-2-4047-005"),
  XSD_MISSING_FIELD_TYPE("APNX-2-4047-006");

  private final String code;

  ValidationCode(String code) {
    this.code = code;
  }

  @Override
  public String getMessage(TalsatraErrorCodeFormatter formatter, Object... args) {
    // The message text comes from the formatter; the enum holds only the code string.
    return formatter.format(this, args);
  }

  @Override
  public String toString() {
    // toErrorCode matches on this string; a string also used in ErrorCode would resolve to the
    // ErrorCode constant.
    return code;
  }
}
