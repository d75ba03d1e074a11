/*
 * Top-event entry feed that also exposes broadcast-posting and groups links.
 */
package com.torneno.gwt.tempo.client.model;

public interface TopEventFeed extends FeedEntriesFeed<TopEventEntry> {
  public Link getPostBroadcastLink();
  public Link getGroupsLink();
}
