package com.torneno.tempo.common.shared.filters;

import com.google.common.collect.ImmutableMap;

/** The tabs of the Actions menu item. */
public enum ActionViewTabs implements ViewTab {
  HOME("all"), FAVORITES("favorites");

  private final String suffix;

  ActionViewTabs(String suffix) {
    this.suffix = suffix;
  }

  @Override
  public String getSuffix() {
    return suffix;
  }

  @Override
  public String getRel() {
    return "filter-actions-" + suffix;
  }

  @Override
  public String getLinkUrl(ImmutableMap<Parameter, String> parameters) {
    return ViewTabUrls.build("api/tempo/actions/" + suffix, parameters);
  }

  @Override
  public boolean isVisible() {
    return true;
  }

  public static ActionViewTabs getViewTab(String rel) {
    for (ActionViewTabs t : values()) {
      if (t.getRel().equals(rel)) {
        return t;
      }
    }
    return null;
  }

  public static ActionViewTabs getViewTabBySuffix(String suffix) {
    for (ActionViewTabs t : values()) {
      if (t.suffix.equals(suffix)) {
        return t;
      }
    }
    return null;
  }
}
