/*
 * Loads older feed entries: it sends a GET to the command's href asking for JSON, then parses the
 * body into a TopEventAtomFeed wrapped in a GetOlderEntriesResponse. The handler keeps no
 * per-request state, so each call stands on its own.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetOlderEntriesEventHandler extends
        RequestBuilderCommandEventHandler<GetOlderEntriesCommand, GetOlderEntriesResponse> {

    @Inject
    public GetOlderEntriesEventHandler(EventBus eventBus,
            final SecurityProvider securityProvider,
            @Named("currentLocaleName")
            final String currentLocaleName) {
        super(eventBus, securityProvider, currentLocaleName, GetOlderEntriesCommand.class);
    }

    @Override
    protected RequestBuilder getRequestBuilder(GetOlderEntriesCommand command) {
        String url = command.getHref();
        RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));
        // both on the client and on the server, we prefer a JSON-encoded
        // resource
        builder.setHeader("Accept", "application/json");
        // we also specify that we'd like HTML content
        builder.setHeader("X-Atom-Content-Type", "application/html");
        return builder;
    }

    @Override
    protected GetOlderEntriesResponse createCommandResponse(GetOlderEntriesCommand command, Response httpResponse) {
        final String json = httpResponse.getText();
        // Parsing uses the fixed TopEventAtomFeed factory, so the result is always that feed type;
        // statuses are not checked here, and which ones reach this method is decided by the base
        // class's shouldCreateResponse.
        return new GetOlderEntriesResponse(TopEventAtomFeed.FACTORY.create(json));
    }

}
