/*
 * Contract for the site record type link view: a component with a label, an href and click
 * handlers.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.google.gwt.event.dom.client.HasClickHandlers;

public interface SiteRecordTypeLinkView extends Component, HasLabel, HasHref, HasClickHandlers {
}
