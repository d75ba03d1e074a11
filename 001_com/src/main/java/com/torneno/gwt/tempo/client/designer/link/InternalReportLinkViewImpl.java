/*
 * Adapts a bookmarkable anchor to the report link view, showing the label as the anchor's text.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.ui.BookmarkableAnchor;

public final class InternalReportLinkViewImpl extends BookmarkableAnchor implements InternalReportLinkView {
  public void setLabel(String label) {
    setText(label);
  }
}
