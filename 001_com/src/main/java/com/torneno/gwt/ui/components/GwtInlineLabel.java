package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.HasStyles;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.HasText;

/**
 * GWT InlineLabel wrapper.
 */
public interface GwtInlineLabel extends HasText, HasTitle, HasVisibility, HasClickHandlers, HasStyles {
}
