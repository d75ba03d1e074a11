/*
 * Feed whose entries are ExternalSystemEntry objects; it adds no members of its own.
 */
package com.torneno.gwt.tempo.client.model;

public interface ExternalSystemsFeed extends FeedEntriesFeed<ExternalSystemEntry> {

}
