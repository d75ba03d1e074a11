/*
 * Turns a GetBroadcastTargetsCommand into an HTTP GET on the group link's href and converts the
 * JSON reply into a GetBroadcastTargetsResponse. getRequestBuilder encodes the href as given, with
 * no root-context prefix, and asks for JSON. createCommandResponse has BroadcastTargetJSO build a
 * JavaScript array from the body text, and the response then copies that array into a Java list.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.BroadcastTargetJSO;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetBroadcastTargetsEventHandler extends
    RequestBuilderCommandEventHandler<GetBroadcastTargetsCommand, GetBroadcastTargetsResponse> {

  @Inject
  public GetBroadcastTargetsEventHandler(EventBus broadcastTargetBus, SecurityProvider securityProvider,
      @Named("currentLocaleName") String currentLocaleName) {
    super(broadcastTargetBus, securityProvider, currentLocaleName, GetBroadcastTargetsCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(GetBroadcastTargetsCommand command) {
    RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(command.getHref()));
    builder.setHeader("Accept", "application/json");
    return builder;
  }

  @Override
  protected GetBroadcastTargetsResponse createCommandResponse(GetBroadcastTargetsCommand cmd, Response response) {
    // createTargets parses the raw body text. The response constructor walks the array by index,
    // so an empty array yields an empty list.
    JsArray<BroadcastTargetJSO> targets = BroadcastTargetJSO.createTargets(response.getText());
    return new GetBroadcastTargetsResponse(targets);
  }
}
