package com.talsatra.gwt.components.archetype;

import com.google.gwt.user.client.ui.IsWidget;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;

import java.util.List;

/**
 * A row of steps with one active step.
 */
public interface MilestoneFieldArchetype extends Component, HasLabelAndInstructions, HasHelpTooltip {
  /** @param active the index of the active step, or null for none */
  void setActive(Integer active);

  /** @param widgets the content of each step, in the order of the step labels */
  void setSteps(List<String> steps, IsWidget[] widgets);
}
