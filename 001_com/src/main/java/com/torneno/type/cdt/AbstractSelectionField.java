package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

/** What the selection fields (check boxes, radio buttons, dropdowns) read alike: the value and the choice labels. */
public abstract class AbstractSelectionField extends AbstractCdt implements Component, SelectionField, HasHelpTooltip {
  protected AbstractSelectionField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  protected AbstractSelectionField(ExtendedDataTypeProvider provider, String localName) {
    super(provider, localName);
  }

  public Object getValue() {
    // Read as a plain value, not as a model as the grids do.
    return plainValue("value");
  }

  public List<String> getChoices() {
    // Only the labels are read, from "choiceLabels"; the choice values are not read here.
    return list("choiceLabels");
  }
}
