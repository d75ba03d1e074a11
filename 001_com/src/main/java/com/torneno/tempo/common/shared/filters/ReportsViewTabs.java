/*
 * Holds the two Reports tabs. Both read the same feed, and a search differs only by the query
 * parameter set on the link and by its history token. The suffix builds the rel ("filter-reports-"
 * + suffix).
 */
package com.torneno.tempo.common.shared.filters;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

/** The tabs of the Reports menu item: all reports, or a search in them. */
public enum ReportsViewTabs implements BaseRecordsViewTab {
  ALL("all"), SEARCH("search");

  private final String suffix;

  ReportsViewTabs(String suffix) {
    this.suffix = suffix;
  }

  @Override
  public String getSuffix() {
    return suffix;
  }

  @Override
  public String getRel() {
    return "filter-reports-" + suffix;
  }

  @Override
  public String getLinkUrl(ImmutableMap<Parameter, String> parameters) {
    // Both tabs use one feed path; a search query arrives through Parameter.QUERY as the q
    // parameter.
    return ViewTabUrls.build("api/tempo/reports/all", parameters);
  }

  @Override
  public boolean isVisible() {
    // SEARCH is reached through a query, not shown as a tab.
    return this != SEARCH;
  }

  /** "all", or "search/{query}". */
  @Override
  public String getToken(ImmutableMap<Parameter, String> parameters) {
    // A missing query still gives the SEARCH token "search/", because nullToEmpty turns null into
    // "".
    return this == SEARCH ? suffix + "/" + Strings.nullToEmpty(parameters.get(Parameter.QUERY)) : suffix;
  }

  public static ReportsViewTabs getViewTab(String rel) {
    return ViewTabUrls.byRel(values(), rel);
  }

  public static ReportsViewTabs getViewTabBySuffix(String suffix) {
    return ViewTabUrls.bySuffix(values(), suffix);
  }
}
