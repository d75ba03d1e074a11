/*
 * Adapts a legacy dropdown, single or multiple, to the model's TypedValue. The widget always holds
 * a list. In multiple mode the model value is a TypedValue list built from all items; in single
 * mode it is the first item, or null. getDropdownValue converts model values into widget lists and
 * getParameterValue converts them back, while user changes reach the model through the value
 * change handler.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.util.Datatypes;
import com.torneno.uidesigner.conf.LegacyDropdownField;
import com.google.common.collect.Lists;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.Collections;
import java.util.List;

public class LegacyDropdownFieldCreator
  extends AbstractDropdownFieldCreator<Object, LegacyDropdownField> {

  private static final SetChoices<DropdownFieldArchetype<Object>, Object, List<Object>> setChoices = new SetChoices<>();

  public LegacyDropdownFieldCreator(ComponentStore store, 
      UIManagerEventBus eventBus, ComponentModel<DropdownFieldArchetype<Object>, LegacyDropdownField> model) {
    super(store, eventBus, model, false);
  }

  @Override
  public TypedValue getValue() {
    return getParameterValue((List) this.getComponent().getValue());
  }

  @Override
  protected boolean isMultiple(LegacyDropdownField config) {
     return config.isMultiple();
  }
    

  @Override
  protected void setChoices() {
    setChoices.applyLegacy(this.dropdownField, this.model.getConfiguration().getChoices());
  }

  @Override
  protected ComponentModel.ValueCallback getValueCallbackFunction() {
    return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        // Sets the widget without firing events. In single mode it then writes the widget's
        // resulting value back through the one-argument setter; multiple mode leaves the model
        // untouched here.
        LegacyDropdownFieldCreator.this.dropdownField.setValue(getDropdownValue(value), false);
        if (!LegacyDropdownFieldCreator.this.model.getConfiguration().isMultiple()) {
          LegacyDropdownFieldCreator.this.model.getValueSetter().set(getParameterValue((List) LegacyDropdownFieldCreator.this.dropdownField.getValue()));
        }
      }
    };
  }

  @Override
  protected ValueChangeHandler<List<Object>> getValueChangeHandlerFunction() {
    return new ValueChangeHandler<List<Object>>() {
      @Override
      public void onValueChange(ValueChangeEvent<List<Object>> event) {
        // User selections are written with the true flag, unlike the write-back in the value
        // callback.
        LegacyDropdownFieldCreator.this.model.getValueSetter().set(getParameterValue(event.getValue()), true);
      }
    };
  }

  private TypedValue getParameterValue(List<Object> dropdownValue) {
    if (model.getConfiguration().isMultiple()) {
      List<TypedValue> tvs = Lists.newArrayListWithExpectedSize(dropdownValue.size());
      for (Object tv : dropdownValue) {
        tvs.add((TypedValue)tv);
      }
      return Datatypes.asTypedValueList(tvs, DynamicUiSettings.getSingleton().getDatatypeProvider(), false);
    } else {
      // Single mode keeps only the first item: a list holding a gives a, and an empty list gives
      // null.
      return (TypedValue)(dropdownValue.size() > 0 ? dropdownValue.get(0) : null);
    }
  }

  private List<Object> getDropdownValue(Object parameterValue) {
    // A null model value clears the widget with an immutable empty list.
    if (parameterValue == null) {
      return Collections.emptyList();
    }
    if (model.getConfiguration().isMultiple()) {
      List<Object> dropdownValue = Lists.newArrayList();
      TypedValue[] tvs = Datatypes.asListOfVariantValue(DynamicUiSettings.getSingleton().getDatatypeProvider(), (TypedValue) parameterValue);
      dropdownValue.addAll(Lists.newArrayList(tvs));
      return dropdownValue;
    } else {
      // Single mode wraps the value unchanged, so a value v becomes a list holding v and turns
      // back into v in getParameterValue.
      return Lists.newArrayList(parameterValue);
    }
  }

  @Override
  protected boolean isInputNull(Object input) {
    return ((TypedValue) input).getValue() == null;
  }
  
  @Override
  protected boolean isForceLtr(LegacyDropdownField config) {
    // Legacy dropdowns never force left-to-right layout.
    return false;
  }
}
