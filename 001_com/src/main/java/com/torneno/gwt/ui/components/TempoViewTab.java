/*
 * Holds one view tab: its filter, title, link target, selected flag and, for search tabs only, a
 * query. Search tabs come from the search factory and get their query URL-encoded onto the end of
 * the stored href when it is read. All other constructors leave the query null and, when no href
 * is given, build one from the application root context and the filter's link URL. Equality
 * depends only on the filter and the query, so tabs that differ in title, href or selection still
 * count as equal.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.SortBy;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.ReportsViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.http.client.URL;

public class TempoViewTab {

  private ViewTab filter;
  private final String searchQuery;
  private String href;
  private String title;
  private boolean selected;

  public static TempoViewTab search(String searchHref, String query) {
    return new TempoViewTab(searchHref, query);
  }

  /**
   * Leaves the title null and does not check searchHref. The stored href is expected to end where
   * the encoded query is appended.
   */
  private TempoViewTab(String searchHref, String query) {
    this.filter = NewsViewTabs.SEARCH;
    this.href = searchHref;
    this.searchQuery = query;
  }

  public TempoViewTab(ViewTab filter) {
    this(filter, "");
  }

  public TempoViewTab(ViewTab filter, String name) {
    this(filter, name, (String) null);
  }

  public TempoViewTab(ViewTab filter, String name, String filterHref) {
    // Non-search tabs have no query, so getHref returns their href unchanged.
    searchQuery = null;
    this.filter = filter;
    this.title = name;
    if (filterHref == null) {
      // Default link parameters are an empty query with newest-first publication-time sorting,
      // appended to the root context after "/".
      ImmutableMap<ViewTab.Parameter, String> parameters = ImmutableMap.of(ViewTab.Parameter.QUERY, "",
          ViewTab.Parameter.SORT_BY, SortBy.PUB_TIME_NEWEST_FIRST.getKey());
      this.href = GWTSystem.get().getRootContext() + "/" + filter.getLinkUrl(parameters);
    } else {
      this.href = filterHref;
    }
  }

  public TempoViewTab(ViewTab filter, String name, ImmutableMap<ViewTab.Parameter, String> parameters) {
    this(filter, name, GWTSystem.get().getRootContext() + "/" + filter.getLinkUrl(parameters));
  }

  public ViewTab getFilter() {
    return filter;
  }

  public void setFilter(ViewTab filter) {
    this.filter = filter;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String name) {
    this.title = name;
  }

  public String getHref() {
    // A search tab counts as search for either the news or the reports SEARCH filter. Example:
    // href "…q=" with query "a b" yields "…q=a+b". A tab created through setFilter as search but
    // with a null query gets the bare href.
    if (isSearch() && getQuery() != null) {
      // For search filters the href must end where the query value belongs. Tabs without a
      // query keep their href as given.
      return href + URL.encodeQueryString(getQuery());
    } else {
      return href;
    }
  }

  private boolean isSearch() {
    return this.filter == NewsViewTabs.SEARCH || this.filter == ReportsViewTabs.SEARCH;
  }

  public String getQuery() {
    return searchQuery;
  }

  public void setHref(String href) {
    this.href = href;
  }

  /**
   * Whether or not this tab is selected
   *
   * @return true if this tab is selected
   */
  public boolean isSelected() {
    return selected;
  }

  /**
   * Sets whether or not this tab is selected
   *
   * @param selected
   * Whether this tab is selected
   */
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so that equal tabs hash alike in sets and maps.
    return Objects.hashCode(filter, searchQuery);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof TempoViewTab) {
      TempoViewTab that = (TempoViewTab) obj;
      return Objects.equal(this.filter, that.filter) && Objects.equal(this.searchQuery, that.searchQuery);
    }
    return false;
  }

  @Override
  public String toString() {
    return "TempoFilter [title=" + title + ", filter=" + filter + ", selected=" + selected + "]";
  }

}
