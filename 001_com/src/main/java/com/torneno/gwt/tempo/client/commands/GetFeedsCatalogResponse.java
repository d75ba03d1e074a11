/*
 * Wraps the sorted catalog built by the handler; the map is stored and returned without a copy, so
 * callers share the same instance.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.tempo.rdbms.Feed;

import java.util.List;
import java.util.SortedMap;

public class GetFeedsCatalogResponse implements Response {
    private final SortedMap<String, List<Feed>> feedsCatalog;

    public GetFeedsCatalogResponse(SortedMap<String, List<Feed>> feedsCatalog) {
        this.feedsCatalog = feedsCatalog;
    }

    public SortedMap<String, List<Feed>> getFeedsCatalog() {
        return this.feedsCatalog;
    }
}
