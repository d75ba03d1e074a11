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

  @Override
  public boolean isVisible() {
    return true;
  }

  public static NewsViewTabs getViewTab(String rel) {
    for (NewsViewTabs t : values()) {
      if (t.getRel().equals(rel)) {
        return t;
      }
    }
    return null;
  }

  public static NewsViewTabs getViewTabBySuffix(String suffix) {
    for (NewsViewTabs t : values()) {
      if (t.suffix.equals(suffix)) {
        return t;
      }
    }
    return null;
  }
}
