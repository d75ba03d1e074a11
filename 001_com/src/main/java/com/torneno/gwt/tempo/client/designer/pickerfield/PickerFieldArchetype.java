package com.torneno.gwt.tempo.client.designer.pickerfield;

import com.talsatra.gwt.components.archetype.HasRequiresResizes;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasPlaceholder;
import com.torneno.gwt.ui.aui.components.HasSecondaryActions;
import com.torneno.gwt.ui.aui.components.SuggestFieldArchetype;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.user.client.ui.ProvidesResize;
import com.google.gwt.user.client.ui.RequiresResize;

/**
 * An Interface for PickerField
 */
public interface PickerFieldArchetype extends SuggestFieldArchetype<String>, IsFocusable, HasBlurHandlers,
			HasSecondaryActions, HasRequiresResizes, ProvidesResize, RequiresResize, HasPlaceholder, HasHelpTooltip  {
}
