/*
 * Checked exception that pairs a typed error code with the error object it describes; the message
 * and toString are both taken from that error.
 */
package com.torneno.gwt.command.client;

import com.torneno.exceptions.TalsatraError;
import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.exceptions.TalsatraErrorCodeHelper;
import com.google.common.base.Preconditions;

public class ErrorCodeException extends Exception {

  private TalsatraErrorCode code;
  private TalsatraError error;

  @SuppressWarnings("unused")
  protected ErrorCodeException() {
  }

  public ErrorCodeException(TalsatraErrorCode code, TalsatraError error) {
    // Rejects a mismatched pair with IllegalArgumentException. It throws when the code's toString
    // differs from the code string held by the error.
    Preconditions.checkArgument(code.toString().equals(error.getCode()));
    this.code = code;
    this.error = error;
  }

  public ErrorCodeException(TalsatraError error) {
    // The typed code is derived from the error's own code string, so both fields always agree.
    this.code = TalsatraErrorCodeHelper.toErrorCode(error.getCode());
    this.error = error;
  }

  public TalsatraErrorCode getCode() {
    return code;
  }

  public TalsatraError getError() {
    return error;
  }

  public String getMessageWithCode() {
    return error.getMessageWithCode();
  }

  @Override
  public String toString() {
    return getClass().getName() + ": " + error.toString();
  }
}
