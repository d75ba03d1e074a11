/*
 * Bookmarkable anchor that serves as the site link view; setLabel sets the anchor text, and the
 * constructor makes that text unselectable.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.BookmarkableAnchor;

@SailSelectionCompatible
final class SiteLinkArchetypeImpl extends BookmarkableAnchor implements SiteLinkArchetype {

  SiteLinkArchetypeImpl() {
    super();
    HighlightHelper.makeUnselectable(getElement());
  }

  @Override
  public void setLabel(String label) {
    setText(label);
  }

}
