/*
 * Creates designer radio-button group fields for the legacy radio-button configuration, whose
 * choice values are untyped Objects. It gives the base creator a fixed legacy label position and
 * false for in-grid. Through createArchetype it supplies a RadioButtonGroupField, and it fills the
 * choices with the static SetChoices helper in its legacy mode. Validator preparation is switched
 * on.
 */
package com.torneno.gwt.tempo.client.designer.radio.radiobutton;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.SetChoices;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.radio.AbstractRadioGroupFieldCreator;
import com.torneno.uidesigner.conf.LegacyRadioButtonField;

public class LegacyRadioButtonGroupFieldCreator extends AbstractRadioGroupFieldCreator<RadioButtonGroupFieldArchetype<Object>, Object, LegacyRadioButtonField> {
  /**
   * Being static, one helper instance is shared by every creator of this class.
   */
  private static final SetChoices<RadioButtonGroupFieldArchetype<Object>,Object,Object> setChoices = new SetChoices<>();

  public LegacyRadioButtonGroupFieldCreator(final ComponentStore store, final UIManagerEventBus eventBus,
      final ComponentModel<RadioButtonGroupFieldArchetype<Object>, LegacyRadioButtonField> model) {
    // The label position and grid flag are always these two constants; the model configuration is
    // never asked for them here.
    super(store, eventBus, model, FieldLayout.ClientLabelPosition.LEGACY_RADIO_BUTTON, false);
  }

  @Override
  protected RadioButtonGroupField<Object> createArchetype(final FieldLayout.ClientLabelPosition labelPosition, final boolean inGrid) {
    return new RadioButtonGroupField<>(labelPosition, inGrid);
  }

  @Override
  protected boolean shouldPrepareValidator() {
    return true;
  }

  @Override
  protected void setChoices() {
    setChoices.applyLegacy(groupField, model.getConfiguration().getChoices());
  }
}
