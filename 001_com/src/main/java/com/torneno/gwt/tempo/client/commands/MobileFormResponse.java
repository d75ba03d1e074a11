/*
 * Holds the outcome of a mobile form command as a failure flag, a map of validation messages and
 * an optional error code. Each public constructor fixes one combination: success or plain failure
 * with an empty map, a message map with the flag off, or an error code with the flag on.
 */
package com.torneno.gwt.tempo.client.commands;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.command.client.Response;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

public class MobileFormResponse implements Response {

  private final boolean failureToComplete;
  private final Map<String, GwtValidationMessage> validationMessages;
  private final ErrorCode errorCode;

  /**
   * Copies the field values; the new instance shares the same map object rather than a copy.
   */
  public MobileFormResponse(MobileFormResponse response) {
    this(response.isFailureToComplete(), response.getValidationMessages(), response.getErrorCode());
  }

  public MobileFormResponse(boolean failureToComplete) {
    this(failureToComplete, Maps.<String, GwtValidationMessage> newHashMap(), null);
  }

  public MobileFormResponse(Map<String, GwtValidationMessage> validationMessages) {
    this(false, validationMessages, null);
  }

  public MobileFormResponse(ErrorCode errorCode) {
    this(true, Maps.<String, GwtValidationMessage> newHashMap(), errorCode);
  }

  private MobileFormResponse(boolean failureToComplete, Map<String, GwtValidationMessage> validationMessages, ErrorCode errorCode) {
    this.failureToComplete = failureToComplete;
    // A null map throws NullPointerException here, so getValidationMessages never returns null.
    this.validationMessages = Preconditions.checkNotNull(validationMessages);
    this.errorCode = errorCode;
  }

  public Map<String, GwtValidationMessage> getValidationMessages() {
    return validationMessages;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public boolean isFailureToComplete() {
    return failureToComplete;
  }
}
