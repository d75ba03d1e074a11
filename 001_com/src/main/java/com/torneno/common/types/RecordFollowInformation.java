package com.torneno.common.types;

/**
 * Whether the current user follows a record.
 */
public interface RecordFollowInformation {

  /**
   * Only the current user's state; no follower count is carried.
   */
  boolean isFollowing();
}
