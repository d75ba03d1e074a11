package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.gwt.user.client.ui.Anchor;

/**
 * Implementation of the {@link LogoutLinkArchetype} to be used in SAIL.
 */
@SailSelectionCompatible
final class LogoutLinkArchetypeImpl extends Anchor implements LogoutLinkArchetype {

  /**
   * Constructs a new instance of LogoutLinkArchetypeImpl.
   */
  LogoutLinkArchetypeImpl() {
    // Any Anchor to be used in SAIL needs to make its element unselectable
    HighlightHelper.makeUnselectable(getElement());
  }

  /**
   * The label is set as plain text; the href is set separately by the creator.
   */
  @Override
  public void setLabel(String label) {
    setText(label);
  }

}
