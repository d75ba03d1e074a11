/*
 * Bookmarkable anchor that serves as the record type link view; setLabel sets the anchor text.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.ui.BookmarkableAnchor;

public final class SiteRecordTypeLinkViewImpl extends BookmarkableAnchor implements SiteRecordTypeLinkView {

  @Override
  public void setLabel(String label) {
    setText(label);
  }

}
