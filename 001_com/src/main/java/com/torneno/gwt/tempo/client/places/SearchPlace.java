/*
 * Represents a news search for a query, optionally tied to a search link, as a navigation place
 * whose history token is the raw query text. Both the tokenizer and create(String) build places
 * through fromQuery, which has no link.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

public class SearchPlace extends NewsPlace {
  private static final String KEY = "news/search";
  private Link searchLink;
  private String query;

  public SearchPlace() {
    super(NewsViewTabs.SEARCH);
  }

  public static SearchPlace fromQuery(final String query) {
    return new SearchPlace(null, query);
  }

  @Override
  public TempoPlace create(final String token) {
    return fromQuery(token);
  }

  public SearchPlace(final Link searchLink, final String query) {
    // With no link, the search tab is built with a null href and only the query.
    super(TempoViewTab.search(searchLink != null ? searchLink.getHref() : null, query));
    this.searchLink = searchLink;
    this.query = query;
  }

  public Link getSearchLink() {
    return this.searchLink;
  }

  public String getQuery() {
    return this.query;
  }

  @Prefix("news/search")
  public static class Tokenizer implements PlaceTokenizer<SearchPlace> {
    public static final String PREFIX = "news/search";

    @Override
    public String getToken(SearchPlace place) {
      // The token is the query itself, so a place built with a null query yields a null token.
      return place.getQuery();
    }

    @Override
    public SearchPlace getPlace(String token) {
      // A blank token yields no place rather than a search for an empty query.
      if (StringUtils.isBlank(token)) return null;
      return SearchPlace.fromQuery(token);
    }
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public ViewTab getFacet() {
    // Returns null rather than the search tab passed to the superclass.
    return null;
  }
}
