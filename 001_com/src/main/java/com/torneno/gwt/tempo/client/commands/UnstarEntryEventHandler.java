/*
 * Removes the star from a feed entry by sending an HTTP DELETE for it; the reply produces no
 * response object.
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

public class UnstarEntryEventHandler extends RequestBuilderCommandEventHandler<UnstarEntryCommand,VoidResponse> {
    @Inject
    public UnstarEntryEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
        super(eventBus, securityProvider, localeName, UnstarEntryCommand.class);
    }

    @Override
    protected RequestBuilder getRequestBuilder(UnstarEntryCommand cmd) {
        String url = null;
        // The command's own unfavorite link takes priority; without one the URL is built relative
        // to the page from the entry id, so id "e12" gives "../api/tempo/favorite/e12".
        if (cmd.getUnfavoriteLink() != null) {
            url = cmd.getUnfavoriteLink().getHref();
        } else {
            url = "../api/tempo/favorite/" + cmd.getFeedEntryId();
        }

        RequestBuilder builder = newRequest(RequestBuilder.DELETE, URL.encode(url));
        builder.setHeader("Accept", "application/json");
        builder.setHeader("X-Atom-Content-Type", "application/html");
        // The entry id is also sent as the request body, in addition to appearing in the fallback
        // URL.
        builder.setRequestData(cmd.getFeedEntryId());
        return builder;
    }

    @Override
    protected VoidResponse createCommandResponse(UnstarEntryCommand cmd, Response response) {
        // The reply body is ignored and null is returned as the VoidResponse.
        return null;
    }
}
