package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * Represents the read-only view of an internal report link.
 */
public interface InternalReportLinkView extends Component, HasLabel, HasHref, HasClickHandlers { }
