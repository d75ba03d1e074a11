package com.torneno.gwt.tempo.client.commands;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeed;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeedFactory;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.common.base.Preconditions;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Handles feed commands by issuing a GET to the command's filter href and building a
 * GetFeedResponse, or one carrying an TalsatraError for 403 and 404.
 */
public class GetFeedEventHandler<C extends GetFeedCommandSupport<? super C, GetFeedResponse<?>>> extends
        RequestBuilderCommandEventHandler<C, GetFeedResponse<?>> {

    /**
     * Only the most recently issued command is remembered, so a 200 reply for any earlier command
     * is dropped in createCommandResponse.
     */
    private C lastRequest;
    private final FeedEntriesFeedFactory atomFeedFactory;

    public GetFeedEventHandler(final Class<? super C> clazz,
            final EventBus eventBus, final SecurityProvider securityProvider,
            @Named("currentLocaleName")
            final String currentLocaleName,
            final FeedEntriesFeedFactory feedFactory) {
        super(eventBus, securityProvider, currentLocaleName, clazz);
        this.atomFeedFactory = Preconditions.checkNotNull(feedFactory);
    }

    @Override
    protected RequestBuilder getRequestBuilder(C command) {
        // Recorded before the request is built so that a reply arriving later can be matched
        // against the newest command by identity.
        lastRequest = command;

        SafeUri url = command.getFilterHref();
        RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url.asString()));
        // both on the client and on the server, we prefer a JSON-encoded
        // resource
        builder.setHeader("Accept", "application/atom+json,application/json");
        // we also specify that we'd like HTML content
        builder.setHeader("X-Atom-Content-Type", "application/html");
        return builder;
    }

    @Override
    protected GetFeedResponse<FeedEntriesFeed<?>> createCommandResponse(C command, Response httpResponse) {
        FeedEntriesFeed<?> f;
        final String json;
        GetFeedMetadataResponse metadataResponse;
        int statusCode = httpResponse.getStatusCode();
        GetFeedResponse<FeedEntriesFeed<?>> feedResponse;

        switch (statusCode) {
            case 200:
                // A newer request has been issued since this one, so this stale reply yields null
                // rather than overwriting the newer feed.
                if (command != lastRequest) {
                    return null;
                }

                json = httpResponse.getText();
                f = atomFeedFactory.create(json);

                if (command instanceof HasSilentViewtabs) {
                    boolean hasSilentViewtabs = ((HasSilentViewtabs) command).hasSilentViewtabs();
                    // Some callers may just want the callback in order to do
                    // something else with the feed that's retrieved instead of also displaying
                    // the UI
                    feedResponse = Preconditions.checkNotNull(new GetFeedResponse<FeedEntriesFeed<?>>(f, hasSilentViewtabs));
                    // Silent callers get the feed back without the metadata event being fired.
                    if (hasSilentViewtabs) {
                        return feedResponse;
                    }
                }

                // This code executes only when the command requires the building of the entire page UI (happy case)

                feedResponse = Preconditions.checkNotNull(new GetFeedResponse<FeedEntriesFeed<?>>(f));
                // The cast requires the factory's feed to be a BaseAtomFeed, or a
                // ClassCastException is thrown here.
                metadataResponse = new GetFeedMetadataResponse((BaseAtomFeed<?>) feedResponse.getFeed());
                // Fire the feed metadata as a separate response
                eventBus.fireEvent(new ResponseEvent<>(null, metadataResponse));
                return feedResponse;
            case 403:
            case 404:
                // For 403 and 404 the error details come from the "talsatraError" header as a JSON
                // object; "code" and "message" must be strings, and "title" is optional and
                // becomes null when absent.
                JSONObject talsatraError = JSONParser.parseStrict(httpResponse.getHeader("talsatraError")).isObject();
                String errorCode = talsatraError.get("code").isString().stringValue();
                String message = talsatraError.get("message").isString().stringValue();
                String title = talsatraError.containsKey("title") ? talsatraError.get("title").isString().stringValue()
                        : null;
                TalsatraError error = new TalsatraError.Builder(errorCode, message, title).build();
                return new GetFeedResponse<FeedEntriesFeed<?>>(error);
            default:
                // Any status not listed here reaches this point only if the superclass's
                // shouldCreateResponse accepted it.
                throw new RuntimeException("Unexpected status code response: " + statusCode);
        }
    }

    @Override
    protected boolean shouldCreateResponse(Response httpResponse) {
        int status = httpResponse.getStatusCode();
        // Widened so 403 and 404 reach createCommandResponse and become error responses instead of
        // being handled as failures.
        return super.shouldCreateResponse(httpResponse) || status == 404 || status == 403;
    }

}
