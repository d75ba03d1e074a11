package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * Represents the read-only view/output of the custom link component.
 */
public interface CustomLinkArchetype extends Component, HasLabel, HasClickHandlers, HasHref, ContainerIsSelectable {}
