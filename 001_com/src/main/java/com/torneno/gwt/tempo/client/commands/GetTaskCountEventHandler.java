/*
 * Requests the task-count feed and reduces the reply to its count string. getRequestBuilder uses
 * the URL that the command builds itself. createCommandResponse parses the body with the
 * BaseAtomFeed factory and keeps only getTaskCount.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetTaskCountEventHandler extends RequestBuilderCommandEventHandler<GetTaskCountCommand, GetTaskCountResponse> {

   @Inject
   public GetTaskCountEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
      super(eventBus, securityProvider, localeName, GetTaskCountCommand.class);
   }

   @Override
   protected RequestBuilder getRequestBuilder(GetTaskCountCommand command) {
      RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(command.getHref()));
      // Accept lists the Atom JSON type ahead of plain JSON, and the extra header asks for entry
      // content as HTML.
      builder.setHeader("Accept", "application/atom+json,application/json");
      builder.setHeader("X-Atom-Content-Type", "application/html");

      return builder;
   }

   @Override
   protected GetTaskCountResponse createCommandResponse(GetTaskCountCommand command, Response response) {
      String json = response.getText();
      // GetTaskCountResponse rejects a null count with NullPointerException, so a feed that has no
      // count fails here rather than later.
      return new GetTaskCountResponse(BaseAtomFeed.getFactory().create(json).getTaskCount());
   }
}
