/*
 * Wraps a RadioButtonGroup in a FieldLayout. It forwards items, the choice layout and the input
 * element to the inner group, and help tooltips to the layout. In a grid, the label position is
 * forced to GRID_CELL and the group gets its grid style. The constructor also links the group to
 * the field label for accessibility and gives it the radiogroup role.
 */
package com.torneno.gwt.tempo.client.designer.radio.radiobutton;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.tempo.client.designer.radio.RadioGroupField;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class RadioButtonGroupField<T> extends RadioGroupField<RadioButtonGroupArchetype<T>, T>
    implements RadioButtonGroupFieldArchetype<T> {
  private static final Binder binder = GWT.create(Binder.class);
  @UiField
  RadioButtonGroupArchetype<T> radioButtonGroup;

  public RadioButtonGroupField(final FieldLayout.ClientLabelPosition labelPosition, final boolean inGrid) {
    // When inGrid is true, the labelPosition argument is ignored.
    super(inGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : labelPosition);
    String labelId = fieldLayout.inputLabel().getId();
    // The cast assumes the template binds a concrete RadioButtonGroup; any other implementation
    // would throw a ClassCastException here.
    if (inGrid) {
      ((RadioButtonGroup) radioButtonGroup).setGridStyle();
    }
    // aria-labelledby is set only when the label has a non-empty id; a null or "" id leaves it
    // unset.
    if (!"".equals(labelId) && null != labelId) {
      radioButtonGroup.setAriaLabelledBy(labelId);
    }
    radioButtonGroup.setAriaRole("radiogroup");
  }

  @Override
  protected Widget bindTemplate() {
    return binder.createAndBindUi(this);
  }

  @Override
  protected void clear0() {
    /* nothing to clear */
  }

  @Override
  public void addItem(final String label, final T value) {
    radioGroup().addItem(label, value);
  }

  @Override
  public void setChoiceLayout(final String name) {
    radioGroup().setChoiceLayout(name);
  }

  @Override
  protected RadioButtonGroupArchetype<T> radioGroup() {
    return radioButtonGroup;
  }

  @Override
  public Element getInputElement() {
    return radioButtonGroup.getInputElement();
  }

  public void removeHelpTooltip() {
    getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(final String message) {
    getFieldLayout().setHelpTooltip(message);
  }

  interface Binder extends UiBinder<FieldLayout, RadioButtonGroupField<?>> {}
}
