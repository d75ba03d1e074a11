package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * Archetype for the Process Model Link component.
 */
public interface ProcessModelLinkArchetype extends Component, HasLabel, HasClickHandlers {

}
