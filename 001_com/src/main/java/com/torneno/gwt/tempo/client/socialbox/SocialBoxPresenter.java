/*
 * Defines what the social box presenter provides: sending, starting a pending post, the collapsed
 * text and icon, the allowed post types, the current post type, and access to its view.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.tempo.common.FeedEntryCategory;

import java.util.List;

/**
 * A presenter for the SocialBox
 *
 */
public interface SocialBoxPresenter {
  void sendMessage();
  PendingPostController newPendingPost();
  void setCollapsedText(String internalText);
  void setCollapsedIconVisible(boolean visible);
  void setEnabledPostTypes(List<FeedEntryCategory> tabs);
  void setPostType(FeedEntryCategory postType);
  FeedEntryCategory getPostType();
  SocialBoxView getSocialBoxView();
}
