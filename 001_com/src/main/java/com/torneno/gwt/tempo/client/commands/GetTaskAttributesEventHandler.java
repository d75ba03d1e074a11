/*
 * Sends a GET asking for JSON to the href of a GetTaskAttributesCommand and wraps the parsed reply
 * in GetTaskAttributesResponse, which reads the flags itself. The constructor hands the event bus,
 * security provider, locale name and command class to the base handler.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetTaskAttributesEventHandler extends RequestBuilderCommandEventHandler<GetTaskAttributesCommand, GetTaskAttributesResponse> {

   @Inject
   protected GetTaskAttributesEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named ("currentLocaleName") String localeName) {
      super(eventBus, securityProvider, localeName, GetTaskAttributesCommand.class);
   }

   @Override
   protected RequestBuilder getRequestBuilder(GetTaskAttributesCommand command) {
      RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(command.getHref()));
      builder.setHeader("Accept", "application/json");

      return builder;
   }

   @Override
   protected GetTaskAttributesResponse createCommandResponse(GetTaskAttributesCommand cmd, Response response) {
      // parseLenient accepts text that is not strict JSON. If the parsed value is not an object,
      // the response reports false for every flag instead of failing.
      return new GetTaskAttributesResponse(JSONParser.parseLenient(response.getText()));
   }
}
