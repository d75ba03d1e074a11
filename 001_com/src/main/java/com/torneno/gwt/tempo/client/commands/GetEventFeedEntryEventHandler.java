/*
 * Answers a GetEventFeedEntryCommand either from memory or over HTTP. doCommand fires a
 * ResponseEvent at once when the command already holds a complete entry and retrieval is not
 * forced. Otherwise the base class sends the request from getRequestBuilder, a GET on the entry's
 * edit link, and createCommandResponse parses the reply as a one-entry feed. Both paths copy the
 * command's collapse-comments flag into the response.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetEventFeedEntryEventHandler extends
         RequestBuilderCommandEventHandler<GetEventFeedEntryCommand, GetEventFeedEntryResponse> {

  @Inject
  public GetEventFeedEntryEventHandler(EventBus eventBus, SecurityProvider securityProvider,
          @Named("currentLocaleName") String currentLocaleName) {
    super(eventBus, securityProvider, currentLocaleName, GetEventFeedEntryCommand.class);
  }

  /**
   * Special-cased to check if incoming command contains a feed entry and, if no server fetch is
   * needed, wraps that in a response and fires the response instead of going to the server.
   */
  @Override
  protected void doCommand(GetEventFeedEntryCommand cmd) {
    // The null check repeats part of isFetchFromServer. For example, an entry with replyCount 3
    // but 2 loaded replies goes to the server, while 3 and 3 is answered from memory.
    if (cmd.getFeedEntry() == null || cmd.isFetchFromServer()) {
      super.doCommand(cmd);
    }
    else {
      eventBus.fireEvent(new ResponseEvent<>(cmd, new GetEventFeedEntryResponse(cmd
              .getFeedEntry(), cmd.isCollapseComments())));
    }
  }

  @Override
  protected RequestBuilder getRequestBuilder(GetEventFeedEntryCommand command) {
    String url = command.getEditLink().getHref();
    RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));
    builder.setHeader("Accept", "application/json");
    builder.setHeader("X-Atom-Content-Type", "application/html");
    return builder;
  }

  @Override
  protected GetEventFeedEntryResponse createCommandResponse(GetEventFeedEntryCommand command,
          Response response) {
    TopEventAtomFeed feedModel = TopEventAtomFeed.FACTORY.create(response.getText());
    // The assert runs only when assertions are enabled. Otherwise an empty feed fails at get(0),
    // and any entries after the first are ignored.
    assert (feedModel.getEntries().size() == 1);
    return new GetEventFeedEntryResponse(feedModel.getEntries().get(0), command
            .isCollapseComments());
  }

}
