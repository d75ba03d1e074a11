/*
 * Holds two Actions tabs. Each tab's suffix gives both its filter rel ("filter-actions-" + suffix)
 * and its feed path under "api/tempo/actions/". Lookups by rel or by suffix go through
 * ViewTabUrls.
 */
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

  /**
   * Null when no tab has the rel; for example, "filter-actions-favorites" gives FAVORITES.
   */
  public static ActionViewTabs getViewTab(String rel) {
    return ViewTabUrls.byRel(values(), rel);
  }

  /**
   * "all" gives HOME; an unknown suffix gives null.
   */
  public static ActionViewTabs getViewTabBySuffix(String suffix) {
    return ViewTabUrls.bySuffix(values(), suffix);
  }
}
