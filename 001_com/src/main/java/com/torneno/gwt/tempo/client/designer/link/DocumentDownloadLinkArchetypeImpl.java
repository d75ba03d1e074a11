/*
 * Anchor for a document download link. The constructor sets it to open in a _blank target and
 * makes it unselectable; the label becomes plain text.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.gwt.user.client.ui.Anchor;

@SailSelectionCompatible
final class DocumentDownloadLinkArchetypeImpl extends Anchor implements DocumentDownloadLinkArchetype {

  DocumentDownloadLinkArchetypeImpl() {
    super();
    setTarget("_blank");
    HighlightHelper.makeUnselectable(getElement());
  }

  @Override
  public void setLabel(String label) {
    setText(label);
  }
}
