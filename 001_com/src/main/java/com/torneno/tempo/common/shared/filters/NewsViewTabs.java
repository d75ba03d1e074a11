/*
 * Holds six News tabs. Each tab's suffix builds its filter rel ("filter-news-" + suffix) and its
 * feed path under "api/tempo/news/". ViewTabUrls matches a rel or suffix back to a tab.
 */
package com.torneno.tempo.common.shared.filters;

import com.google.common.collect.ImmutableMap;

/** The tabs of the News menu item. */
public enum NewsViewTabs implements ViewTab {
  HOME("home"), PARTICIPATING("participating"), FAVORITES("favorites"), KUDOS("kudos"), UPDATES("updates"),
  SEARCH("search");

  private final String suffix;

  NewsViewTabs(String suffix) {
    this.suffix = suffix;
  }

  @Override
  public String getSuffix() {
    return suffix;
  }

  @Override
  public String getRel() {
    return "filter-news-" + suffix;
  }

  @Override
  public String getLinkUrl(ImmutableMap<Parameter, String> parameters) {
    return ViewTabUrls.build("api/tempo/news/" + suffix, parameters);
  }

  /**
   * For example, "filter-news-kudos" gives KUDOS; a rel no tab has gives null.
   */
  public static NewsViewTabs getViewTab(String rel) {
    return ViewTabUrls.byRel(values(), rel);
  }

  /**
   * "search" gives SEARCH; null for an unknown suffix.
   */
  public static NewsViewTabs getViewTabBySuffix(String suffix) {
    return ViewTabUrls.bySuffix(values(), suffix);
  }
}
