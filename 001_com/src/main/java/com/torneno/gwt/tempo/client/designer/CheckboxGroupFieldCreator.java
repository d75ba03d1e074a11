/*
 * Adapts a checkbox group of Long choices to the designer component lifecycle. rebuild0 extends
 * the base rebuild with the help tooltip and secondary actions, and setChoices pushes the
 * configured choices through one shared SetChoices helper. getValue and setValue convert between
 * the widget's List<Long> and a list-of-integer TypedValue.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.CheckboxField;

import java.util.List;

public class CheckboxGroupFieldCreator extends AbstractCheckboxGroupFieldCreator<Long, CheckboxField> {
  /**
   * One shared instance is returned for every empty selection, so repeated reads of an empty group
   * give the same object.
   */
  private final static TypedValue EMPTY = new TypedValue(TalsatraTypeLong.LIST_OF_INTEGER);
  private final static SetChoices<CheckBoxGroupFieldArchetype<Long>, Long, List<Long>> setChoices = new SetChoices<CheckBoxGroupFieldArchetype<Long>, Long, List<Long>>();

  public CheckboxGroupFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<CheckBoxGroupFieldArchetype<Long>, CheckboxField> model, boolean inGrid) {
    // The configuration must implement HasLabelPosition, otherwise this cast throws
    // ClassCastException during construction.
    super(store, eventBus, model, GwtComponents.labelPosition((HasLabelPosition) model.getConfiguration()), inGrid);
  }

  protected CheckboxGroupFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<CheckBoxGroupFieldArchetype<Long>, CheckboxField> model, CheckBoxGroupField<Long> checkbox) {
    super(store, eventBus, model, checkbox);
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // The base rebuild runs first, so the help tooltip and secondary actions are applied on top of
    // it.
    super.rebuild0(preserveValue);
    checkboxGroupField.setHelpTooltip(model.getConfiguration().getHelpTooltip());
    buildSecondaryActions();
  }

  @Override
  public TypedValue getValue() {
    List<Long> checkboxGroupValues = checkboxGroupField.getValue();
    if (checkboxGroupValues.isEmpty()) {
      return EMPTY;
    } else {
      // Values are copied in list order, for example a selection of [3, 7] becomes the array {3,
      // 7} inside the TypedValue.
      final Long[] values = new Long[checkboxGroupValues.size()];
      int i = 0;
      for (Long value : checkboxGroupValues) {
        values[i] = value;
        i++;
      }
      return new TypedValue(TalsatraTypeLong.LIST_OF_INTEGER, values);
    }
  }

  @Override
  protected void setChoices() {
    setChoices.apply(checkboxGroupField, model.getConfiguration().getChoices());
  }

  @Override
  protected ComponentModel.ValueCallback getValueCallbackFunction() {
    return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        // The ready value is cast unchecked to List<Long>, so its element types are not verified
        // here.
        checkboxGroupField.setValue(toList(value));
      }
    };
  }

  @Override
  public void setValue(Object value) {
    // Values that are not a List are ignored and leave the current selection unchanged.
    if (value instanceof List) {
      checkboxGroupField.setValue(toList(value));
    }
  }

  private static List<Long> toList(Object value) {
    return (List<Long>) value;
  }

  @Override
  protected boolean isInputNull(Long input) {
    return null == input;
  }
}
