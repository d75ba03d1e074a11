package com.talsatra.gwt.components.ui;

import com.google.gwt.user.client.ui.Anchor;

/**
 * An anchor with a real href, so that it can be bookmarked or opened in a new window; plain
 * clicks are handled by its click handlers.
 */
public class BookmarkableAnchor extends Anchor {
  public BookmarkableAnchor() {
    super();
  }
}
