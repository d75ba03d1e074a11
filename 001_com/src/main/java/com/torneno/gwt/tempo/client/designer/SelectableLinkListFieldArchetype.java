/*
 * Declares a component that shows an array of link widgets and marks one of them, chosen by index,
 * as selected.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.user.client.ui.IsWidget;

public interface SelectableLinkListFieldArchetype extends Component {

	public static final String SELECTABLE_LINK_LIST_DEBUG_ID = "selectable-link-debug-id";

	public void setSelection(Integer selected);

	public void setLinks(IsWidget[] values);
}
