package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.TalsatraErrorCode;

/**
 * Turns an error code and its arguments into a readable message.
 */
public interface TalsatraErrorCodeFormatter {

  /**
   * args are the values for the code's message text, in order.
   */
  String format(TalsatraErrorCode errorCode, Object... args);
}
