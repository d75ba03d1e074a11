/*
 * Turns a GetFeedMetadataCommand into an HTTP GET for the command's href and parses the returned
 * body into a feed wrapped in a GetFeedMetadataResponse. The base handler sends the request built
 * by getRequestBuilder and later calls createCommandResponse; this class keeps no state between
 * the two calls.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetFeedMetadataEventHandler<E extends FeedEntry> extends
        RequestBuilderCommandEventHandler<GetFeedMetadataCommand, GetFeedMetadataResponse> {

    @Inject
    public GetFeedMetadataEventHandler(EventBus eventBus, final SecurityProvider securityProvider,
            @Named("currentLocaleName")
            final String currentLocaleName) {
        super(eventBus, securityProvider, currentLocaleName, GetFeedMetadataCommand.class);
    }

    @Override
    protected RequestBuilder getRequestBuilder(GetFeedMetadataCommand command) {
        // getHref has already added the page size count parameter set to zero, and URL.encode
        // escapes characters that are not allowed in a URL before the GET is built.
        RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(command.getHref()));
        // both on the client and on the server, we prefer a JSON-encoded
        // resource
        builder.setHeader("Accept", "application/atom+json,application/json");
        // we also specify that we'd like HTML content
        builder.setHeader("X-Atom-Content-Type", "application/html");
        return builder;
    }

    @Override
    protected GetFeedMetadataResponse createCommandResponse(GetFeedMetadataCommand command, Response httpResponse) {
        final String json = httpResponse.getText();
        // No status code is checked here, so which responses reach this method is decided by the
        // base class's shouldCreateResponse, which this class does not override; the type argument
        // E only sets the entry type of the factory's feed.
        return new GetFeedMetadataResponse(BaseAtomFeed.<E> getFactory().create(json));
    }

}
