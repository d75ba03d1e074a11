/*
 * An anchor widget for news entry links whose element is made unselectable and whose label becomes
 * the anchor text.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.BookmarkableAnchor;

@SailSelectionCompatible
public class TempoNewsEntryLinkImpl extends BookmarkableAnchor implements TempoNewsEntryLinkArchetype {

	TempoNewsEntryLinkImpl() {
		HighlightHelper.makeUnselectable(getElement());
	}

	@Override
	public void setLabel(String label) {
		// The label is set as text rather than HTML.
		this.setText(label);
	}
}
