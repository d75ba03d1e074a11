/*
 * Place for the profile screen, holding the view tab to show and an optional about link. The
 * tokenizer reads the tab from the token's suffix and always adds the username from AppConfig as a
 * parameter. getToken writes the facet's suffix back, so a token round-trips through the tab. The
 * default view tab is the About tab.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.UserProfileViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;
import com.google.gwt.safehtml.shared.SafeUri;

public class UserProfilePlace extends TempoPlace implements NoMetaData {
  private static final String KEY = "profile";
  public static final String CSS_CLASS_NAME = "talsatra-profile";
  /**
   * Null for places made by the tokenizer; both create methods copy it from the place they are
   * called on.
   */
  private final SafeUri userAboutLink;
  private final TempoViewTab viewTab;

  private static final TempoViewTab DEFAULT_VIEW_TAB = new TempoViewTab(UserProfileViewTabs.ABOUT);

  private UserProfilePlace(SafeUri userAboutLink, TempoViewTab viewTab) {
    this.userAboutLink = userAboutLink;
    this.viewTab = viewTab;
  }

  @Override
  public TempoPlace create(String facet) {
    // The facet argument is not read. The new tab carries only the username parameter, with a null
    // first argument and an empty second one.
    ImmutableMap<ViewTab.Parameter, String> parameters = ImmutableMap.of(ViewTab.Parameter.USERNAME, AppConfig
      .create().getUsername());
    TempoViewTab viewTab = new TempoViewTab(null, "", parameters);
    return new UserProfilePlace(userAboutLink, viewTab);
  }

  @Prefix("profile")
  public static class Tokenizer implements PlaceTokenizer<UserProfilePlace> {
    public static final String PREFIX = "profile";

    @Override
    public UserProfilePlace getPlace(String token) {
      // Get the user profile tab for the current user's name
      AppConfig config = AppConfig.create();
      ImmutableMap<ViewTab.Parameter, String> parameters = ImmutableMap.of(ViewTab.Parameter.USERNAME, config.getUsername());
      // The username comes from AppConfig, not from the token, so the token only selects which
      // profile tab is shown.
      TempoViewTab viewTab = new TempoViewTab(UserProfileViewTabs.getViewTabBySuffix(token), "", parameters);
      return new UserProfilePlace(null, viewTab);
    }

    @Override
    public String getToken(UserProfilePlace place) {
      // Inverse of getPlace: the suffix of the tab's filter becomes the token.
      return place.getFacet().getSuffix();
    }
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.RECORDS;
  }

  @Override
  public ViewTab getFacet() {
    return viewTab.getFilter();
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return viewTab;
  }

  @Override
  public TempoPlace create(TempoViewTab tempoFacet) {
    return new UserProfilePlace(userAboutLink, tempoFacet);
  }

  @Override
  public String getWindowTitle() {
    // Empty, unlike TempoSettingsPlace, which takes its title from the Text messages.
    return "";
  }

  public SafeUri getProfileLink() {
    return userAboutLink;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserProfilePlace: ").append(viewTab);
    return sb.toString();
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    // The same shared ABOUT tab instance is returned on every call.
    return DEFAULT_VIEW_TAB;
  }
}
