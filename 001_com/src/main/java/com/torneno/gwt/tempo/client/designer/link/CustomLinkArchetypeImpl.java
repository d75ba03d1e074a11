/*
 * Shows a custom link as a GWT anchor. Setting the label replaces the anchor text and marks the
 * element unselectable again.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.gwt.user.client.ui.Anchor;

@SailSelectionCompatible
public class CustomLinkArchetypeImpl extends Anchor implements CustomLinkArchetype {
  @Override
  public void setLabel(String label) {
    setText(label);
    HighlightHelper.makeUnselectable(getElement());
  }
}
