/*
 * Turns the HTTP response of a mobile form command into a MobileFormResponse, choosing the outcome
 * by status code. A 400 body is read line by line: each line is first checked as a known error
 * code through lookup, and otherwise parsed as a JSON error whose parameter id keys a validation
 * message. Both per-line steps are separate methods so tests can reach or override them.
 */
package com.torneno.gwt.tempo.client.commands;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.exceptions.TalsatraErrorCodeHelper;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Maps;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONParser;

import java.util.Map;

public class MobileFormEventHandlerHelper {

  @VisibleForTesting
  ResponseError stringToResponseError(String errorLine) {
    ResponseErrorImpl responseError = JSONParser.parseStrict(errorLine).isObject().getJavaScriptObject().cast();
    return responseError;
  }

  @VisibleForTesting
  protected TalsatraErrorCode lookup(String errorLine) {
    return TalsatraErrorCodeHelper.lookup(errorLine);
  }

  public MobileFormResponse handleResponse(Response response) {
    int statusCode = response.getStatusCode();
    switch (statusCode) {
      case 200:
        // the command executed successfully
        return new MobileFormResponse(false);
      case 400:
        // Splitting on newlines turns "a\nb" into two lines handled in order; a line that matches
        // an error code ends the loop and drops any messages gathered from earlier lines.
        String[] responseText = response.getText().split("\\n");
        Map<String, GwtValidationMessage> errorMap = Maps.newHashMap();
        try {
          for (String errorLine : responseText) {
            // if the line is a known error code, return it; otherwise parse it as a response error and
            // put that into the validation messages map.
            ErrorCode errorcode = (ErrorCode) lookup(errorLine);
            if (errorcode != null) {
              return new MobileFormResponse(errorcode);
            }
            ResponseError responseError = stringToResponseError(errorLine);
            // A later line with the same parameter id replaces the earlier message in the map.
            errorMap.put(responseError.getParameterId(), responseError.asValidationMessage());
          }
        } catch (Exception ex) {
          // Any exception from lookup, JSON parsing or the casts gives a generic failure with no
          // validation messages.
          return new MobileFormResponse(true);
        }
        return new MobileFormResponse(errorMap);
      case 404:
        return new MobileFormResponse(ErrorCode.FORMS_NO_LONGER_EXISTS);
      default:
        throw new RuntimeException("Unexpected status code response: " + statusCode);
    }
  }
}
