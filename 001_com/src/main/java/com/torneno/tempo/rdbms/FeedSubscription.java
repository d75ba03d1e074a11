package com.torneno.tempo.rdbms;

/** A user's subscription to a feed: personalized opt-in, or opted out. */
public class FeedSubscription {

  public enum Type {
    OPT_IN_PERSONALIZED, OPT_OUT
  }

  /**
   * Both fields are fixed at construction and taken as given, null included.
   */
  private final Feed feed;
  private final Type type;

  public FeedSubscription(Feed feed, Type type) {
    this.feed = feed;
    this.type = type;
  }

  public Feed getFeed() {
    return feed;
  }

  public Type getType() {
    return type;
  }
}
