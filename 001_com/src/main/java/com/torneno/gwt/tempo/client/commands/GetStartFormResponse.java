/*
 * Holds either a start form with its title or a failure with an optional error code and message.
 * The form arrives as raw JSON, converted through JSONComponentConfigurationFactory, or as a ready
 * UiConfig. failed tells the two cases apart; on failure uiConfig and formTitle stay null.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.UiConfigBackedForm;
import com.google.gwt.json.client.JSONValue;

public class GetStartFormResponse implements Response {

  /**
   * Not final, because the error constructor leaves these two unset.
   */
  private UiConfig uiConfig;
  private String formTitle;

  private final boolean failed;
  private final ErrorCode errorCode;
  private final String errorMessage;

  public GetStartFormResponse(String formTitle, JSONValue jsonValue) {
    this.formTitle = formTitle;
    this.uiConfig = JSONComponentConfigurationFactory.uiConfig(jsonValue);
    failed = false;
    errorCode = null;
    errorMessage = null;
  }

  public GetStartFormResponse(String formTitle, UiConfig form) {
    this.formTitle = formTitle;
    this.uiConfig = form;
    failed = false;
    errorCode = null;
    errorMessage = null;
  }

  public GetStartFormResponse(ErrorCode errorCode, String errorMessage) {
    this.failed = true;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public String getFormTitle() {
    return formTitle;
  }

  public FormUi getForm() {
    // The cast assumes the UiConfig also implements UiConfigLike; on a failed response uiConfig is
    // null, so check isFailureToComplete before calling.
    return UiConfigBackedForm.get((UiConfigLike) uiConfig);
  }

  public boolean isFailureToComplete() {
    return failed;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
