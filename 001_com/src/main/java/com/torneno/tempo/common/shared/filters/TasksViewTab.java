package com.torneno.tempo.common.shared.filters;

import com.torneno.tempo.common.Constants;

/** A tab of the Tasks menu item, given by its feed href and filter link rel; task report tabs have their own rels. */
public class TasksViewTab extends HrefViewTab {

  /**
   * OTHER_TAB has no token, and its rel is only the task report prefix. It matches by prefix,
   * while the other tabs match exactly.
   */
  public enum Tabs {
    MY_TASKS("assignedtome", "filter-tasks-assignedtome"), SENT_BY_ME("sent", "filter-tasks-sent"),
    FAVORITES("favorites", "filter-tasks-favorites"), OTHER_TAB(null, Constants.LinkRel.TASK_REPORT_PREFIX.toString());

    private final String tabName;
    private final String rel;

    Tabs(String tabName, String rel) {
      this.tabName = tabName;
      this.rel = rel;
    }

    /** The history token of the tab; null for a task report, whose token is the report's url stub. */
    public String getTabName() {
      return tabName;
    }

    public String getRel() {
      return rel;
    }

    /** Task report rels start with the task report prefix. */
    public boolean isMatchingRel(String rel) {
      // A null rel matches no tab.
      return this == OTHER_TAB ? rel != null && rel.startsWith(this.rel) : this.rel.equals(rel);
    }

    public TasksViewTab getViewTab() {
      return new TasksViewTab("api/tempo/tasks/" + tabName, rel);
    }

    /** The tab of a rel; any other rel is a task report. */
    public static Tabs getTabByRel(String rel) {
      for (Tabs t : values()) {
        // OTHER_TAB is left out of the exact match. Any unmatched rel, including null, falls
        // through to it.
        if (t != OTHER_TAB && t.rel.equals(rel)) {
          return t;
        }
      }
      return OTHER_TAB;
    }

    /** The tab of a history token; any other token is a task report's url stub. */
    public static Tabs getTabByName(String name) {
      for (Tabs t : values()) {
        // OTHER_TAB must be skipped here because calling equals on its null token would throw.
        if (t != OTHER_TAB && t.tabName.equals(name)) {
          return t;
        }
      }
      return OTHER_TAB;
    }
  }

  public TasksViewTab(String href, String rel) {
    super(href, rel);
  }

  @Override
  public String getSuffix() {
    Tabs tab = Tabs.getTabByRel(rel);
    // For a task report, the suffix is the rel with the prefix cut off: the prefix followed by
    // "abc" gives "abc". A rel without the prefix is returned whole.
    return tab == Tabs.OTHER_TAB ? rel.substring(rel.startsWith(tab.rel) ? tab.rel.length() : 0) : tab.tabName;
  }

  @Override
  public String toString() {
    return "TasksViewTab[" + rel + ", " + href + "]";
  }
}
