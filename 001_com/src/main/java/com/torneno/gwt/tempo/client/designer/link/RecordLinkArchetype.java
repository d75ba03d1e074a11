package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.logical.shared.HasAttachHandlers;

/**
 * Interface for component used to display a record link.
 */
public interface RecordLinkArchetype extends Component, HasLabel, HasClickHandlers, HasHref, HasAttachHandlers {

}
