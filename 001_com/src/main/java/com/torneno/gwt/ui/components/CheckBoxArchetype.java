package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.HasValue;

/**
 * The {@code CheckBoxArchetype} interface defines a common
 * API for checkbox widgets. It "implements" each of the
 * targeted Widget interfaces, keeping attention on the
 * target api and easily inheriting the default API of the
 * targeted interfaces.
 *
 */
public interface CheckBoxArchetype
	extends HasClickHandlers, HasValue<Boolean>, HasEnabled, HasText, HasTitle, HasVisibility{

}
