/*
 * Handles StarActionCommand with a PUT to the encoded favorite link whose body is the new flag,
 * and produces no response object.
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

public class StarActionEventHandler extends RequestBuilderCommandEventHandler<StarActionCommand, VoidResponse> {
  @Inject
  public StarActionEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, StarActionCommand.class);
  }
  
  @Override
  protected RequestBuilder getRequestBuilder(StarActionCommand command) {
    String url = command.getFavoriteLink().asString();
    // URL.encode escapes only characters illegal in a URL, so a literal percent sign in the link
    // would be encoded again.
    RequestBuilder b = newRequest(RequestBuilder.PUT, URL.encode(url));
    b.setHeader("Accept", "application/json");
    
    // String.valueOf turns the flag into the literal body text true or false.
    b.setRequestData(String.valueOf(command.isFavorite()));
    
    return b;
  }
  
  @Override
  protected VoidResponse createCommandResponse(StarActionCommand command, Response response) {
    // The response body is not used.
    return null;
  }
}
