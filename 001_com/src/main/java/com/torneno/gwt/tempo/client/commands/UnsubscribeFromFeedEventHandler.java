/*
 * Unsubscribes from a feed by sending an HTTP DELETE with no body to the command's unsubscribe
 * link. It then fires a SubscriptionChangedEvent marked as not subscribed and returns an empty
 * UnsubscribeFromFeedResponse.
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

public class UnsubscribeFromFeedEventHandler extends
        RequestBuilderCommandEventHandler<UnsubscribeFromFeedCommand, UnsubscribeFromFeedResponse> {
    @Inject
    public UnsubscribeFromFeedEventHandler(EventBus eventBus, SecurityProvider securityProvider,
            @Named("currentLocaleName") String localeName) {
        super(eventBus, securityProvider, localeName, UnsubscribeFromFeedCommand.class);
    }

    @Override
    protected RequestBuilder getRequestBuilder(UnsubscribeFromFeedCommand cmd) {
        // The link must be non-null; unlike the unstar handler, there is no fallback URL.
        String url = cmd.getUnsubscribeLink().getHref();
        return newRequest(RequestBuilder.DELETE, URL.encode(url));
    }

    @Override
    protected UnsubscribeFromFeedResponse createCommandResponse(UnsubscribeFromFeedCommand cmd, Response response) {
        // The entry id may be null when the command was built from a feed id alone; false marks
        // the event as an unsubscribe.
        eventBus.fireEvent(new SubscriptionChangedEvent(cmd.getFeedEntryId(), cmd.getFeedId(), false));
        return new UnsubscribeFromFeedResponse();
    }
}
