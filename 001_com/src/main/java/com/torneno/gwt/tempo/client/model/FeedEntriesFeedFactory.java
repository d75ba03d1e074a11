package com.torneno.gwt.tempo.client.model;

/**
 * Parses feed for entries. There are different feed types to support different models:
 *  - events feed
 *
 */
public interface FeedEntriesFeedFactory {
    <F extends FeedEntriesFeed<?>> F create(String json);
}
