package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.ui.BookmarkableAnchor;

/**
 * Bookmarkable Anchor implementation to display the internal action link.
 */
public final class InternalActionLinkViewImpl extends BookmarkableAnchor implements InternalActionLinkView {
  /**
   * Bookmarkable anchor for internal action links; only label handling is added here.
   */
  @Override
  public void setLabel(String label) {
    setText(label);
  }
}
