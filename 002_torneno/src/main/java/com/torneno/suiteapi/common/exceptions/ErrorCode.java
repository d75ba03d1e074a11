/*
 * Enumerates the program's error codes, each holding a fixed code string that toString returns.
 * getMessage hands the constant and its arguments to the given formatter, so the message text
 * comes from the formatter and not from this enum.
 */
package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.TalsatraErrorCode;

/**
 * The error codes the program raises and checks; each stands for one message key of
 * ErrorCodeConstants, and toString() gives that key.
 */
public enum ErrorCode implements TalsatraErrorCode {
  GENERIC_ERROR("APNX-1-8000-000"),
  GENERIC_RUNTIME_ERROR("APNX-1-4268-020"),
  WEB_RESPONSE_ERROR("APNX-1-4279-001"),
  FORMS_NOT_MOBILE_ENABLED("APNX-1-4105-002"),
  FORMS_ALREADY_SUBMITTED("APNX-1-4105-004"),
  FORMS_NO_LONGER_EXISTS("APNX-1-4105-005"),
  FORM_RUNTIME_MISMATCH("APNX-1-4105-006"),
  RELATED_ACTION_INVALID_CONTEXT("APNX-1-4219-001"),
  TEMPO_ENGINE_FEED_ENTRY_DOES_NOT_EXIST("APNX-1-4182-016"),
  TEMPO_ENGINE_ENTRY_NOT_ACCESSIBLE("APNX-1-4182-017"),
  TEMPO_ENGINE_SOCIAL_TASK_DOES_NOT_EXIST("APNX-1-4182-059"),
  TEMPO_ENGINE_SOCIAL_TASK_ALREADY_CLOSED("APNX-1-4182-061"),
  UNRECOGNIZABLE_THUMBNAIL_TYPE("APNX-1-4182-063"),
  QUERY_RULE_NAME_NOT_UNIQUE("APNX-1-4164-001"),
  DATA_STORE_DUPLICATE_NAME("APNX-1-4179-000"),
  FONT_AWESOME_INVALID_ID("APNX-1-4284-002");

  private final String code;

  ErrorCode(String code) {
    this.code = code;
  }

  /**
   * Passes the constant itself, not its code string, so the formatter decides how to find the
   * text; the arguments go through unchanged.
   */
  @Override
  public String getMessage(TalsatraErrorCodeFormatter formatter, Object... args) {
    return formatter.format(this, args);
  }

  @Override
  public String toString() {
    return code;
  }
}
