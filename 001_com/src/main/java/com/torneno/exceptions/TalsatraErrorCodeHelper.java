package com.torneno.exceptions;

import com.torneno.common.webapi.WebApiErrorProperties;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.gwt.json.client.JSONParser;

public class TalsatraErrorCodeHelper {

  @SuppressWarnings("ucd")
  public static TalsatraErrorCode toErrorCode(String code) {
    return TalsatraErrorCode.toErrorCode(code);
  }

  /**
   * Translates JSON containing the error code to the matching error code if it is one of the handled codes, else returns null
   */
  public static TalsatraErrorCode lookup(String errorSt) {
    // The generic code is only a placeholder, since it is overwritten before it is ever read.
    TalsatraErrorCode errorCode = ErrorCode.GENERIC_ERROR;
    //TODO - catch/log an exception if this doesn't parse as JSON
    String code = JSONParser.parseStrict(errorSt).isObject().get(WebApiErrorProperties.ERROR.getProperty()).isString().stringValue();
    errorCode = toErrorCode(code);
    // Only these four codes are reported to callers, and any other code, including the generic
    // one, yields null.
    if (ErrorCode.FORMS_ALREADY_SUBMITTED.equals(errorCode)
            || ErrorCode.FORM_RUNTIME_MISMATCH.equals(errorCode)
            || ErrorCode.FORMS_NO_LONGER_EXISTS.equals(errorCode)
            || ErrorCode.RELATED_ACTION_INVALID_CONTEXT.equals(errorCode)) {
      return errorCode;
    } else {
      return null;
    }
  }

}
