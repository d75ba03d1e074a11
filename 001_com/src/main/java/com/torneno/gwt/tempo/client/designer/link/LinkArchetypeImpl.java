/*
 * Provides one anchor widget that serves as both the process task and the process model link
 * archetype. It makes its element unselectable on construction and shows the label as anchor text.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.BookmarkableAnchor;

/**
 * Implementation of the {@link ProcessTaskLinkArchetype} and {@link ProcessModelLinkArchetype}
 * component.
 */
@SailSelectionCompatible
final class LinkArchetypeImpl extends BookmarkableAnchor implements ProcessTaskLinkArchetype, ProcessModelLinkArchetype {
  LinkArchetypeImpl() {
    HighlightHelper.makeUnselectable(getElement());
  }

  public void setLabel(String label) {
    setText(label);
  }
}
