/*
 * A GetFeedResponse fixed to TopEventAtomFeed and built only through the one-argument constructor,
 * so hasSilentViewtabs is false.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;

public class GetOlderEntriesResponse extends GetFeedResponse<TopEventAtomFeed> {

    public GetOlderEntriesResponse(TopEventAtomFeed feed) {
        super(feed);
    }
}
