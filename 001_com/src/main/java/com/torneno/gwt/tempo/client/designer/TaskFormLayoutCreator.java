/*
 * Builds a task form layout from its configuration in one pass. Primary buttons, then secondary
 * buttons, are built through the store and collected in that order, skipping null entries and null
 * build results. The message, if present, is built as a rich text display; otherwise the info box
 * styling is removed. The button list is handed to the view before the designer UI elements are
 * built and appended.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.button.BaseButtonWidgetArchetype;
import com.torneno.type.cdt.ButtonLayoutLike;
import com.torneno.type.cdt.ButtonWidget;
import com.torneno.type.cdt.TaskFormLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskFormLayoutCreator extends ValidationAwareComponentCreator<TaskFormLayoutArchetype, TaskFormLayout> {

    private final TaskFormLayout config;
    private final TaskFormLayoutArchetype component;
    /**
     * Filled by build0, primary buttons first and then secondary; the capacity of 3 is only a
     * sizing hint.
     */
    private List<BaseButtonWidgetArchetype> taskControlButtons;
        
    public TaskFormLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<TaskFormLayoutArchetype, TaskFormLayout> model) {
        super(store, eventBus, model);
        config = model.getConfiguration();
        component = new TaskFormLayoutViewImpl();
        taskControlButtons = new ArrayList<>(3);
    }

    @Override
    public void build0() {
        for(ButtonWidget primaryTaskButton : config.getPrimaryTaskButtons()) {
            addTaskControlButton(primaryTaskButton);
        }
        
        for(ButtonWidget secondaryTaskButton : config.getSecondaryTaskButtons()) {
            addTaskControlButton(secondaryTaskButton);
        } 
        
        if (config.getTaskControlsMessage() != null) {
            // The cast requires the store to return a rich text display field for the message
            // configuration.
            RichTextDisplayFieldArchetype taskMessage = (RichTextDisplayFieldArchetype) store.buildComponent(config.getTaskControlsMessage(), TaskFormLayout.class);
            component.setTaskControlsMessage(taskMessage.asWidget());
        } else {
            component.removeInfoBoxStyling();
        }
        
        component.setTaskControlButtons(taskControlButtons);

        // A single designer UI element is wrapped so both cases can be iterated the same way
        Object designerUi = config.getDesignerUi();
        if (!(designerUi instanceof List)) {
            designerUi = Collections.singletonList(designerUi);
        }
        for (Object element : (List<?>) designerUi) {
            // Null entries and empty strings in the designer UI are skipped rather than built.
            if (element == null || "".equals(element)) {
                continue;
            }
            // Each remaining element must be a component configuration; it is built, and its
            // widget is appended in list order.
            Component uiElement = store.buildComponent((com.torneno.uidesigner.conf.Component) element, TaskFormLayout.class);
            component.addTaskUiComponent(uiElement.asWidget());
        }
    }
    
    private void addTaskControlButton(ButtonWidget buttonWidget) {
        if (buttonWidget != null) {
            // Buttons are built with ButtonLayoutLike as the context class, not TaskFormLayout.
            BaseButtonWidgetArchetype taskControlButton = (BaseButtonWidgetArchetype) store.buildComponent(buttonWidget, ButtonLayoutLike.class);
            if (taskControlButton != null) {
                taskControlButtons.add(taskControlButton);
            }
         }
    }
    
    @Override
    public TaskFormLayoutArchetype getComponent() {
        return component;
    }


}
