/*
 * Sends a GET for a UI definition to the command's uri and converts the JSON object in the reply
 * into a Component with JSONComponentConfigurationFactory. The component is wrapped in
 * GetUiResponse. The constructor binds the handler to GetUiCommand through the base handler.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Fetches a UI definition in the Talsatra UI JSON type and builds a Component from it.
 */
public class GetUiEventHandler extends RequestBuilderCommandEventHandler<GetUiCommand, GetUiResponse> {

   @Inject
   public GetUiEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
      super(eventBus, securityProvider, localeName, GetUiCommand.class);
   }

   @Override
   protected RequestBuilder getRequestBuilder(GetUiCommand command) {
      // The SafeUri is turned back into plain text so that URL.encode can percent-encode it.
      String url = command.getUri().asString();
      RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));
      // Asks for a vendor-specific UI JSON media type instead of plain JSON, and requests entry
      // content as HTML.
      builder.setHeader("Accept", "application/vnd.talsatra.tv.ui+json");
      builder.setHeader("X-Atom-Content-Type", "application/html");

      return builder;
   }

   @Override
   protected GetUiResponse createCommandResponse(GetUiCommand command, Response response) {
      // Parsing is lenient. isObject gives null when the top-level value is not an object, and
      // that null is what reaches the factory.
      JSONObject recordHeaderObject = JSONParser.parseLenient(response.getText()).isObject();
      // A new factory is created for each reply, so no factory state carries over from one
      // response to the next.
      Component uiConfig = new JSONComponentConfigurationFactory().getConfiguration(recordHeaderObject);
      return new GetUiResponse(uiConfig);
   }
}
