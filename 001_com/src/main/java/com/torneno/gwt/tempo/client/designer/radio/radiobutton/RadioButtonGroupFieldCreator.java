/*
 * Creates designer radio-button group fields whose choice values are Long. It reads the label
 * position, choice layout, help tooltip and choices from the RadioButtonField configuration.
 * getValue reports the selection as a TypedValue of the integer type. After the base rebuild,
 * rebuild0 reapplies the label position and help tooltip and builds the secondary actions again.
 */
package com.torneno.gwt.tempo.client.designer.radio.radiobutton;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.SetChoices;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.radio.AbstractRadioGroupFieldCreator;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.RadioButtonField;

import java.util.logging.Level;

public class RadioButtonGroupFieldCreator extends AbstractRadioGroupFieldCreator<RadioButtonGroupFieldArchetype<Long>, Long, RadioButtonField> {
  private static final SetChoices<RadioButtonGroupFieldArchetype<Long>,Long,Long> setChoices = new SetChoices<>();

  public RadioButtonGroupFieldCreator(final ComponentStore store, final UIManagerEventBus eventBus,
      final ComponentModel<RadioButtonGroupFieldArchetype<Long>, RadioButtonField> model, final boolean inGrid) {
    // The configuration is cast to HasLabelPosition; a configuration without that type would throw
    // a ClassCastException.
    super(store, eventBus, model, GwtComponents.labelPosition((HasLabelPosition) model.getConfiguration()), inGrid);

    // RadioButtonGroup applies a layout only to buttons created after it is set, so the layout is
    // stored as soon as groupField exists.
    groupField.setChoiceLayout(model.getConfiguration().getChoiceLayout().value());
  }

  @Override
  protected RadioButtonGroupField<Long> createArchetype(final FieldLayout.ClientLabelPosition labelPosition, final boolean inGrid) {
    return new RadioButtonGroupField<>(labelPosition, inGrid);
  }

  @Override
  protected boolean shouldPrepareValidator() {
    return true;
  }

  @Override
  protected void rebuild0(final boolean preserveValue) {
    super.rebuild0(preserveValue);

    // These run after super.rebuild0, so they see the configuration as it stands once the base
    // rebuild is done.
    groupField.setLabelPosition(GwtComponents.labelPosition((HasLabelPosition) getConfiguration()));
    groupField.setHelpTooltip(getConfiguration().getHelpTooltip());
    buildSecondaryActions();
  }

  @Override
  public TypedValue getValue() {
    final Long radioButtonGroup = groupField.getValue();
    final TypedValue typedValue = new TypedValue(TalsatraTypeLong.INTEGER, radioButtonGroup);
    // Logged at FINE, so it appears only when that level is enabled.
    LOG.log(Level.FINE, "RadioButtonGroupFieldCreator value: " + typedValue);
    return typedValue;
  }

  @Override
  protected void setChoices() {
    // The layout is set before the choices are applied, so the buttons those choices create pick
    // up the current compact or stacked style.
    groupField.setChoiceLayout(model.getConfiguration().getChoiceLayout().value());
    setChoices.apply(groupField, model.getConfiguration().getChoices());
  }
}
