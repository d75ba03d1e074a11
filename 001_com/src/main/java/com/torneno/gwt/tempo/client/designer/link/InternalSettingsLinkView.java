/*
 * Declares the settings link view as a component that combines label, href, title and
 * click-handler capabilities. It adds no members of its own.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.google.gwt.event.dom.client.HasClickHandlers;

public interface InternalSettingsLinkView extends Component, HasLabel, HasHref, HasClickHandlers, HasTitle {
}
