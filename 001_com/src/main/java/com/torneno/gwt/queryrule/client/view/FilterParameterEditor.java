/*
 * Edits one filter condition through three linked inputs: a field picker, an operator dropdown and
 * a rule input dropdown. The chosen field decides which operators are offered, through its type's
 * foundation, and which rule inputs are offered, by matching type. The chosen operator then
 * decides whether list-typed inputs may appear. Each refresh rebuilds a dropdown and clears the
 * filter's operator or value when the stored one is no longer offered. The editor keeps its own
 * FilterParameter, fires a value change event carrying it on each user edit, and leaves
 * required-field checks to a ValidateGroup over the three inputs.
 */
package com.torneno.gwt.queryrule.client.view;

import com.torneno.common.query.FilterOperator;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.beans.EntityDescriptor;
import com.torneno.gwt.ui.components.DataTypeFieldPicker;
import com.torneno.gwt.ui.components.DefaultPickerField;
import com.torneno.gwt.ui.components.EditableParameter;
import com.torneno.gwt.ui.components.JsDataTypeUtils;
import com.torneno.gwt.ui.components.LegacyDropdown;
import com.torneno.gwt.ui.events.CancelEvent;
import com.torneno.gwt.ui.validation.IsBlankListValidator;
import com.torneno.gwt.ui.validation.IsNullValidator;
import com.torneno.gwt.ui.validation.ValidateGroup;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.rules.query.Query;
import com.torneno.type.DataType;
import com.torneno.type.ValidOperatorsForType;
import com.google.common.collect.ImmutableList;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FilterParameterEditor extends Composite implements EditableParameter.Editor<FilterParameter> {
  /*
   * Binder to resolve the UI in FilterParameterEditor.ui.xml
   */
  interface FilterParameterEditorBinder extends UiBinder<Widget, FilterParameterEditor> {
  }

  private static FilterParameterEditorBinder uiBinder = GWT.create(FilterParameterEditorBinder.class);

  private static final QueryRuleMainViewImplText TEXT_BUNDLE = GWT.create(QueryRuleMainViewImplText.class);

  @UiField
  DefaultPickerField<DataTypeField> fieldPicker;

  @UiField
  LegacyDropdown<String> operatorSelector;

  @UiField
  LegacyDropdown<String> ruleInputSelector;

  /*
   * Underlying filter model.
   */
  private FilterParameter filter;

  /*
   * Collection of rule inputs available for reference
   */
  private List<Query.Param> ruleInputs;

  /*
   * Valid field types based on the current editor configuration.
   */
  private final Set<Long> validTypes;

  /*
   * Current entity descriptor; used to populate the field picker.
   */
  private EntityDescriptor entityDescriptor;

  /*
   * Validation collection.
   */
  private final ValidateGroup validators;

  public FilterParameterEditor(EntityDescriptor entityDescriptor, Set<Long> validFieldTypes,
      List<Query.Param> ruleInputs) {

    // This must run before any UiField is touched, since binding the UI is what fills fieldPicker,
    // operatorSelector and ruleInputSelector.
    initWidget(uiBinder.createAndBindUi(this));

    this.filter = new FilterParameter();
    this.entityDescriptor = entityDescriptor;
    this.validTypes = validFieldTypes;
    this.ruleInputs = ruleInputs;

    // Set default text and validations
    fieldPicker.setEmptyText(TEXT_BUNDLE.filterFieldEmptyText());
    fieldPicker.setValidator(new IsNullValidator(TEXT_BUNDLE.filterFieldRequired()));
    // The validator gets the same placeholder value that updateOperators gives the first dropdown
    // item, which links this validator to that item.
    operatorSelector.setValidator(new IsBlankListValidator(TEXT_BUNDLE.operatorRequired(), OPERATOR_PLACEHOLDER_VALUE));
    ruleInputSelector.setValidator(new IsBlankListValidator(TEXT_BUNDLE.ruleInputRequired(),
        RULEINPUT_PLACEHOLDER_VALUE));

    // The group is registered as a change handler on each input, so validation re-runs whenever
    // any of the three changes.
    // The group handles a change of any value type, so it is registered as a raw handler.
    validators = new ValidateGroup(fieldPicker, operatorSelector, ruleInputSelector);
    fieldPicker.addValueChangeHandler((ValueChangeHandler) validators);
    operatorSelector.addValueChangeHandler((ValueChangeHandler) validators);
    ruleInputSelector.addValueChangeHandler((ValueChangeHandler) validators);

    // Set up view
    updateFieldPicker();
    updateFieldValue();
    // Operators are rebuilt before rule inputs because updateRuleInputs reads the operator that
    // updateOperators may have just reset.
    updateOperators();
    updateRuleInputs();

    // Keep the filter and the dependent selectors in sync with the picked field.
    fieldPicker.addValueChangeHandler(new ValueChangeHandler<DataTypeField>() {
      @Override
      public void onValueChange(ValueChangeEvent<DataTypeField> event) {
        filter.setField(event.getValue());
        // The event fires before the operator and value are pruned below, so a listener reading
        // this same filter object during the event still sees the old operator and value.
        ValueChangeEvent.fire(FilterParameterEditor.this, filter);
        updateOperators();
        updateRuleInputs();
        // The picker is rebuilt for the current entity and valid types after every field choice.
        updateFieldPicker();
      }
    });
  }

  public void setRuleInputs(List<Query.Param> ruleInputs) {
    // Only the rule input dropdown is rebuilt, and the stored value is cleared if the new list no
    // longer offers it.
    this.ruleInputs = ruleInputs;
    updateRuleInputs();
  }

  public void setEntityDescriptor(EntityDescriptor entityDescriptor) {
    // Only the picker is rebuilt; the field already chosen stays in the filter.
    this.entityDescriptor = entityDescriptor;
    updateFieldPicker();
  }

  /*
   * Private constants
   */
  private static final String OPERATOR_PLACEHOLDER_VALUE = "";
  private static final String RULEINPUT_PLACEHOLDER_VALUE = "";

  /*
   * View update methods
   */
  private void updateFieldValue() {
    fieldPicker.setValue(filter.getField());
  }

  private void updateFieldPicker() {
    Long entityTypeId = null;
    // The entity id is passed only when a descriptor exists and has a non-blank id; otherwise the
    // picker is built with a null entity id.
    if ((null != entityDescriptor) && !StringUtils.isBlank(entityDescriptor.getId())) {
      entityTypeId = entityDescriptor.getEntityId();
    }

    fieldPicker.setPicker(new DataTypeFieldPicker(entityTypeId, new DataTypeSelectionModel(validTypes),
        new JsDataTypeUtils()));
  }

  /**
   * This refreshes rule inputs for the operator now shown in the dropdown, not the one stored in
   * the filter, which onOperatorValueChange sets. An index of -1 means nothing is selected, so
   * nothing is refreshed.
   */
  @UiHandler("operatorSelector")
  public void onOperatorSelectorChange(ValueChangeEvent<List<String>> event) {
    int selectedIdx = operatorSelector.getSelectedIndex();
    if (selectedIdx != -1) {
      updateRuleInputs(FilterOperator.get(operatorSelector.getValue(selectedIdx)));
    }
  }

  private void updateOperators() {

    DataTypeField field = filter.getField();
    ImmutableList<FilterOperator> operators;
    if (field == null) {
      // XXX This branch should not occur, an operator should only be able to be
      // set after a field is selected
      operators = ImmutableList.of();
    } else {
      operators = ValidOperatorsForType.getOperators(field.getDataType().getFoundation());
    }

    operatorSelector.clear();
    operatorSelector.addItem(TEXT_BUNDLE.emptyOperatorItemName(), OPERATOR_PLACEHOLDER_VALUE);

    boolean foundMatch = false;

    // Each operator's symbol serves as both its label and its value, and FilterOperator.get turns
    // it back into the operator in the change handlers.
    for (FilterOperator operator : operators) {
      operatorSelector.addItem(operator.getSymbol(), operator.getSymbol());
      if (operator == filter.getOperator()) {
        // The item just added is the last one, so its index is the item count minus one.
        operatorSelector.setSelectedIndex(operatorSelector.getItemCount() - 1);
        foundMatch = true;
      }
    }

    // A stored operator that the current field type does not offer is dropped, so the filter keeps
    // no operator the dropdown cannot show.
    if (!foundMatch) {
      filter.setOperator(null);
    }
  }

  /**
   * Changing the rule input rebuilds the operator list, reselecting the filter's stored operator
   * if the field still offers it.
   */
  @UiHandler("ruleInputSelector")
  public void onRuleInputSelectorChange(ValueChangeEvent<List<String>> event) {
    updateOperators();
  }

  private void updateRuleInputs() {
    updateRuleInputs(filter.getOperator());
  }

  private void updateRuleInputs(FilterOperator operator) {

    // The LinkedHashSet keeps the order of ruleInputs and drops any input equal to one already
    // added.
    LinkedHashSet<Query.Param> validInputs = new LinkedHashSet<Query.Param>();

    DataTypeField field = filter.getField();
    // IN and NOT_IN are the only operators that admit list-typed inputs.
    boolean inOperator = (null != operator) && (operator.equals(FilterOperator.IN) || operator.equals(FilterOperator.NOT_IN));

    if (field == null) {
      // XXX This branch should not occur, a rule input should only be able to be
      // set after a field is selected
      validInputs = new LinkedHashSet<Query.Param>();
    } else {
      // ruleInputs must not be null once a field is set, or this loop throws.
      for (Query.Param ruleInput : ruleInputs) {
        DataType inputType = new JsDataTypeUtils().getType(ruleInput.getType());
        Long typeof = inputType.getTypeof();
        // Only inputs whose resolved type has the same typeof as the field's type are considered.
        if (field.getDataType().getTypeof().equals(typeof)) {
          // The test reduces to accepting an input when the operator is IN or NOT_IN, or when the
          // input is not a list type. For example, given one scalar input and one list input of
          // the field's type, any other operator offers only the scalar one, while IN offers both.
          if (inOperator || !(!inOperator && inputType.isListType())) {
            validInputs.add(ruleInput);
          }
        }
      }
    }

    ruleInputSelector.clear();
    ruleInputSelector.addItem(TEXT_BUNDLE.emptyRuleInputItemName(), RULEINPUT_PLACEHOLDER_VALUE);

    boolean foundMatch = false;

    for (Query.Param ruleInput : validInputs) {
      ruleInputSelector.addItem(ruleInput.getName(), ruleInput.getName());
      // Inputs are matched to the stored value by name, which is also the item value.
      if (ruleInput.getName().equals(filter.getValue())) {
        ruleInputSelector.setSelectedIndex(ruleInputSelector.getItemCount() - 1);
        foundMatch = true;
      }
    }

    // A stored value that is no longer offered, such as a list input after switching away from IN,
    // is cleared.
    if (!foundMatch) {
      filter.setValue(null);
    }
  }

  /*
   * Validation methods.
   */
  @Override
  public Widget asWidget() {
    return this;
  }

  @Override
  public boolean validate() {
    // All three input checks run through the group; the editor adds no checks of its own.
    return validators.validate();
  }

  @Override
  public boolean isValid() {
    return validators.isValid();
  }

  @Override
  public void clearInvalid() {
    validators.clearInvalid();
  }

  /*
   * UI event handlers.
   */
  @SuppressWarnings("unused")
  @UiHandler("operatorSelector")
  void onOperatorValueChange(ChangeEvent event) {
    // The DOM change handler stores the selected operator and notifies listeners. The value change
    // handler on the same dropdown only refreshes the rule input list.
    int selectedIdx = operatorSelector.getSelectedIndex();
    if (selectedIdx != -1) {
      filter.setOperator(FilterOperator.get(operatorSelector.getValue(selectedIdx)));
    }

    // The event fires even when nothing is selected, carrying the filter unchanged.
    ValueChangeEvent.fire(this, filter);
  }

  @SuppressWarnings("unused")
  @UiHandler("ruleInputSelector")
  void onRuleInputValueChange(ChangeEvent event) {
    int selectedIdx = ruleInputSelector.getSelectedIndex();
    if (selectedIdx != -1) {
      // The item value is the rule input name, so choosing the placeholder stores the placeholder
      // value itself rather than null.
      filter.setValue(ruleInputSelector.getValue(selectedIdx));
    }

    ValueChangeEvent.fire(this, filter);
  }

  /*
   * HasValue<FilterParameter> methods.
   */
  @Override
  public FilterParameter getValue() {
    // The internal filter is returned as is, so the caller sees later pruning, and any change the
    // caller makes reaches the editor.
    return this.filter;
  }

  @Override
  public void setValue(FilterParameter value) {
    setValue(value, false);
  }

  @Override
  public void setValue(FilterParameter newValue, boolean fireEvents) {
    if (newValue == null) {
      throw new IllegalArgumentException("The value cannot be null.");
    }

    // Copying into a fresh object means the pruning of operator or value below never changes the
    // caller's object.
    this.filter = new FilterParameter();
    this.filter.setField(newValue.getField());
    this.filter.setOperator(newValue.getOperator());
    this.filter.setValue(newValue.getValue());

    if (fireEvents) {
      // Listeners receive the caller's object, not the internal copy, and they receive it before
      // the copy is pruned to what the field allows.
      ValueChangeEvent.fire(this, newValue);
    }

    // The order matters here: field, then operators, then rule inputs, since each step reads what
    // the one before may have reset.
    updateFieldValue();
    updateOperators();
    updateRuleInputs();
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<FilterParameter> handler) {
    // Handlers are registered on this widget, which is the source every
    // ValueChangeEvent.fire(this, ...) in this editor targets.
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public void onCancel(CancelEvent event) {
  }

}
