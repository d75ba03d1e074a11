/*
 * Sends an AcceptTaskCommand as an HTTP PUT and turns the reply into an AcceptTaskResponse.
 * getRequestBuilder builds the request from the command's href and status. createCommandResponse
 * parses the reply text as JSON and hands it, with the command's form title, to getFormResponse.
 * lookup and stringToErrorMessage are helpers for error JSON and are exposed for tests.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.common.webapi.WebApiErrorProperties;
import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.exceptions.TalsatraErrorCodeHelper;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class AcceptTaskEventHandler extends RequestBuilderCommandEventHandler<AcceptTaskCommand, AcceptTaskResponse> {
  @Inject
  public AcceptTaskEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, AcceptTaskCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(AcceptTaskCommand command) {
    // URL.encode escapes characters such as spaces but keeps separators like / and ? as they are,
    // so the href must not already be encoded or it is escaped twice.
    RequestBuilder builder = newRequest(RequestBuilder.PUT, URL.encode(command.getHref()));

    builder.setHeader("Accept", "application/vnd.talsatra.tv.ui+json");
    // The body is the status display name as plain text, not a JSON document.
    builder.setRequestData(command.getStatus().getDisplayName());

    return builder;
  }

  @Override
  protected AcceptTaskResponse createCommandResponse(AcceptTaskCommand cmd, Response response) {
    // The reply is parsed with parseLenient, while error lines below go through the stricter
    // parseStrict.
    return getFormResponse(cmd, JSONParser.parseLenient(response.getText()));
  }

  @VisibleForTesting
  protected TalsatraErrorCode lookup(String json) {
    return TalsatraErrorCodeHelper.lookup(json);
  }

  @VisibleForTesting
  String stringToErrorMessage(String errorLine) {
    return JSONParser.parseStrict(errorLine).isObject().get(WebApiErrorProperties.MESSAGE.getProperty())
        .isString().stringValue();
  }

  /**
   * Protected, so subclasses can change how the parsed form JSON becomes a response.
   */
  protected AcceptTaskResponse getFormResponse(AcceptTaskCommand command, JSONValue form) {
    return new AcceptTaskResponse(command.getFormTitle(), form);
  }
}
