package com.torneno.gwt.ui;

import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasText;

/**
 * This interface aggregates all the GWT/Talsatra interfaces for a button
 * instance.
 */
public interface Button extends HasClickHandlers, HasEnabled, HasText, HasTitle, HasVisibility
{

}
