/*
 * Handles StarEntryCommand by posting the entry id as the body to the encoded href of the favorite
 * link, asking for JSON and returning no response object.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.gwt.ui.commands.VoidResponse;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class StarEntryEventHandler extends RequestBuilderCommandEventHandler<StarEntryCommand, VoidResponse> {
  @Inject
  public StarEntryEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, StarEntryCommand.class);
  }
  
  @Override
  protected RequestBuilder getRequestBuilder(StarEntryCommand command) {
    String url = command.getFavoriteLink().getHref();
    // Unlike StarActionEventHandler's PUT of a flag, this uses POST with the entry id as the body,
    // and the href comes from a Link model as a plain string.
    RequestBuilder b = newRequest(RequestBuilder.POST, URL.encode(url));
    b.setHeader("Accept", "application/json");
    b.setHeader("X-Atom-Content-Type", "application/html");
    
    b.setRequestData(command.getFeedEntryId());
    
    return b;
  }
  
  @Override
  protected VoidResponse createCommandResponse(StarEntryCommand command, Response response) {
    // The response body is not used.
    return null;
  }
}
