/*
 * Sends an AddParticipantsCommand as an Atom entry and reads the updated entry back.
 * getRequestBuilder serializes the command with AddParticipantsEventEntryAtomSerializer into a
 * POST that names PATCH in a header. createCommandResponse parses the reply text as a
 * TopEventAtomFeed and wraps its first entry.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.AddParticipantsEventEntryAtomSerializer;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class AddParticipantsEventHandler extends RequestBuilderCommandEventHandler<AddParticipantsCommand, AddParticipantsResponse> {
  @Inject
  public AddParticipantsEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, AddParticipantsCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(AddParticipantsCommand command) {
    // asString yields the URI text, which is then URL-encoded before the request is built.
    RequestBuilder builder = newRequest(RequestBuilder.POST, URL.encode(command.getPatchUri().asString()));

    builder.setHeader("Content-Type", "application/atom+xml;type=entry");
    builder.setHeader("Accept", "application/json");
    builder.setHeader("X-Atom-Content-Type", "application/html");
    // The wire method stays POST, and this header names PATCH as the intended operation.
    builder.setHeader("X-HTTP-Method", "PATCH");
    builder.setRequestData(AddParticipantsEventEntryAtomSerializer.toEntryXml(command));

    return builder;
  }

  @Override
  protected AddParticipantsResponse createCommandResponse(AddParticipantsCommand command, Response response) {
    TopEventAtomFeed feed = TopEventAtomFeed.FACTORY.create(response.getText());

    // The check runs only with assertions enabled. Without them an empty feed fails at get(0), and
    // any entries after the first are ignored.
    assert(feed.getEntries().size() == 1);

    // The cast requires the first entry to be a TopEventEntry; any other type throws
    // ClassCastException.
    return new AddParticipantsResponse((TopEventEntry) feed.getEntries().get(0));
  }
}
