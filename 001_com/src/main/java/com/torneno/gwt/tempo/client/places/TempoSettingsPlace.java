/*
 * Settings screen place, identified by a settings tab, the feed URL its content loads from, and a
 * flag for the credentials detail view of one external system. The tokenizer converts between
 * history tokens and places. A token is a tab name or, for a detail view, the tab name, a slash
 * and the system key parsed from the feed URL. Places built from a tab's rel get their feed URL
 * from TempoUris or from the notification URLs expanded here. getPresenter then chooses the
 * content presenter for the tab.
 */
package com.torneno.gwt.tempo.client.places;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.presenters.ExternalSystemsListViewPresenter;
import com.torneno.gwt.tempo.client.presenters.SailPresenter;
import com.torneno.gwt.tempo.client.presenters.TempoSubscriptionsPresenter;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.shared.filters.SettingsViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

import java.util.Map;

/**
 * Place for Tempo settings.
 */
public class TempoSettingsPlace extends TempoPlace {

  private static final UriTemplateProvider TEMPLATE_PROVIDER = GWTSystem.get().getUriTemplateProvider();
  private static final UriTemplate SETTINGS_URI_TEMPLATE = TEMPLATE_PROVIDER.getRelativeUriTemplate(Constants.UriTemplateKeys.SETTINGS.getKey());
  /**
   * Both notification URLs expand the same settings template and differ only in the urlstub value.
   */
  public static final String EMAIL_NOTIFICATIONS_URL = SETTINGS_URI_TEMPLATE.expand(ImmutableMap.of("urlstub", "email"));
  public static final String MOBILE_NOTIFICATIONS_URL = SETTINGS_URI_TEMPLATE.expand(ImmutableMap.of("urlstub", "mobile"));

  private static final String KEY = "settings";
  public static final String CSS_CLASS_NAME = "talsatra-settings";
  private String feedUrl;
  private final SettingsViewTab.Tabs viewTabType;
  private boolean detailView;

  public TempoSettingsPlace(SettingsViewTab.Tabs viewTabType, String feedUrl, boolean detailView) {
    this.feedUrl = feedUrl;
    this.viewTabType = viewTabType;
    this.detailView = detailView;
  }

  public static final TempoSettingsPlace DEFAULT = new TempoSettingsPlace(SettingsViewTab.Tabs.REGIONAL, TempoUris.regionalSettings(), false);
  /**
   * Passed to SailPresenter as its last argument when a credentials detail view is shown.
   */
  private static final TempoSettingsPlace THIRD_PARTY_CREDENTIALS = new TempoSettingsPlace(SettingsViewTab.Tabs.CREDENTIALS, TempoUris.externalSystemsFeed(), false);

  public String getFeedUrl() {
    return feedUrl;
  }
  
  public SettingsViewTab.Tabs getViewTabType() {
    return viewTabType;
  }

  public PresenterSupport<?> getPresenter(TempoInjector factory, PlaceController controller) {
    PresenterSupport<?> content = null;
    switch(viewTabType)
    {
      case PASSWORD:
      case REGIONAL:
      case EMAIL_NOTIFICATIONS:
      case MOBILE_NOTIFICATIONS:
        // These four tabs share one generic presenter; only the feed URL it loads differs.
        content = new SailPresenter(factory, getFeedUrl(), controller, null);
        break;
      case CREDENTIALS:
        if (detailView) {
          // Returns at once, so no list presenter is built for a detail view.
          return new SailPresenter(factory, getFeedUrl(), controller, THIRD_PARTY_CREDENTIALS);
        }
        content = new ExternalSystemsListViewPresenter(factory, controller, getFeedUrl());
        break;
      case NEWS:
        // The subscriptions presenter is given this place rather than a feed URL.
        content = new TempoSubscriptionsPresenter(factory, TempoSettingsPlace.this);
    }
    return content;
  }

  @Prefix("settings")
  public static class Tokenizer implements PlaceTokenizer<TempoSettingsPlace> {
    public static final String PREFIX = "settings";

