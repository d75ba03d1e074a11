package com.torneno.tempo.common;

/** Sort orders of the Tempo feeds, by the key sent in the feed URL. */
public enum SortBy {
  /**
   * The key fills the s variable of the tasks feed templates.
   */
  PUB_TIME_NEWEST_FIRST("pt-desc"), PUB_TIME_OLDEST_FIRST("pt-asc");

  private final String key;

  SortBy(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
