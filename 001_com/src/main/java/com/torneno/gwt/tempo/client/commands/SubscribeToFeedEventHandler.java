/*
 * Sends a subscribe request for a feed and announces the change on the event bus.
 * getRequestBuilder POSTs a small JSON body built from the command to the command's subscribe
 * link. createCommandResponse then fires a SubscriptionChangedEvent marked as subscribed before
 * returning an empty SubscribeToFeedResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONObject;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class SubscribeToFeedEventHandler extends RequestBuilderCommandEventHandler<SubscribeToFeedCommand, SubscribeToFeedResponse> {
    @Inject
    public SubscribeToFeedEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
        super(eventBus, securityProvider, localeName, SubscribeToFeedCommand.class);
    }

    @Override
    protected RequestBuilder getRequestBuilder(SubscribeToFeedCommand cmd) {
        String url = cmd.getSubscribeLink().getHref();
        RequestBuilder builder = newRequest(RequestBuilder.POST, URL.encode(url));
        builder.setHeader("X-Atom-Content-Type", "application/html");

        JSONObject object = new JSONObject();
        // JSONNumber stores a double, so feed ids stay exact only up to 2^53.
        JSONNumber feedId = new JSONNumber(cmd.getFeedId().doubleValue());
        JSONBoolean isPersonalized = JSONBoolean.getInstance(cmd.getIsPersonalized());
        object.put("feedId", feedId);
        object.put("isPersonalized", isPersonalized);
        // The body carries exactly two keys, feedId and isPersonalized.
        builder.setRequestData(object.toString());
        return builder;
    }

    @Override
    protected SubscribeToFeedResponse createCommandResponse(SubscribeToFeedCommand cmd, Response response) {
        // The event reuses the command's entry id, which may be null, and its feed id; true marks
        // a subscription, and it is fired before the response is returned.
        eventBus.fireEvent(new SubscriptionChangedEvent(cmd.getFeedEntryId(), cmd.getFeedId(), true));
        return new SubscribeToFeedResponse();
    }
}
