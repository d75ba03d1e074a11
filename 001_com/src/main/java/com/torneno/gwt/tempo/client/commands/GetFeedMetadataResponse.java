/*
 * Carries one feed parsed from a metadata request; the constructor rejects a null feed with a
 * NullPointerException, so getFeed never returns null.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.google.common.base.Preconditions;

public class GetFeedMetadataResponse implements Response {

    private final BaseAtomFeed<?> feed;

    public GetFeedMetadataResponse(BaseAtomFeed<?> feed) {
        this.feed = Preconditions.checkNotNull(feed);
    }

    /**
     * @return the feed
     */
    public BaseAtomFeed<?> getFeed() {
        return this.feed;
    }

}
