/*
 * Keeps a progress bar component in line with its configuration. The public constructor creates
 * the component from the configured label position and the grid flag. rebuild0 then copies the
 * label, label position, instructions, percentage and help tooltip from the model's current
 * configuration. build0 does nothing, so all displayed values arrive through rebuild0.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.components.ProgressBarFieldArchetype;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.ProgressBarField;
import com.google.common.annotations.VisibleForTesting;

public class ProgressBarFieldCreator extends ComponentCreator<ProgressBarFieldArchetype, ProgressBarField> {
  private final ProgressBarFieldArchetype progressBarField;

  public ProgressBarFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<ProgressBarFieldArchetype, ProgressBarField> model,
      boolean inGrid) {
    // A static helper builds the component here because instance methods cannot be called inside
    // the this(...) arguments.
    this(store, eventBus, model, progressBarField(model.getConfiguration(), inGrid), inGrid);
  }

  private static ProgressBarFieldArchetype progressBarField(ProgressBarField config, boolean inGrid) {
    return new com.torneno.gwt.ui.aui.components.ProgressBarField(GwtComponents.labelPosition(config.getLabelPosition()), inGrid);
  }

  @VisibleForTesting
  protected ProgressBarFieldCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<ProgressBarFieldArchetype, ProgressBarField> model, ProgressBarFieldArchetype progressBarField, boolean inGrid) {
    super(store, eventBus, model);
    // The protected constructor takes a ready-made component, so tests can supply their own.
    this.progressBarField = progressBarField;
  }

  private ProgressBarFieldArchetype createArchetype(final FieldLayout.ClientLabelPosition labelPosition, boolean inGrid) {
    return new com.torneno.gwt.ui.aui.components.ProgressBarField(labelPosition, inGrid);
  }

  @Override
  public void build0() {
    // Intentionally Empty
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // Reads the model's configuration at each rebuild, so changes made since construction are
    // applied.
    ProgressBarField config = model.getConfiguration();

    progressBarField.setLabel(config.getLabel());
    progressBarField.setLabelPosition(GwtComponents.labelPosition(config));
    progressBarField.setInstructions(config.getInstructions());
    progressBarField.setPercentage(config.getPercentage());
    progressBarField.setHelpTooltip(config.getHelpTooltip());
  }

  @Override
  public ProgressBarFieldArchetype getComponent() {
    return progressBarField;
  }
}
