/*
 * Holds the single user profile tab, whose suffix "about" builds its rel "filter-profile-about"
 * and its feed path "api/tempo/profile/about".
 */
package com.torneno.tempo.common.shared.filters;

import com.google.common.collect.ImmutableMap;

/** The tabs of the user profile. */
public enum UserProfileViewTabs implements ViewTab {
  ABOUT("about");

  private final String suffix;

  UserProfileViewTabs(String suffix) {
    this.suffix = suffix;
  }

  @Override
  public String getSuffix() {
    return suffix;
  }

  @Override
  public String getRel() {
    return "filter-profile-" + suffix;
  }

  @Override
  public String getLinkUrl(ImmutableMap<Parameter, String> parameters) {
    return ViewTabUrls.build("api/tempo/profile/" + suffix, parameters);
  }

  /**
   * Only lookup by suffix is offered here: "about" gives ABOUT and any other suffix gives null.
   */
  public static UserProfileViewTabs getViewTabBySuffix(String suffix) {
    return ViewTabUrls.bySuffix(values(), suffix);
  }
}
