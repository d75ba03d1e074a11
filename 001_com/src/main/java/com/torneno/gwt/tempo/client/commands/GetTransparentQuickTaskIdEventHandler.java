/*
 * Fetches the quick-task id with a GET asking for JSON at the command's encoded href. The
 * leniently parsed reply goes to GetTransparentQuickTaskIdResponse, which extracts the id. The
 * constructor hands the event bus, security provider, locale name and command class to the base
 * handler.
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

public class GetTransparentQuickTaskIdEventHandler extends RequestBuilderCommandEventHandler<GetTransparentQuickTaskIdCommand, GetTransparentQuickTaskIdResponse> {

   @Inject
   protected GetTransparentQuickTaskIdEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named ("currentLocaleName") String localeName) {
      super(eventBus, securityProvider, localeName, GetTransparentQuickTaskIdCommand.class);
   }

   @Override
   protected RequestBuilder getRequestBuilder(GetTransparentQuickTaskIdCommand command) {
      RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(command.getHref()));
      builder.setHeader("Accept", "application/json");

      return builder;
   }

   @Override
   protected GetTransparentQuickTaskIdResponse createCommandResponse(GetTransparentQuickTaskIdCommand cmd, Response response) {
      // Parsing is lenient. A top-level value that is not an object still reaches the response and
      // yields a null id instead of an error.
      return new GetTransparentQuickTaskIdResponse(JSONParser.parseLenient(response.getText()));
   }
}
