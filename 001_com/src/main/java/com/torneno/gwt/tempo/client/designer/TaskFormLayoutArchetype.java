/*
 * Declares a task form layout that holds task UI widgets and a row of task control buttons with an
 * optional message. It supports resizing and a parent validation listener, and can drop its info
 * box styling.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.button.BaseButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.ProvidesResize;
import com.google.gwt.user.client.ui.RequiresResize;

import java.util.List;

public interface TaskFormLayoutArchetype extends Component, RequiresResize, ProvidesResize, IsValidatableChild {
    
    void setTaskControlButtons(List<BaseButtonWidgetArchetype> buttons);
    void addTaskUiComponent(IsWidget taskUi);
    void setTaskControlsMessage(IsWidget taskControlsMessage);
    void removeInfoBoxStyling();
}