    public static TempoSettingsPlace create(String rel) {
      // rel is the tab's rel value as returned by Tabs.getRel, not its tab name; getPlace converts
      // a name to a rel before calling here.
      SettingsViewTab.Tabs tab = SettingsViewTab.Tabs.getTabByRel(rel);
      String feedUrl = null;
      switch (tab) {
        case REGIONAL:
          feedUrl = TempoUris.regionalSettings();
          break;
        case PASSWORD:
          feedUrl = TempoUris.passwordSetting();
          break;
        case NEWS:
          feedUrl = TempoUris.subscriptionSettings();
          break;
        case CREDENTIALS:
          feedUrl = TempoUris.externalSystemsFeed();
          break;
        case EMAIL_NOTIFICATIONS:
          feedUrl = EMAIL_NOTIFICATIONS_URL;
          break;
        case MOBILE_NOTIFICATIONS:
          feedUrl = MOBILE_NOTIFICATIONS_URL;
          break;
      }
      // detailView is always false here; only buildSystemDetailPlace creates detail places.
      return new TempoSettingsPlace(tab, feedUrl, false);
    }

    @Override
    public TempoSettingsPlace getPlace(String token) {
      // A token such as "name/key" splits into two parts and is read as a credentials detail view,
      // whatever the first part is. "name/" splits into one part because split drops trailing
      // empty strings, and "a/b/c" into three, so both take the normal tab route.
      if (isCredentialsDetailView(token)) {
        return buildSystemDetailPlace(token);
      }

      SettingsViewTab.Tabs tab = SettingsViewTab.Tabs.getTabByName(token);

      // Email and mobile tabs fall back to the regional tab when AppConfig reports that channel
      // disabled, so a token naming a disabled channel lands on regional settings.
      if (tab == SettingsViewTab.Tabs.EMAIL_NOTIFICATIONS) {
        boolean isEmailEnabled = AppConfig.create().isEmailEnabled();
        if (!isEmailEnabled) {
          tab = SettingsViewTab.Tabs.REGIONAL;
        }
      } else if (tab == SettingsViewTab.Tabs.MOBILE_NOTIFICATIONS) {
        boolean isPushEnabled = AppConfig.create().isPushEnabled();
        if (!isPushEnabled) {
          tab = SettingsViewTab.Tabs.REGIONAL;
        }
      }
      return TempoSettingsPlace.Tokenizer.create(tab.getRel().toString());
    }

    private boolean isCredentialsDetailView(String token) {
      return token.split("/").length == 2;
    }

    private TempoSettingsPlace buildSystemDetailPlace(String token) {
      // The second path segment is the system key. TempoUris builds the detail feed URL from it,
      // and getToken later parses that URL back.
      String feedUrl = TempoUris.externalSystemDetailUri(token.split("/")[1]);
      return new TempoSettingsPlace(SettingsViewTab.Tabs.CREDENTIALS, feedUrl, true);
    }

    @Override
    public String getToken(TempoSettingsPlace place) {
      String token = place.getViewTabType().getTabName();
      if (SettingsViewTab.Tabs.CREDENTIALS.equals(place.getViewTabType())) {
        // Only credentials detail places get a key suffix. The key is recovered by matching
        // feedUrl against the detail-view template, reversing buildSystemDetailPlace.
        if (place.detailView) {
          token += "/" + getSystemKeyFromUri(place.getFeedUrl());
        }
      }
      return token;
    }

  }

  public static String getSystemKeyFromUri(String uri) {
    UriTemplate template = TempoUris.Templates.EXTERNAL_SYSTEMS_DETAIL_VIEW_FEED;
    // match returns the template variables found in uri, and the opaque system key entry is read
    // out and cast to String.
    Map<String, Object> map = template.match(uri);
    return (String) map.get(TempoUris.Key.OPAQUE_SYSTEM_KEY.toString());
  }

  @Override
  public TempoPlace create(String facet) {
    // facet is treated as a rel here, as Tokenizer.create expects.
    return Tokenizer.create(facet);
  }


  @Override
  public TempoPlace create(TempoViewTab tempoFacet) {
    String rel = tempoFacet.getFilter().getRel();
    return TempoSettingsPlace.Tokenizer.create(rel);
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.SETTINGS;
  }

  @Override
  public String getWindowTitle() {
    return DEFAULT_TEXT.settings();
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof TempoSettingsPlace) {
      return Objects.equal(viewTabType, ((TempoSettingsPlace) that).viewTabType) &&
        Objects.equal(feedUrl, ((TempoSettingsPlace) that).feedUrl);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(
      viewTabType,
      feedUrl);
  }

  @Override
  public ViewTab getFacet() {
    // A new filter is built on each call from feedUrl and the tab's rel.
    return new SettingsViewTab(feedUrl, viewTabType.getRel().toString());
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return new TempoViewTab(getFacet());
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    // A new view tab is built from DEFAULT on each call, making the regional tab the default.
    return TempoSettingsPlace.DEFAULT.getTempoFacet();
  }

}
