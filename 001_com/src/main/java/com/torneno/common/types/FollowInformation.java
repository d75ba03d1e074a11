package com.torneno.common.types;

/**
 * Who follows a user: the number of followers and whether the current user is one of them.
 */
public interface FollowInformation {

  int getFollowerCount();

  /**
   * True when the current user is among the followers counted by getFollowerCount.
   */
  boolean isFollowing();
}
