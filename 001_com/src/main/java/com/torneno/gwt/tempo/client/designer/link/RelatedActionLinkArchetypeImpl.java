/*
 * Anchor that serves as the related action link view. Its label becomes the anchor text and its
 * description becomes a tooltip placed to the left. The text is made unselectable, and the
 * constructor sets a fixed debug id.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;

@SailSelectionCompatible
public class RelatedActionLinkArchetypeImpl extends AUIAnchor implements RelatedActionLinkArchetype {
  public static final String RELATED_ACTION_LINK_DEBUG_ID = "relatedActionLink";

  public RelatedActionLinkArchetypeImpl() {
    super();
    // make anchor text unselectable
    HighlightHelper.makeUnselectable(this.getElement());
    // Every instance gets the same debug id, so it does not tell one related action link from
    // another.
    ensureDebugId(RELATED_ACTION_LINK_DEBUG_ID);
  }

  @Override
  public void setLabel(String label) {
    setText(label);
  }

  @Override
  public void setDescription(String description) {
    ToolTip.tagForToolTip(asWidget(), description, ToolTipArchetype.Position.LEFT);
  }
}
