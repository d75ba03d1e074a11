/*
 * Holds the result of a feed request: either a non-null feed with a silent-viewtabs flag, or a
 * non-null error with no feed. Each constructor sets exactly one of feed and error, so a null
 * getError means a feed is present.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeed;
import com.google.common.base.Preconditions;

public class GetFeedResponse<F extends FeedEntriesFeed<?>> implements Response, HasSilentViewtabs {
    private final TalsatraError error;
    private final boolean hasSilentViewtabs;
    private final F feed;

    public GetFeedResponse(F feed) {
        this(feed, false);
    }

    public GetFeedResponse(F feed, boolean hasSilentViewtabs) {
        this.feed = Preconditions.checkNotNull(feed);
        this.hasSilentViewtabs = hasSilentViewtabs;
        this.error = null;
    }

    public GetFeedResponse(TalsatraError error) {
        this.error = Preconditions.checkNotNull(error);
        // Error responses set the flag to false, so hasSilentViewtabs is false on every error
        // response.
        this.hasSilentViewtabs = false;
        this.feed = null;
    }

    /**
     * @return the feed
     */
    public F getFeed() {
        return this.feed;
    }

    public FeedEntriesFeed<?> getAsFeedEntriesFeed() {
        return this.feed;
    }

    public TalsatraError getError() {
        return this.error;
    }

    @Override
    public boolean hasSilentViewtabs() {
        return this.hasSilentViewtabs;
    }
}
