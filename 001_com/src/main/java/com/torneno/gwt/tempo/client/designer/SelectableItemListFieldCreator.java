/*
 * Connects a SelectableItemListField to its component model. build0 registers callbacks that copy
 * the field's selection into the model as an INTEGER TypedValue, and applies the admin-console
 * style. rebuild0 reloads the choices and selected value from the configuration, choices first.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Wires a {@link SelectableItemListField} to its component model.
 */
public class SelectableItemListFieldCreator extends
    ComponentCreator<SelectableItemListFieldArchetype, com.torneno.type.cdt.SelectableItemListField> {
  /**
   * Matched against the configuration's "style" attribute to switch on the admin-console list
   * look.
   */
  private static final String ADMIN_CONSOLE = "admin_console_item_list";
  protected final SelectableItemListFieldArchetype selectableItemField = new SelectableItemListField();

  public SelectableItemListFieldCreator(ComponentStore store,
      final UIManagerEventBus eventBus,
      ComponentModel<SelectableItemListFieldArchetype, com.torneno.type.cdt.SelectableItemListField> model) {
    super(store, eventBus, model);
  }

  @Override
  public void build0() {
    // When the model's value is ready, the field's current selection is written back to the model
    // without firing, which keeps the two in step.
    model.getValue(new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        TypedValue typedValue = new TypedValue(TalsatraTypeLong.INTEGER, selectableItemField.getValue());
        model.getValueSetter().set(typedValue,false);
      }
    });

    // The editing flag starts false and is set only by a user change below.
    isComponentBeingEdited.set(false);
    selectableItemField.addValueChangeHandler(new ValueChangeHandler<Integer>() {
      @Override
      public void onValueChange(ValueChangeEvent<Integer> event) {
        isComponentBeingEdited.set(true);
        // User changes are written with firing enabled, unlike the silent write in the ready
        // callback.
        model.getValueSetter().set(getValue(),true);
      }
    });

    String style = model.getConfiguration().getForeignAttributes().get(new QName("style"));
    // Calling equals on the constant handles a missing style, which simply yields false.
    if (ADMIN_CONSOLE.equals(style)) {
      selectableItemField.useAdminConsoleItemListStyle();
    }
  }

  private void setChoices() {
    List<String> withChoices = model.getConfiguration().getChoices();
    // Choices must be set first; setValue styles the list items they create
    selectableItemField.setChoices(withChoices);

    Long value = model.getConfiguration().getValue();
    if (value != null) {
      // The configured Long is narrowed with intValue to the field's 1-based Integer value.
      selectableItemField.setValue(model.getConfiguration().getValue().intValue());
    } else {
      // A null configured value clears the selection.
      selectableItemField.clearValue();
    }
  }

  private TypedValue getValue(){
    return new TypedValue(TalsatraTypeLong.INTEGER, selectableItemField.getValue());
  }


  @Override
  public void rebuild0(boolean preserveValue) {
    setChoices();
  }

  @Override
  public SelectableItemListFieldArchetype getComponent() {
    return selectableItemField;
  }

}
