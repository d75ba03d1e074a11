/*
 * Renders the task form layout from a UiBinder template, with a main panel for task UI and a task
 * controls panel. The button layout is created in the constructor but is only added to the
 * controls panel when buttons are set. It is styled as a no-wrap table cell so that it sits beside
 * the message, which setTaskControlsMessage styles as a vertically centred table cell. The
 * controls panel starts with the info box style, which removeInfoBoxStyling replaces. Resize calls
 * are passed two levels down into the main panel's children.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.css.tempo.TempoStyle;
import com.talsatra.gwt.components.ui.BoxWithFloatedElementsPanel;
import com.talsatra.gwt.components.ui.button.BaseButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetype;
import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetypeImpl;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RequiresResize;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

public class TaskFormLayoutViewImpl extends Composite implements TaskFormLayoutArchetype {
    
    private static TaskFormLayoutViewUiBinder uiBinder = GWT.create(TaskFormLayoutViewUiBinder.class);
    private static final TempoStyle tempoStyle = TempoResources.TEMPO_CSS.tempo();
   
    @UiField BoxWithFloatedElementsPanel mainPanel;
    
    @UiField BoxWithFloatedElementsPanel taskControls;
    ButtonLayoutArchetype taskButtons;
    
    private IsValidatableChild.ParentValidationListener validationListener;
    
    public static final String DEBUG_ID = "task-form-layout";

    public TaskFormLayoutViewImpl() {
        // Must run before any field is used, because the @UiField panels are null until the binder
        // fills them.
        initWidget(uiBinder.createAndBindUi(this));
        taskButtons = (ButtonLayoutArchetype) GWT.create(ButtonLayoutArchetypeImpl.class);
               
        // Style for alignment of taskButtons with taskControlsMessage
        Style taskButtonsStyle = taskButtons.asWidget().getElement().getStyle();
        taskButtonsStyle.setDisplay(Style.Display.TABLE_CELL);
        taskButtonsStyle.setWhiteSpace(Style.WhiteSpace.NOWRAP);
        
        // The info box style is the default; removeInfoBoxStyling takes it off when the form has
        // no message.
        taskControls.addStyleName(tempoStyle.infoBox());
        ensureDebugId(DEBUG_ID);
    }

    @Override
    public void addTaskUiComponent(IsWidget taskUi) {
        mainPanel.add(taskUi);
    }

    @Override
    public void setTaskControlButtons(List<BaseButtonWidgetArchetype> buttons) {
        // The button layout is attached here, so it lands after the message when
        // setTaskControlsMessage was called first, which is the order the creator uses.
        taskControls.add(taskButtons);
        taskButtons.setPrimaryButtons(buttons);
    }

    @Override
    public void setTaskControlsMessage(IsWidget taskControlsMessage) {
        // Style for alignment of taskControlsMessage with taskButtons
        Style taskControlsMessageStyle = taskControlsMessage.asWidget().getElement().getStyle();
        taskControlsMessageStyle.setDisplay(Style.Display.TABLE_CELL);
        taskControlsMessageStyle.setVerticalAlign(Style.VerticalAlign.MIDDLE);
        
        taskControls.add(taskControlsMessage);         
    }
    
    @Override
    public void removeInfoBoxStyling() {
        taskControls.removeStyleName(tempoStyle.infoBox());
        // setStyleName replaces the panel's whole class list with the no-message style.
        taskControls.setStyleName(tempoStyle.taskControlsNoMessage());
    }

    @Override
    public void onResize() {
        if (mainPanel != null) {
            int panelWidgetCount = mainPanel.getWidgetCount();
            for (int foo = 0; foo < panelWidgetCount; foo++) {
                // Every direct child of the main panel must be a FlowPanel for this cast to
                // succeed; only its children that implement RequiresResize are notified.
                FlowPanel p = (FlowPanel) mainPanel.getWidget(foo);
                int pWidgetCount = p.getWidgetCount();
                for (int bar = 0; bar < pWidgetCount; bar++) {
                    Widget widget = p.getWidget(bar);
                    if (widget instanceof RequiresResize) {
                        ((RequiresResize) widget).onResize();
                    }
                }
            }
        }
    }

    @Override
    public void setParentCellListener(IsValidatableChild.ParentValidationListener validationListener) {
        // Only stored here and handed back by getParentValidationListener.
        this.validationListener = validationListener;
    }

    @Override
    public IsValidatableChild.ParentValidationListener getParentValidationListener() {
        return validationListener;
    }
    
    static interface TaskFormLayoutViewUiBinder extends UiBinder<Widget, TaskFormLayoutViewImpl> {}

}
