/*
 * Sends an ApprovalCommand as a POST with no body to the entry's approval link, asking for JSON,
 * and answers with an ApprovalResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class ApprovalEventHandler extends RequestBuilderCommandEventHandler<ApprovalCommand, ApprovalResponse> {

  @Inject
  public ApprovalEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, ApprovalCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(ApprovalCommand command) {
    // The entry must have an approval link; a null link from getApprovalLink throws here.
    RequestBuilder builder = newRequest(RequestBuilder.POST, URL.encode(command.getFeedEntry().getApprovalLink().getHref()));

    builder.setHeader("Accept", "application/json");

    return builder;
  }

  @Override
  protected ApprovalResponse createCommandResponse(ApprovalCommand cmd, Response response) {
    return new ApprovalResponse(cmd.getFeedEntry());
  }
}
