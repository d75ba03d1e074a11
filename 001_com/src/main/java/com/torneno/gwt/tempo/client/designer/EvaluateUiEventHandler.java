/*
 * Turns an EvaluateUiCommand into an HTTP request and turns the reply into an EvaluateUiResponse.
 * Re-evaluations are sent as POST with the command's JSON as the body, and plain evaluations use
 * GET with no body. Both kinds ask for the UI JSON media type. Only 2xx replies are converted, and
 * their body is parsed as strict JSON.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EvaluateUiEventHandler extends
  RequestBuilderCommandEventHandler<EvaluateUiCommand, EvaluateUiResponse> {

  private static final Logger LOG = Logger.getLogger(EvaluateUiEventHandler.class.getName());

  @Inject
  protected EvaluateUiEventHandler(final EventBus eventBus, final SecurityProvider securityProvider, @Named("currentLocaleName") final String localeName) {
    super(eventBus, securityProvider, localeName, EvaluateUiCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(EvaluateUiCommand command) {
    RequestBuilder builder = null;
    if(command.isReEvaluation()) {
      builder = newRequest(RequestBuilder.POST, command.getEvaluationUri().asString());
      // Content-Type is set only here because only the POST carries a body.
      builder.setHeader("Content-Type", "application/vnd.talsatra.tv+json");
      builder.setRequestData(command.getUiConfigAsJson().toString());
    } else {
      builder = newRequest(RequestBuilder.GET, command.getEvaluationUri().asString());
    }
    // Set after the branch so that both request kinds get the same Accept header.
    builder.setHeader("Accept", "application/vnd.talsatra.tv.ui+json");
    return builder;
  }

  @Override
  protected boolean shouldCreateResponse(final Response response) {
    // We want to create a response for all 2xx http responses.
    // So let the designer figure out if this is an error.
    int statusCode = response.getStatusCode();
    // For example, 204 gives true, while 304 and 500 give false; the range includes 200 and
    // excludes 300.
    return statusCode >= 200 && statusCode < 300;
  }

  @Override
  protected EvaluateUiResponse createCommandResponse(final EvaluateUiCommand cmd, final Response response) {
    LOG.log(Level.FINE, "We just got the response from the server");
    // parseStrict throws on malformed text, so a 2xx reply whose body is not valid JSON fails here
    // instead of producing a response.
    final JSONValue json = JSONParser.parseStrict(response.getText());
    return new EvaluateUiResponse(json, response.getStatusCode());
  }
}
