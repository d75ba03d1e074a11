/*
 * Adapts a legacy checkbox group to the model's typed values. The widget holds a list with one
 * TypedValue per item, while the model holds a single TypedValue list built from those items. The
 * value callback splits incoming model values into items, and getValue rebuilds the list from the
 * widget's selection. Choices come from the legacy configuration through a static SetChoices
 * shared by all instances.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.util.Datatypes;
import com.torneno.uidesigner.conf.LegacyCheckboxField;
import com.google.common.collect.Lists;

import java.util.List;

public class LegacyCheckboxGroupFieldCreator
  extends AbstractCheckboxGroupFieldCreator<Object, LegacyCheckboxField>{

  /**
   * Shared by every instance; each call passes the target widget and choices explicitly.
   */
  private static final SetChoices<CheckBoxGroupFieldArchetype<Object>, Object, List<Object>> setChoices = new SetChoices<>();

  public LegacyCheckboxGroupFieldCreator(ComponentStore store, 
     UIManagerEventBus eventBus, ComponentModel<CheckBoxGroupFieldArchetype<Object>, LegacyCheckboxField> model) {
    super(store, eventBus, model, FieldLayout.ClientLabelPosition.LEGACY_CHECKBOX_BUTTON, false);
  }
  
  @Override
  protected void setChoices() {
    setChoices.applyLegacy(this.checkboxGroupField, this.model.getConfiguration().getChoices());
 }

  @Override
  public TypedValue getValue() {
    return getParameterValue((List) this.checkboxGroupField.getValue());
  }

  @Override
  protected ComponentModel.ValueCallback getValueCallbackFunction() {
   return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        checkboxGroupField.setValue(getCheckboxGroupValue(value));
      }
    };
  }

  private List<Object> getCheckboxGroupValue(Object parameterValue) {
    List<Object> checkboxGroupValue = Lists.newArrayList();
    // Expands the incoming list value into one TypedValue per item using the global datatype
    // provider; the cast requires the value to be a TypedValue.
    TypedValue[] tvs = Datatypes.asListOfVariantValue(DynamicUiSettings.getSingleton().getDatatypeProvider(), (TypedValue) parameterValue);

    checkboxGroupValue.addAll(Lists.newArrayList(tvs));
    return checkboxGroupValue;
  }

  @Override
  protected boolean isInputNull(Object input) {
    // A TypedValue that wraps null counts as null input; any non-TypedValue input fails the cast.
    return ((TypedValue) input).getValue() == null;
  }

  private TypedValue getParameterValue(List<Object> checkboxGroupValue) {
    List<TypedValue> tvs = Lists.newArrayListWithExpectedSize(checkboxGroupValue.size());
    for (Object tv : checkboxGroupValue) {
      tvs.add((TypedValue)tv);
    }
    // Every selected item must be a TypedValue, because each one is cast before being wrapped into
    // the list value.
    return Datatypes.asTypedValueList(tvs, DynamicUiSettings.getSingleton().getDatatypeProvider(), false);
  }

}
