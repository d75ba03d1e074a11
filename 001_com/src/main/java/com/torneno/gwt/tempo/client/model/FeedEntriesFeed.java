/*
 * Feed of entries of type M that also carries page-level data: logo, avatar, menu items,
 * applications, facets, view tabs, sort items, a search link and links looked up by rel.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.common.query.Facet;
import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants;
import com.google.common.collect.ImmutableList;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.List;

public interface FeedEntriesFeed<M extends FeedEntry> extends Feed<M> {
  public Link getAvailableActions();
  public SafeUri getLogo();
  public List<TempoMenu> getMenuItems();
  public List<PortalApplication> getApplications();
  public SafeUri getAvatarLink();
  public SafeFeedLink getLink(Constants.LinkRel linkRel);
  public ImmutableList<Facet<?>> getFacets();
  public List<TempoViewTab> getViewTabs();
  public Link getSearchLink();
  public List<SortItem> getSortItems();
}
