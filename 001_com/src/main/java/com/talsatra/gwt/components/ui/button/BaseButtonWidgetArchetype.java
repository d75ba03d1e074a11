package com.talsatra.gwt.components.ui.button;

import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasTooltip;

/**
 * What every kind of button does: it is clicked (or a key is pressed on it) and can be disabled.
 */
public interface BaseButtonWidgetArchetype extends Component, HasClickHandlers, HasKeyDownHandlers, HasEnabled, HasTooltip {
}
