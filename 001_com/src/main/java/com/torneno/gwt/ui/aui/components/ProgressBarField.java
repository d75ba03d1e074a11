package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.FieldLayoutComponentImpl;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;

/**
 * Definition of the progress bar field.
 *
 * <p/>
 * The progress bar widget allows for a visual percentage display ( 1% - 100% ) for the progress of a task. Changing the color of the progress bar is not supported.
 */
@SailSelectionCompatible
public class ProgressBarField extends FieldLayoutComponentImpl implements ProgressBarFieldArchetype {
  /**
   * The binder for the conponent.
   *
   */
  interface Binder extends UiBinder<FieldLayout, ProgressBarField> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  @UiField ProgressBarArchetype progressBarField;

  /**
   * Constructor for the component. Create Widget and initial display structure.
   *
   * @param position description position.
   * @param inGrid in a grid.
   */
  public ProgressBarField(FieldLayout.ClientLabelPosition position, boolean inGrid) {
    // Inside a grid, the given position is replaced by GRID_CELL.
    super(inGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : position);
    // Binding supplies progressBarField from the template, so setPercentage works only after
    // construction completes.
    initWidget(binder.createAndBindUi(this));
  }

  protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public void setPercentage(int value) {
    progressBarField.setPercentage(value);
  }

  @Override
  public Widget asWidget() {
    // The component is its own widget, since initWidget wrapped the bound layout.
    return this;
  }

  @Override
  public String toString() {
    return "ProgressBarField";
  }

  public void removeHelpTooltip() {
    getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    getFieldLayout().setHelpTooltip(text);
  }
}
