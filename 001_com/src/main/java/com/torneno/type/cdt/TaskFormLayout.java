/*
 * A task form made of its designerUi content, read untyped through model, plus primary and
 * secondary lists of ButtonWidget and a taskControlsMessage component. The button lists take their
 * element type from the return types.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TaskFormLayout extends AbstractCdt implements Component {
  public TaskFormLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TaskFormLayout(ExtendedDataTypeProvider provider) {
    super(provider, "TaskFormLayout");
  }

  public Object getDesignerUi() {
    return model("designerUi");
  }

  public List<ButtonWidget> getPrimaryTaskButtons() {
    return list("primaryTaskButtons");
  }

  public List<ButtonWidget> getSecondaryTaskButtons() {
    return list("secondaryTaskButtons");
  }

  public com.torneno.uidesigner.conf.Component getTaskControlsMessage() {
    return model("taskControlsMessage");
  }
}
