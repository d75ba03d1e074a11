/*
 * Common view of any feed entry: its id, author, avatar, message text and whether it shows
 * expanded, plus links looked up by rel.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.tempo.common.Constants;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;

public interface FeedEntry {
  public SafeUri getLink(Constants.LinkRel link);
  public Link getAvatar();
  public Person getAuthor();
  public SafeHtml getMessage();
  public boolean isExpandedMessageView();
  public String getId();
}
