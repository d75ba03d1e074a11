package com.torneno.gwt.queryrule.client.view;

import com.talsatra.gwt.components.framework.HasReadOnly;
import com.torneno.common.query.FilterOperator;
import com.torneno.gwt.ui.Button;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.beans.EntityDescriptor;
import com.torneno.gwt.ui.beans.FolderDescriptor;
import com.torneno.gwt.ui.beans.GwtNamedTypedValue;
import com.torneno.gwt.ui.components.CheckBoxArchetype;
import com.torneno.gwt.ui.components.LegacyDropdown;
import com.torneno.gwt.ui.components.PickerField;
import com.torneno.gwt.ui.components.TextInput;
import com.torneno.gwt.ui.components.ValidationPanel;
import com.torneno.rules.query.Query;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * Interface definition of the UI component of the QueryRule
 */
public interface QueryRuleView<F> extends HasVisibility, HasReadOnly, IsView {

  /*
   * Public interface definitions
   */

  /**
   * Callback interface for this view
   */
  public interface Presenter<F> {
    void onNameChanged(String name);

    void onDescriptionChanged(String description);

    void onEntitySelected(EntityDescriptor descriptor);

    void onFolderSelected(FolderDescriptor folderDescriptor);

    void onRuleInputAddRequested();

    void onRuleInputUpdated(Query.Param ruleInput);

    void onRuleInputRemoveRequested(Query.Param ruleInput);

    void onFilterAddRequested();

    /**
     * Reports a new condition as its parts. The value is a rule input name.
     */
    void onFilterAdded(DataTypeField field, FilterOperator operator, String value);

    void onFilterAddCancelled();

    /**
     * Receives the model object, as obtained through FilterAdapter.getModel.
     */
    void onFilterEdited(F filter);

    void onFilterRemoveRequested(F filter);

    void onSortEnabled(Boolean enabled);

    void onSortFieldChanged(DataTypeField field);

    void onSortTypeChanged(String sortType);

    void onCreateRequested();

    void onCancelRequested();

    /**
     * Called when the view is unloaded.
     */
    void onViewUnload();
  }

  /**
   * Bridge interface over a filter model, so that the view and the presenter
   * can work with filters through the adapter methods defined here.
   */
  public interface FilterAdapter<F> {
    /** Sets the field of the filter. */
    public void setField(DataTypeField field);

    /** Returns the field of the filter. */
    public DataTypeField getField();

    /** Returns the name of the field of the filter. */
    public String getFieldName();

    /** Returns the operator of the filter. */
    public FilterOperator getOperator();

    /** Sets the operator of the filter. */
    public void setOperator(FilterOperator operator);

    /** Returns the value of the filter. */
    public String getValue();

    /** Sets the value of the filter. */
    public void setValue(String value);

    /** Returns the model object for this adapter. */
    public F getModel();
  }

  /*
   * Sub-widget methods
   */
  void setHandler(Presenter<F> handler);

  /**
   * Updates the view to show the given {@link GwtNamedTypedValue}s.
   * 
   * @param ntvs the {@link GwtNamedTypedValue}s to set.
   */
  void updateNamedTypedValues(GwtNamedTypedValue[] ntvs);

  /** Adds a rule input to the collection. */
  void addRuleInput(Query.Param ruleInput);

  /**
   * Adds a rule input to the collection.
   */
  void addRuleInput(Query.Param ruleInput, Query.Param originalRuleInput);

  /**
   * Sets the rule inputs for the view and corresponding filter. This wholesale
   * replaces the existing collections.
   * 
   * @param ruleInputs the collection of rule inputs.
   */
  void setRuleInputs(List<Query.Param> ruleInputs);

  /** Show the add filter control. */
  void showAddFilter();

  /** Hide the add filter control. */
  void hideAddFilter();

  /** Adds the given filter to the collection. */
  void addFilter(FilterAdapter<F> filter);

  /** Sets the given collection of filters. */
  void setFilters(List<FilterAdapter<F>> filters);

  PickerField<? extends EntityDescriptor> getEntity();

  /**
   * Value view of the entity picker, used for reading and setting the selection and listening to
   * changes.
   */
  HasValue<EntityDescriptor> getEntityHasValue();

  PickerField<? extends FolderDescriptor> getFolder();

  HasValue<FolderDescriptor> getFolderHasValue();

  TextInput getName();

  TextInput getDescription();

  ValidationPanel getValidationPanel();

  /**
   * Panel shown when saving fails, separate from the field validation panel.
   */
  ValidationPanel getErrorWhileSaving();

  void setMoreInfo(String moreInfo);

  /**
   * Notifies the view that the rule input list has changed.
   */
  void onRuleInputChange(List<Query.Param> ruleInputs);

  CheckBoxArchetype getSortResults();

  PickerField<DataTypeField> getSortFieldPicker();

  LegacyDropdown<String> getSortType();

  HasVisibility getInformationBar();

  HasText getInformationLabel();

  Button getCreateButton();

  Button getCancelButton();

  HasVisibility getNoConditionsPanel();

  HasVisibility getAddConditionButton();

  HasVisibility getAddRuleInputButton();

}
