/*
 * Fetches a start form as UI JSON and maps the reply to a GetStartFormResponse.
 * shouldCreateResponse widens the base rule so that 400 replies also reach createCommandResponse.
 * That method then branches on status: 200 builds a form response carrying the command's title,
 * 400 and 404 try to read an error code and message from the body, and any other status throws.
 * getErrorResponse and getFormResponse are overridable factories, and lookup gives tests a point
 * to substitute.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.common.webapi.WebApiErrorProperties;
import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.exceptions.TalsatraErrorCodeHelper;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetStartFormEventHandler extends RequestBuilderCommandEventHandler<GetStartFormCommand, GetStartFormResponse> {

  @Inject
  public GetStartFormEventHandler(final EventBus eventBus, final SecurityProvider securityProvider,
                                                 @Named("currentLocaleName") final String localeName) {
    super(eventBus, securityProvider, localeName, GetStartFormCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(final GetStartFormCommand command) {
    final RequestBuilder builder = newRequest(RequestBuilder.GET, command.getHref().asString());
    builder.setHeader("Accept", "application/vnd.talsatra.tv.ui+json");
    return builder;
  }

  @Override
  protected GetStartFormResponse createCommandResponse(final GetStartFormCommand cmd, final Response response) {
    final int statusCode = response.getStatusCode();

    switch(statusCode) {
      case 200:
        // parseLenient accepts non-strict JSON, and the value is passed on whole without checking
        // that it is an object.
        return getFormResponse(cmd, JSONParser.parseLenient(response.getText()));
      case 400:
      // A 404 reaches here only if the base shouldCreateResponse lets it through; this class's
      // override adds only 400.
      case 404:
        final String responseText = response.getText();
        // The cast assumes the TalsatraErrorCode result is an ErrorCode. An unrecognized body gives
        // null, and a generic error with no code or message follows.
        final ErrorCode errorCode = (ErrorCode) lookup(responseText);
        if (errorCode != null) {
          // The message is read with parseStrict, so a body that lookup accepted but that has no
          // string message field makes stringToErrorMessage throw.
          return getErrorResponse(errorCode, stringToErrorMessage(responseText));
        }
        return getErrorResponse(null, null);
      default:
        // Any other status that gets this far, such as 201, fails the command with an exception.
        throw new RuntimeException("Unexpected status code response: " + statusCode);
    }
  }

  @VisibleForTesting
  protected TalsatraErrorCode lookup(final String json) {
    return TalsatraErrorCodeHelper.lookup(json);
  }

  @VisibleForTesting
  String stringToErrorMessage(final String errorLine) {
    // Requires the body to be a JSON object whose message property is a string; otherwise a null
    // from isObject, get or isString causes a NullPointerException.
    return JSONParser.parseStrict(errorLine).isObject().get(WebApiErrorProperties.MESSAGE.getProperty()).isString().stringValue();
  }

  @Override
  protected boolean shouldCreateResponse(final Response response) {
    int status = response.getStatusCode();
    // Example: a 400 reply, which fails the base check on its own, still produces a response here.
    return super.shouldCreateResponse(response) || status == Response.SC_BAD_REQUEST;
  }

  protected GetStartFormResponse getErrorResponse(final ErrorCode errorCode, final String errorMessage) {
    return new GetStartFormResponse(errorCode, errorMessage);
  }

  protected GetStartFormResponse getFormResponse(final GetStartFormCommand command, final JSONValue form) {
    return new GetStartFormResponse(command.getFormTitle(), form);
  }
}
