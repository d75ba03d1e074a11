package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * View of a link rendered from a safe link configuration.
 */
public interface SafeLinkArchetype extends Component, HasLabel, HasHref, HasClickHandlers {
}
