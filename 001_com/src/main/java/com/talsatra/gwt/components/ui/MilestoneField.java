/*
 * A field of steps inside a field layout. setSteps rebuilds one panel per step, and both setSteps
 * and setActive rerun updateStates, so the classes follow the latest values whichever is called
 * first. Each step shows its given widget if there is one, otherwise its label text.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Label;
import com.talsatra.gwt.components.archetype.MilestoneFieldArchetype;

import java.util.List;

/**
 * A row of steps; the steps before the active one are done, the active one is current.
 */
public class MilestoneField extends FieldLayoutComponentImpl implements MilestoneFieldArchetype {
  static final String STYLE = "aui-Milestone";

  private final FlowPanel steps = new FlowPanel();
  private Integer active;

  public MilestoneField(FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    steps.setStyleName(STYLE);
    // The steps panel goes to the layout directly, and the layout becomes the composite's widget.
    fieldLayout.setWidget(steps);
    initWidget(fieldLayout);
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public void setActive(Integer active) {
    this.active = active;
    updateStates();
  }

  @Override
  public void setSteps(List<String> labels, IsWidget[] widgets) {
    steps.clear();
    for (int i = 0; i < labels.size(); i++) {
      FlowPanel step = new FlowPanel();
      step.setStyleName(STYLE + "-step");
      // The widgets array may be null, shorter than the labels or hold nulls, and any such step
      // falls back to its label.
      if (widgets != null && i < widgets.length && widgets[i] != null) {
        step.add(widgets[i]);
      } else {
        step.add(new Label(labels.get(i)));
      }
      steps.add(step);
    }
    updateStates();
  }

  private void updateStates() {
    for (int i = 0; i < steps.getWidgetCount(); i++) {
      // With active 2 among four steps, steps 0 and 1 get "-done", step 2 gets "-active" and step
      // 3 gets neither. A null active clears both classes from every step.
      boolean isActive = active != null && i == active;
      boolean done = active != null && i < active;
      steps.getWidget(i).setStyleName(STYLE + "-active", isActive);
      steps.getWidget(i).setStyleName(STYLE + "-done", done);
    }
  }

  @Override
  public void setHelpTooltip(String text) {
    // Help is handled by the field layout.
    fieldLayout.setHelpTooltip(text);
  }

  @Override
  public void removeHelpTooltip() {
    fieldLayout.removeHelpTooltip();
  }
}
