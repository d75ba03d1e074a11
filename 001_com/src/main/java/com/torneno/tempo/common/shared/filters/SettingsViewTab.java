package com.torneno.tempo.common.shared.filters;

import com.torneno.tempo.common.Constants;

/** A tab of the Settings menu item, given by its feed href and filter link rel. */
public class SettingsViewTab extends HrefViewTab {

  /**
   * Each tab pairs its history token with its filter link rel. A lookup by either one falls back
   * to REGIONAL, never to null.
   */
  public enum Tabs {
    REGIONAL("regional", Constants.LinkRel.REGIONAL_VIEW_TAB), PASSWORD("password", Constants.LinkRel.PASSWORD_VIEW_TAB),
    EMAIL_NOTIFICATIONS("email-notifications", Constants.LinkRel.EMAIL_NOTIFICATIONS_VIEW_TAB),
    MOBILE_NOTIFICATIONS("mobile-notifications", Constants.LinkRel.MOBILE_NOTIFICATIONS_VIEW_TAB),
    /**
     * NEWS uses the subscription settings rel, not a view tab rel, so its rel lookup depends on
     * that constant.
     */
    NEWS("news", Constants.LinkRel.SUBSCRIPTION_SETTINGS), CREDENTIALS("credentials", Constants.LinkRel.CREDENTIALS_VIEW_TAB);

    private final String tabName;
    private final Constants.LinkRel rel;

    Tabs(String tabName, Constants.LinkRel rel) {
      this.tabName = tabName;
      this.rel = rel;
    }

    public String getTabName() {
      return tabName;
    }

    public Constants.LinkRel getRel() {
      return rel;
    }

    public boolean isMatchingRel(String rel) {
      // A null rel matches no tab, so a lookup by a null rel falls through to REGIONAL.
      return this.rel.toString().equals(rel);
    }

    public SettingsViewTab getViewTab() {
      // The feed href is the token under the settings path, e.g. "api/tempo/settings/password".
      return new SettingsViewTab("api/tempo/settings/" + tabName, rel.toString());
    }

    /** The tab of a rel; REGIONAL for an unknown one. */
    public static Tabs getTabByRel(String rel) {
      for (Tabs t : values()) {
        if (t.isMatchingRel(rel)) {
          return t;
        }
      }
      return REGIONAL;
    }

    /** The tab of a history token; REGIONAL for an unknown one. */
    public static Tabs getTabByName(String name) {
      for (Tabs t : values()) {
        if (t.tabName.equals(name)) {
          return t;
        }
      }
      return REGIONAL;
    }
  }

  public SettingsViewTab(String href, String rel) {
    super(href, rel);
  }

  /** The tab of a filter link rel, with the tab's own feed href. */
  public static SettingsViewTab getViewTab(String rel) {
    // An unknown rel yields REGIONAL's href and REGIONAL's rel, not the rel that was passed in.
    return Tabs.getTabByRel(rel).getViewTab();
  }

  @Override
  public String getSuffix() {
    // A tab built with a rel that matches no tab reports "regional" as its suffix.
    return Tabs.getTabByRel(rel).getTabName();
  }
}
