/*
 * Lists the kinds of social box plugins and decides, for each kind and feed entry category,
 * whether the plugin is shown.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.tempo.common.FeedEntryCategory;

/**
 * Types of plugins for social box.
 *
 */
public enum SocialBoxPluginType {
  FILE_ATTACHMENT,
  RECORD_TAG,
  PHOTO,
  /**
   * Participants are shown only on posts.
   */
  PARTICIPANTS {
    @Override
    boolean isVisible(FeedEntryCategory category) {
      return category == FeedEntryCategory.POST;
    }
  };

  /**
   * Every other type is shown for comments, messages, posts, kudos and social tasks, and hidden
   * for any other category.
   */
  boolean isVisible(FeedEntryCategory category) {
    switch (category) {
      case COMMENT:
      case MESSAGE:
      case POST:
      case KUDOS:
      case SOCIAL_TASK:
        return true;
      default:
        return false;
    }
  }
}
