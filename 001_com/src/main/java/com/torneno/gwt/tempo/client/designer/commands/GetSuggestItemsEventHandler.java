/*
 * Sends a GET for a GetSuggestItemsCommand's href, asking for JSON, and turns the reply into a
 * GetSuggestItemsResponse that holds the suggested people.
 */
package com.torneno.gwt.tempo.client.designer.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetSuggestItemsEventHandler
    extends RequestBuilderCommandEventHandler<GetSuggestItemsCommand, GetSuggestItemsResponse> {

  @Inject
  public GetSuggestItemsEventHandler(EventBus eventBus, SecurityProvider securityProvider,
      @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, GetSuggestItemsCommand.class);
  }

  @Override
  protected GetSuggestItemsResponse createCommandResponse(GetSuggestItemsCommand cmd, Response response) {
    // The reply must be a JSON array at the top level, or the response constructor throws.
    return new GetSuggestItemsResponse(JSONParser.parseLenient(response.getText()));
  }

  @Override
  protected RequestBuilder getRequestBuilder(GetSuggestItemsCommand command) {
    // The command gives the href encoded, so callers pass the raw query text.
    RequestBuilder builder = newRequest(RequestBuilder.GET, command.getHref());
    // Asks for JSON because the reply is parsed with JSONParser rather than read as HTML or plain
    // text.
    builder.setHeader("Accept", "application/json");
    return builder;
  }
}
