package com.torneno.tempo.common.shared.filters;

import com.google.common.collect.ImmutableMap;

/**
 * A tab of a Tempo menu item: its token suffix, its filter link rel and the feed URL (relative to the root context)
 * that lists its entries.
 */
public interface ViewTab {

  /** The feed URL parameters a tab link may carry, by query parameter name. */
  enum Parameter {
    /**
     * These are the names sent on the feed URL, e.g. QUERY goes out as "q=...". ViewTabUrls.build
     * always puts RECORD_TYPE ("ru") first.
     */
    QUERY("q"), SORT_BY("s"), USERNAME("u"), RECORD_TYPE("ru");

    private final String param;

    Parameter(String param) {
      this.param = param;
    }

    public String getParam() {
      return param;
    }
  }

  /**
   * The history token part. Lookups by suffix compare it exactly and are case-sensitive.
   */
  String getSuffix();

  String getRel();

  /** The tab's feed URL relative to the root context, with the given parameters set (empty values left out). */
  String getLinkUrl(ImmutableMap<Parameter, String> parameters);

  /**
   * Returning false only hides the tab. It can still be looked up by rel or suffix.
   */
  default boolean isVisible() {
    return true;
  }
}
