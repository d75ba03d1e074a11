package com.torneno.tempo.common;

/**
 * Type of a Tempo feed entry: the term of its category in the {@link Constants.CategoryScheme#FEED_ENTRY_TYPE} scheme,
 * and the prefix of the entry ids of that type.
 */
public enum FeedEntryCategory {
  MESSAGE("message", "e-", true),
  POST("post", "e-", true),
  KUDOS("kudos", "e-", true),
  BUSINESS_EVENT("business-event", "e-", true),
  SYSTEM_EVENT("system-event", "e-", false),
  TASK("task", "t-", false),
  SOCIAL_TASK("social-task", "st-", true),
  COMMENT("comment", "c-", false),
  HAZARD("hazard", "c-", false),
  SOCIAL_TASK_CLOSED_SYSTEM_COMMENT("social-task-closed", "c-", false);

  private final String text;
  private final String idPrefix;
  private final boolean supportsSubscription;

  /**
   * Several categories share a prefix ("e-", "c-"), so a prefix alone does not tell the category.
   */
  FeedEntryCategory(String text, String idPrefix, boolean supportsSubscription) {
    this.text = text;
    this.idPrefix = idPrefix;
    this.supportsSubscription = supportsSubscription;
  }

  public String getText() {
    return text;
  }

  public String getIdPrefix() {
    return idPrefix;
  }

  public boolean isSupportsSubscription() {
    return supportsSubscription;
  }

  /** The category whose term is the given text; null if none is. */
  public static FeedEntryCategory fromText(String text) {
    for (FeedEntryCategory c : values()) {
      // Exact match on the term; null or an unknown term gives null.
      if (c.text.equals(text)) {
        return c;
      }
    }
    return null;
  }

  /** The id without its category prefix ("t-12" gives "12"). */
  public static String getStringId(String id) {
    if (id == null) {
      return null;
    }
    // Prefixes are tried in declaration order and only the first match is removed. "st-5" gives
    // "5", and an id with no known prefix comes back unchanged.
    for (FeedEntryCategory c : values()) {
      if (id.startsWith(c.idPrefix)) {
        return id.substring(c.idPrefix.length());
      }
    }
    return id;
  }
}
