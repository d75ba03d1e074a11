/*
 * Posts a SimpleActionCommand's message to its feed entry's action link and, on a 201 reply, fires
 * a follow-up GetEventFeedEntryCommand on the event bus; when that reload succeeds, a
 * FeedEntryUpdatedEvent carries the fresh entry to listeners.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.events.FeedEntryUpdatedEvent;
import com.torneno.gwt.tempo.client.presenters.TopLevelPresenter;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class SimpleActionEventHandler extends RequestBuilderCommandEventHandler<SimpleActionCommand, SimpleActionResponse> {
  @Inject
  public SimpleActionEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, SimpleActionCommand.class);
  }

  private final int SC_CREATED = 201;

  @Override
  protected RequestBuilder getRequestBuilder(SimpleActionCommand command) {
    // The action link's href is URL-encoded, and the message goes as the plain-text body with an
    // extra header naming HTML for the created content.
    RequestBuilder b = newRequest(RequestBuilder.POST, URL.encode(command.getFeedEntry().getActionEventLink().getHref()));
    
    b.setHeader("Content-Type", "text/plain");
    b.setHeader("Accept", "application/json");
    b.setHeader("X-Atom-Content-Type", "application/html");
    
    b.setRequestData(command.getMessage());
    
    return b;
  }

  @Override
  protected boolean shouldCreateResponse(Response response) {
    // Only 201 Created leads to the entry refresh below.
    return response.getStatusCode() == SC_CREATED;
  }

  @Override
  protected SimpleActionResponse createCommandResponse(SimpleActionCommand command, Response response) {
    // The reload keeps the command's comment collapse state.
    GetEventFeedEntryCommand getEntryCmd =
        new GetEventFeedEntryCommand(command.getFeedEntry(), command.isCommentsCollapsed(), true);
    // The one-time handler is registered before the command is fired, so it is already listening
    // when the response event arrives.
    this.eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(this.eventBus, getEntryCmd, new CommandCallbackAdapter<GetEventFeedEntryResponse>() {
      @Override
      public void onSuccess(GetEventFeedEntryResponse result) {
        SimpleActionEventHandler.this.eventBus.fireEvent(new FeedEntryUpdatedEvent(result.getFeedEntry()));
      }
    }));
    
    this.eventBus.fireEvent(getEntryCmd);
    // No SimpleActionResponse is built; the updated entry is delivered only through
    // FeedEntryUpdatedEvent.
    return null;
  }
}
