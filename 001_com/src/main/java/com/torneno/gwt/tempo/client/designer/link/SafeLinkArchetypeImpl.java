/*
 * Anchor that serves as the safe link view; setLabel sets the anchor text, and the constructor
 * makes that text unselectable.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.gwt.user.client.ui.Anchor;

@SailSelectionCompatible
final class SafeLinkArchetypeImpl extends Anchor implements SafeLinkArchetype {

  SafeLinkArchetypeImpl() {
    super();
    HighlightHelper.makeUnselectable(getElement());
  }

  @Override
  public void setLabel(String label) {
    setText(label);
  }

}
