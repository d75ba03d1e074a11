/*
 * Carries the feed entry parsed from the reply to a posted comment, together with the
 * comments-collapsed flag copied from the command that posted it.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

public class PostCommentResponse implements Response {

  private TopEventEntry feedEntry;
  private boolean commentsCollapsed;

  private PostCommentResponse() {
  }

  public PostCommentResponse(final TopEventEntry feedEntry, boolean commentsCollapsed) {
    this.feedEntry = feedEntry;
    this.commentsCollapsed = commentsCollapsed;
  }

  public TopEventEntry getFeedEntry() {
    return feedEntry;
  }

  public boolean isCommentsCollapsed() {
    return commentsCollapsed;
  }

}
