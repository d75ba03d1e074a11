package com.torneno.tempo.common.shared.filters;

import java.util.Map;

import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;

/** A tab of a record view (summary, news, related actions or a custom dashboard), given by its href and filter rel. */
public class RecordDashboardViewTab extends HrefViewTab {

  public enum Tabs {
    SUMMARY("summary", Constants.LinkRel.FILTER_SUMMARY.toString()),
    RECORD_NEWS("news", Constants.LinkRel.FILTER_NEWS.toString()),
    RELATED_ACTIONS("actions", Constants.LinkRel.FILTER_ACTIONS.toString()),
    /**
     * CUSTOM_DASHBOARD has no dashboard name and carries only the rel prefix. It never matches by
     * name and is the fallback of both lookups.
     */
    CUSTOM_DASHBOARD(null, Constants.LinkRel.FILTER_DASHBOARD_PREFIX.toString());

    private final String dashboardName;
    private final String rel;

    Tabs(String dashboardName, String rel) {
      this.dashboardName = dashboardName;
      this.rel = rel;
    }

    public String getDashboardName() {
      return dashboardName;
    }

    public boolean isMatchingDashboard(String dashboard) {
      return dashboardName != null && dashboardName.equals(dashboard);
    }

    public boolean isSummaryOrCustomDashboard() {
      return this == SUMMARY || this == CUSTOM_DASHBOARD;
    }

    public RecordDashboardViewTab getViewTab(String recordDashboardUrl) {
      // The rel comes from the tab, not the URL, so every custom dashboard tab built here has the
      // bare prefix rel and all of them are equal.
      return new RecordDashboardViewTab(recordDashboardUrl, rel);
    }

    /** The tab of a filter rel; custom dashboard rels start with the dashboard prefix. */
    public static Tabs fromRel(String rel) {
      for (Tabs t : values()) {
        // CUSTOM_DASHBOARD is skipped; any rel not matched exactly, null included, falls to it.
        if (t != CUSTOM_DASHBOARD && t.rel.equals(rel)) {
          return t;
        }
      }
      return CUSTOM_DASHBOARD;
    }

    public static Tabs fromDashboardName(String dashboardName) {
      for (Tabs t : values()) {
        if (t.isMatchingDashboard(dashboardName)) {
          return t;
        }
      }
      return CUSTOM_DASHBOARD;
    }
  }

  public RecordDashboardViewTab(String href, String rel) {
    super(href, rel);
  }

  /** The record news feed URI of a record view URI's variables. */
  public static String getRecordNewsUriFromParsedUri(Map<String, Object> parameterMap, int maxEntriesCount) {
    // Takes only the type stub and record id and always asks for the news dashboard. Non-String
    // values fail the cast.
    return TempoUris.recordNews((String) parameterMap.get(TempoUris.Key.RECORD_TYPE_STUB.getKey()),
        (String) parameterMap.get(TempoUris.Key.OPAQUE_RECORD_ID.getKey()), Tabs.RECORD_NEWS.getDashboardName(),
        maxEntriesCount);
  }

  @Override
  public String getSuffix() {
    // A dashboard tab's suffix is its whole href.
    return href;
  }
}
