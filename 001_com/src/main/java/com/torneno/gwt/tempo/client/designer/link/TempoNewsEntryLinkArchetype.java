/*
 * Gathers component, label, click-handler and href capabilities into the one widget type the news
 * entry link creator drives.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.google.gwt.event.dom.client.HasClickHandlers;

public interface TempoNewsEntryLinkArchetype extends Component, HasLabel, HasClickHandlers, HasHref {
}
