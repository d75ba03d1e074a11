/*
 * Implements the settings link view on a bookmarkable anchor, mapping the label onto the anchor's
 * displayed text.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.ui.BookmarkableAnchor;

/**
 * Implementation of InternalSettingsLinkView component.
 */
public final class InternalSettingsLinkViewImpl extends BookmarkableAnchor implements InternalSettingsLinkView {
  public void setLabel(String label) {
    setText(label);
  }
}
