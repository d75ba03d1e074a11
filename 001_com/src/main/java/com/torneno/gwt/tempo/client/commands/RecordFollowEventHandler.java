/*
 * Sends a request to a record command's href, with the HTTP method chosen by the command's follow
 * type, and asks for JSON back. createCommandResponse parses the reply text into follow
 * information and returns it together with the same follow type, so the receiver can tell which
 * kind of request produced it.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.presenters.RecordTagPresenter;
import com.torneno.gwt.ui.beans.RecordFollowInformationImpl;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class RecordFollowEventHandler extends
    RequestBuilderCommandEventHandler<RecordTagPresenter.RecordFollowCommand, RecordFollowResponse> {

  public RecordFollowEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String currentLocaleName) {
    super(eventBus, securityProvider, currentLocaleName, RecordTagPresenter.RecordFollowCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(final RecordTagPresenter.RecordFollowCommand command) {
    String url = command.getHref().asString();
    final RequestBuilder requestBuilder;
    // FOLLOW maps to POST and STATUS to GET; any other type, null included, falls through to
    // DELETE. No request body is set in any branch.
    if (command.getType() == RecordTagPresenter.RecordFollowType.FOLLOW) {
      requestBuilder = newRequest(RequestBuilder.POST, URL.encode(url));
    } else if (command.getType() == RecordTagPresenter.RecordFollowType.STATUS) {
      requestBuilder = newRequest(RequestBuilder.GET, URL.encode(url));
    } else {
      requestBuilder = newRequest(RequestBuilder.DELETE, URL.encode(url));
    }
    requestBuilder.setHeader("Accept", "application/json");
    return requestBuilder;
  }

  @Override
  protected RecordFollowResponse createCommandResponse(RecordTagPresenter.RecordFollowCommand cmd, Response response) {
    return new RecordFollowResponse(RecordFollowInformationImpl.create(response.getText()), cmd.getType());
  }
}
