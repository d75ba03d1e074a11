/*
 * Renders the editor for a query rule and forwards every user change to the presenter given
 * through setHandler. The form covers the rule's name and description, its folder and entity, its
 * rule inputs (parameters), its filter conditions and its result sort. The presenter pushes state
 * back through setRuleInputs, setFilters, addRuleInput, addFilter and the returned widgets. Each
 * rule input row gets its own RuleInputPresenter. Every condition row shares one
 * FilterParameterEditor, so changing the entity or the rule inputs retargets all rows at once. The
 * handler field is dereferenced by every event callback and by onUnload, so setHandler must run
 * before the view is attached or used.
 */
package com.torneno.gwt.queryrule.client.view;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.common.query.FilterOperator;
import com.torneno.gwt.modules.client.ui.Display;
import com.torneno.gwt.queryrule.client.presenter.RuleInputPresenter;
import com.torneno.gwt.ui.adapters.ButtonAdapter;
import com.torneno.gwt.ui.adapters.CheckBoxAdapter;
import com.torneno.gwt.ui.adapters.HasVisibilityAdapter;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.beans.EntityDescriptor;
import com.torneno.gwt.ui.beans.FolderDescriptor;
import com.torneno.gwt.ui.beans.GwtNamedTypedValue;
import com.torneno.gwt.ui.components.CheckBoxArchetype;
import com.torneno.gwt.ui.components.DataTypeFieldPicker;
import com.torneno.gwt.ui.components.DefaultAddElement;
import com.torneno.gwt.ui.components.DefaultEditableInput;
import com.torneno.gwt.ui.components.DefaultPickerField;
import com.torneno.gwt.ui.components.DefaultUiLayout;
import com.torneno.gwt.ui.components.EditingHandler;
import com.torneno.gwt.ui.components.InfoBox;
import com.torneno.gwt.ui.components.InformationBar;
import com.torneno.gwt.ui.components.JsDataTypeUtils;
import com.torneno.gwt.ui.components.LegacyDropdown;
import com.torneno.gwt.ui.components.LegacyPicker;
import com.torneno.gwt.ui.components.LegacyPickerField;
import com.torneno.gwt.ui.components.PickerField;
import com.torneno.gwt.ui.components.RemovableView;
import com.torneno.gwt.ui.components.TextInput;
import com.torneno.gwt.ui.components.ValidationPanel;
import com.torneno.gwt.ui.events.CancelEvent;
import com.torneno.gwt.ui.events.CancelHandler;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.rules.query.Query;
import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;
import com.torneno.type.TypeRef;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QueryRuleViewImpl<F> extends Composite implements QueryRuleView<F>
{
    private static QueryRuleBinder uiBinder = GWT.create(QueryRuleBinder.class);
    private static final QueryRuleMainViewImplText TEXT_BUNDLE = GWT.create(QueryRuleMainViewImplText.class);

    /**
     * Supported parameter types keyed by type id, built once in the static block in the order of
     * Query.Param.SUPPORTED_TYPES, because LinkedHashMap keeps insertion order; its key set limits
     * the condition editor and the sort field picker.
     */
    private static final Map<Long, DataType> VALID_QUERY_RULE_TYPES;
    /**
     * Holds the same types as VALID_QUERY_RULE_TYPES in the same order, keyed by TypeRef, and is
     * handed unchanged to every RuleInputPresenter as its supported types.
     */
    private static final Map<TypeRef, DataType> VALID_QUERY_RULE_TYPE_REFS;

    static {
        DataTypeProvider dataTypeUtils = new JsDataTypeUtils();
        VALID_QUERY_RULE_TYPES = new LinkedHashMap<Long, DataType>();
        for (Long supportedType : Query.Param.SUPPORTED_TYPES) {
            DataType dt = dataTypeUtils.getType(supportedType);
            VALID_QUERY_RULE_TYPES.put(supportedType, dt);
        }
        // Built by walking the first map, so both maps always hold the same types.
        ImmutableMap.Builder<TypeRef, DataType> builder = ImmutableMap.builder();
        for (Map.Entry<Long, DataType> entry: VALID_QUERY_RULE_TYPES.entrySet()) {
            builder.put(new TypeRef(entry.getKey()), entry.getValue());
        }
        VALID_QUERY_RULE_TYPE_REFS = builder.build();
    }

    interface FilterStyle extends CssResource {
        String input();
        String result();
    }

    /**
     * The template's root is a DefaultUiLayout, which initWidget wraps as this composite's widget.
     */
    interface QueryRuleBinder extends UiBinder<DefaultUiLayout, QueryRuleViewImpl<?>> {}

    interface MetadataStyle extends CssResource {
        String instructions();
        String folderSelected();
    }

    @UiField
    MetadataStyle metadata;

    @UiField protected DefaultEditableInput name;
    @UiField protected DefaultEditableInput description;

    @UiField protected LegacyPickerField<FolderDescriptor> jsFolderPickerField;
    @UiField protected LegacyPickerField<EntityDescriptor> jsEntityPickerField;

    @UiField protected Panel ruleInputsPanel;
    @UiField protected DefaultAddElement addRuleInput;

    @UiField protected FlowPanel filtersPanel;
    @UiField protected FilterStyle filter;
    @UiField protected InfoBox noConditionsPanel;
    @UiField protected DefaultAddElement addCondition;

    @UiField protected CheckBox sortResults;
    @UiField protected DefaultPickerField<DataTypeField> sortFieldPicker;
    @UiField protected LegacyDropdown<String> sortType;

    @UiField protected ValidationPanel validationPanel;

    @UiField protected InformationBar informationBar;
    @UiField protected InlineLabel informationLabel;

    @UiField protected ValidationPanel errorWhileSaving;
    @UiField protected Label errorWhileSavingPopupMessage;

    @UiField protected Button create;
    @UiField protected Button cancel;

    /**
     * Receives all user events; it stays null until setHandler is called.
     */
    private QueryRuleView.Presenter<F> handler;

    /**
     * Both pickers allow a single selection and are attached to their picker fields in the
     * constructor.
     */
    private LegacyPicker<FolderDescriptor> folderPicker = new LegacyPicker<FolderDescriptor>("rules_folders", "{singlePicker:true}");
    private LegacyPicker<EntityDescriptor> entityPicker = new LegacyPicker<EntityDescriptor>("entities", "{singlePicker:true}");

    /**
     * Shared editor behind the add-condition row and every existing condition row; it is created
     * after the UiBinder fields exist.
     */
    private FilterParameterEditor conditionEditor;

    /**
     * One reusable row for entering a new condition; showAddFilter resets and re-appends it, and
     * hideAddFilter detaches it.
     */
    private ConditionEditable addConditionEditable;
    /**
     * Existing condition rows in display order; the last row's "And" label is kept hidden so the
     * labels only sit between conditions.
     */
    private ArrayList<ConditionEditable> conditionEditables = new ArrayList<ConditionEditable>();

    /**
     * One presenter per displayed rule input row, kept so setReadOnly can reach them; rows remove
     * their own presenter when deleted or abandoned.
     */
    private List<RuleInputPresenter> ruleInputPresenters = new ArrayList<RuleInputPresenter>();
    private boolean readOnly;

    /**
     * Guice field injection happens after the constructor returns, so neither provider may be used
     * from the constructor.
     */
    @Inject
    private Provider<RuleInputPresenter> ruleInputProvider;

    @Inject
    private Provider<RemovableView> removableViewProvider;

    @SuppressWarnings("null")
    @Inject
    public QueryRuleViewImpl()
    {
        // Must run first: it fills every @UiField that the rest of the constructor touches.
        initWidget(uiBinder.createAndBindUi(this));

        createNameSection();
        jsEntityPickerField.setPicker(entityPicker);

        // A new entity is reported to the presenter, retargets the shared condition editor and
        // rebuilds the sort field picker for that entity's fields.
        jsEntityPickerField.addValueChangeHandler(new ValueChangeHandler<EntityDescriptor>() {
            @Override
            public void onValueChange(ValueChangeEvent<EntityDescriptor> event) {
                EntityDescriptor descriptor = event.getValue();
                handler.onEntitySelected(descriptor);
                conditionEditor.setEntityDescriptor(descriptor);
                updateSortFieldPicker(descriptor);
            }
        });

        jsFolderPickerField.setPicker(folderPicker);
        jsFolderPickerField.addValueChangeHandler(new ValueChangeHandler<FolderDescriptor>() {
            @Override
            public void onValueChange(ValueChangeEvent<FolderDescriptor> event) {
                handler.onFolderSelected(event.getValue());
            }
        });

        // Starts with whatever entity the field holds now and no rule inputs; rule inputs arrive
        // later via setRuleInputs or onRuleInputChange.
        conditionEditor = new FilterParameterEditor(jsEntityPickerField.getValue(), VALID_QUERY_RULE_TYPES.keySet(), new ArrayList<Query.Param>());
        addConditionEditable = createConditionEditable(conditionEditor);

        sortResults.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
            @Override
            public void onValueChange(ValueChangeEvent<Boolean> event)
            {
                handler.onSortEnabled(event.getValue());
                // The picker is rebuilt only when sorting is switched on; switching it off leaves
                // the current picker in place.
                if(event.getValue()) {
                    updateSortFieldPicker(jsEntityPickerField.getValue());
                }
            }
        });

        sortFieldPicker.addValueChangeHandler(new ValueChangeHandler<DataTypeField>() {
            @Override
            public void onValueChange(ValueChangeEvent<DataTypeField> event) {
                handler.onSortFieldChanged(event.getValue());
                // The picker is recreated after each pick, after the presenter has been told about
                // the chosen field.
                updateSortFieldPicker(jsEntityPickerField.getValue());
            }
        });

        sortType.addValueChangeHandler(new ValueChangeHandler<List<String>>() {
            @Override
            public void onValueChange(ValueChangeEvent<List<String>> event) {
                // An empty selection is reported as an empty string; otherwise the first selected
                // entry is used.
                String type = "";
                List<String> value = event.getValue();
                if (value.size() > 0) type = event.getValue().get(0);
                handler.onSortTypeChanged(type);
            }
        });
    }
        
    @Override
    protected void onUnload() {
        // Lets the presenter react to the view being detached; a null handler here would throw.
        handler.onViewUnload();
    }

    /**
     * The entity type id stays null when there is no descriptor or its id is blank, for example an
     * id of "" gives a picker with no entity. Each call builds a new DataTypeFieldPicker whose
     * selection model only allows the supported query rule types.
     */
    private void updateSortFieldPicker(EntityDescriptor descriptor) {
        Long entityTypeId = null;
        if(descriptor != null && !StringUtils.isBlank(descriptor.getId())) {
            entityTypeId = descriptor.getEntityId();
        }
        sortFieldPicker.setPicker(new DataTypeFieldPicker(entityTypeId, new SortFieldSelectionModel(VALID_QUERY_RULE_TYPES.keySet()), new JsDataTypeUtils()));
    }

    /**
     * Fixes the input widths and forwards each committed name or description to the presenter.
     */
    private void createNameSection() {
        name.setWidth("16em");
        name.addValueChangeHandler(new ValueChangeHandler<String>() {
            @Override
            public void onValueChange(ValueChangeEvent<String> event) {
                handler.onNameChanged(event.getValue());
            }
        });
        description.setWidth("32em");
        description.addValueChangeHandler(new ValueChangeHandler<String>() {
            @Override
            public void onValueChange(ValueChangeEvent<String> event) {
                handler.onDescriptionChanged(event.getValue());
            }
        });
    }
    
    /**
     * Wires the add-condition row: a committed value is reported as a new filter (field, operator,
     * value), and cancelling is reported as an abandoned add. The constructor calls this only
     * once.
     */
    private ConditionEditable createConditionEditable(FilterParameterEditor conditionEditor) {
        ConditionEditable newCondition = new ConditionEditable(conditionEditor, new FilterParameterDecorator());
        newCondition.addValueChangeHandler(new ValueChangeHandler<FilterParameter>() {
            @Override
            public void onValueChange(ValueChangeEvent<FilterParameter> event) {
                FilterParameter filter = event.getValue();
                handler.onFilterAdded(filter.getField(), filter.getOperator(), filter.getValue());
            }
        });
        newCondition.addCancelHandler(new CancelHandler() {
            @Override
            public void onCancel(CancelEvent event) {
                handler.onFilterAddCancelled();
            }
        });
        return newCondition;
    }

    @Override
    public Widget asWidget() {
        return this;
    }

    @Override
    public void setHandler(QueryRuleView.Presenter<F> handler) {
        this.handler = handler;
    }

    @UiHandler("addRuleInput")
    void onAddInputClicked(ClickEvent event) {
        handler.onRuleInputAddRequested();
    }

    /**
     * In read-only mode the create button behaves like cancel.
     */
    @UiHandler("create")
    void onCreateButtonClicked(ClickEvent event) {
        if (!readOnly) {
            handler.onCreateRequested();
        } else {
            handler.onCancelRequested();
        }
    }

    @UiHandler("cancel")
    void onCancelButtonClicked(ClickEvent event) {
        handler.onCancelRequested();
    }

    /**
     * Clears the row widgets and rebuilds one row per input in list order, then gives the same
     * list to the shared condition editor.
     */
    @Override
    public void setRuleInputs(List<Query.Param> ruleInputs) {
        ruleInputsPanel.clear();
        for (Query.Param ri : ruleInputs) {
            addRuleInput(ri);
        }
        conditionEditor.setRuleInputs(ruleInputs);
    }


    @Override
    public void addRuleInput(final Query.Param ruleInput) {
        addRuleInput(ruleInput, (Query.Param)null);
    }

    /**
     * Each input gets a new presenter that is registered for read-only changes and limited to the
     * supported types. When initialEditModel is non-null, its editor opens on that model as soon
     * as the row is built.
     */
    @Override
    public void addRuleInput(final Query.Param ruleInput, Query.Param initialEditModel) {
        final RuleInputPresenter ruleInputPresenter = ruleInputProvider.get();
        ruleInputPresenters.add(ruleInputPresenter);
        ruleInputPresenter.setSupportedTypes(VALID_QUERY_RULE_TYPE_REFS);

        addRuleInput(ruleInput, ruleInputPresenter);

        if (initialEditModel != null) {
            ruleInputPresenter.edit(initialEditModel);
        }
    }

    /**
     * Wraps the input in a removable row. Clicking the row reopens the editor on the same
     * parameter. Removing it, or ending an edit as invalid, drops both the widget and its
     * presenter and reports the removal. A valid edit reports an update.
     */
    private void addRuleInput(final Query.Param ruleInput, final RuleInputPresenter ruleInputPresenter)
    {
        final RemovableView removableView = removableViewProvider.get();
        removableView.setHandler(new RemovableView.Handler() {
            @Override
            public void onRemoved() {
                onRuleInputRemoved(ruleInput, removableView);
                ruleInputPresenters.remove(ruleInputPresenter);
            }
            @Override
            public void onClick() {
                ruleInputPresenter.edit(ruleInput);
            }
        });

        ruleInputPresenter.setEditingHandler(new EditingHandler() {
            @Override
            public void onEnd(boolean isValid) {
                if (isValid) {
                    handler.onRuleInputUpdated(ruleInput);
                } else {
                    onRuleInputRemoved(ruleInput, removableView);
                    ruleInputPresenters.remove(ruleInputPresenter);
                }
            }
        });
        
        ruleInputPresenter.render(removableView, ruleInput);
        removableView.setTitle(TEXT_BUNDLE.clickToEditRuleInput());
        removableView.setRemoveTitle(TEXT_BUNDLE.clickToDeleteRuleInput());
        ruleInputsPanel.add((Widget) removableView);
    }

    /**
     * Clears the row's inner view after detaching it, then asks the presenter to drop the input.
     */
    private void onRuleInputRemoved(Query.Param ruleInput, RemovableView removableView) {
        ruleInputsPanel.remove((Widget) removableView);
        removableView.setView(null);
        handler.onRuleInputRemoveRequested(ruleInput);
    }

    /**
     * Builds a condition row on the shared editor. With rows A and B shown, adding C hides C's
     * "And" and shows B's, giving "A and B and C". Deleting a row reports it, removes it and hides
     * the "And" of whichever row is then last.
     */
    @Override
    public void addFilter(final QueryRuleView.FilterAdapter<F> filter) {
        final FilterParameterDecorator decorator = new FilterParameterDecorator();
        final ConditionEditable editable = new ConditionEditable(conditionEditor, decorator);

        // Hide the 'And' on the new condition, if there is a prior condition, make sure its 'And' is showing
        // (due to having been hidden by another editable further down the list).
        decorator.andLabel.setVisible(false);
        // New rows take the view's current read-only state.
        editable.setReadOnly(readOnly);
        
        setLastConditionEditableAndLabelVisible(true);
        conditionEditables.add(editable);

        decorator.addDeleteHandler(new FilterParameterDecorator.DeleteFilterParameterEventHandler() {
            @Override
            public void onDelete(FilterParameterDecorator.DeleteFilterParameterEvent event) {
                handler.onFilterRemoveRequested(filter.getModel());
                conditionEditables.remove(editable);
                editable.removeFromParent();
                
                setLastConditionEditableAndLabelVisible(false);
            }
        });

        // The adapter's field, operator and value are copied into a bean for the row. Edits write
        // back into the adapter before its model is passed to onFilterEdited.
        FilterParameter paramBean = new FilterParameter();
        paramBean.setField(filter.getField());
        paramBean.setOperator(filter.getOperator());
        paramBean.setValue(filter.getValue());
        editable.setValue(paramBean);

        editable.addValueChangeHandler(new ValueChangeHandler<FilterParameter>() {
            @Override
            public void onValueChange(ValueChangeEvent<FilterParameter> event) {
                FilterParameter newFilterValue = event.getValue();
                filter.setField(newFilterValue.getField());
                filter.setOperator(newFilterValue.getOperator());
                filter.setValue(newFilterValue.getValue());
                handler.onFilterEdited(filter.getModel());
            }
        });
        filtersPanel.add(editable);
    }

    /**
     * Does nothing when there are no condition rows.
     */
    private void setLastConditionEditableAndLabelVisible(boolean visible) {
        if (!conditionEditables.isEmpty()) {
            conditionEditables.get(conditionEditables.size()-1).getDecorator().andLabel.setVisible(visible);
        }
    }

    @Override
    public void hideAddFilter()
    {
        addConditionEditable.removeFromParent();
    }

    /**
     * Clearing the panel also detaches the add-condition row if it was showing. Filters are then
     * re-added in list order, so the "And" labels are rebuilt.
     */
    @Override
    public void setFilters(List<QueryRuleView.FilterAdapter<F>> filters) {
        conditionEditables.clear();
        filtersPanel.clear();
        for (QueryRuleView.FilterAdapter<F> filter : filters) {
            addFilter(filter);
        }
    }

    /**
     * The row is reset to an empty parameter and appended after all existing conditions, then its
     * editor is opened.
     */
    @Override
    public void showAddFilter() {
        addConditionEditable.setValue(new FilterParameter());
        filtersPanel.add(addConditionEditable);
        addConditionEditable.showEditor();
    }

    //--------------------------------------------------------------[ UI Hooks ]
    @UiHandler("addCondition")
    public void onAddFieldClicked(ClickEvent event)
    {
        handler.onFilterAddRequested();
    }

    @Override
    public TextInput getDescription() {
        return description;
    }

    @Override
    public TextInput getName() {
        return name;
    }

    @Override
    public ValidationPanel getValidationPanel() {
        return validationPanel;
    }

    /**
     * A new adapter is returned on each call; the same holds for the button and sort checkbox
     * getters.
     */
    @Override
    public HasVisibility getInformationBar() {
        return new HasVisibilityAdapter(informationBar);
    }

    @Override
    public HasText getInformationLabel() {
        return informationLabel;
    }

    @Override
    public com.torneno.gwt.ui.Button getCreateButton() {
        return new ButtonAdapter(create);
    }

    @Override
    public com.torneno.gwt.ui.Button getCancelButton() {
        return new ButtonAdapter(cancel);
    }

    @Override
    public PickerField<? extends EntityDescriptor> getEntity() {
        return jsEntityPickerField;
    }

    @Override
    public HasValue<EntityDescriptor> getEntityHasValue() {
        return jsEntityPickerField;
    }

    @Override
    public PickerField<? extends FolderDescriptor> getFolder() {
        return jsFolderPickerField;
    }

    @Override
    public HasValue<FolderDescriptor> getFolderHasValue() {
        return jsFolderPickerField;
    }

    /**
     * Checks each condition against the rule inputs whose name equals the condition's value. The
     * first such input decides. The condition is invalid if the data types' typeof differ, or if
     * the input is a list type and the operator is not IN or NOT_IN; a list input with EQUALS is
     * therefore flagged. When no input matches, the condition is flagged as missing. Only a valid
     * match clears an earlier error. The new list is then passed to the shared editor.
     */
    @Override
    public void onRuleInputChange(List<Query.Param> rules) {
        outer:
        for (ConditionEditable editable : conditionEditables) {
            boolean found = false;
            boolean valid = false;
            for (Query.Param ri : rules) {
                if (Objects.equal(ri.getName(), editable.getValue().getValue())) {
                    found = true;
                    DataType inputType = new JsDataTypeUtils().getType(ri.getType());
                    DataType editableType = editable.getValue().getField().getDataType();
                    FilterOperator op = editable.getValue().getOperator();
                    if (!(inputType.getTypeof().equals(editableType.getTypeof()))) {
                        editable.getDecorator().setInvalid(new GwtValidationMessage(TEXT_BUNDLE.invalidRuleInputType(ri.getName())));
                        // Skips the missing/valid handling below, so the error just set stays in
                        // place.
                        continue outer;
                    } else if (inputType.isListType() && !(op.equals(FilterOperator.IN) || op.equals(FilterOperator.NOT_IN))) {
                        editable.getDecorator().setInvalid(new GwtValidationMessage(TEXT_BUNDLE.invalidRuleInputType(ri.getName())));
                        continue outer;
                    } else {
                        valid = true;
                    }
                    // Stops at the first input with a matching name.
                    break;
                }
            }
            if (!found) {
                editable.getDecorator().setInvalid(new GwtValidationMessage(TEXT_BUNDLE.missingRuleInput(editable.getValue().getValue())));
            } else if (valid) {
                editable.getDecorator().clearInvalid();
            }
        }
        conditionEditor.setRuleInputs(rules);
    }

    @Override
    public ValidationPanel getErrorWhileSaving() {
        return errorWhileSaving;
    }

    @Override
    public void setMoreInfo(String moreInfo) {
        errorWhileSavingPopupMessage.setText(moreInfo);
    }

    @Override
    public HasVisibility getAddConditionButton() {
        return addCondition;
    }

    @Override
    public HasVisibility getAddRuleInputButton() {
        return addRuleInput;
    }

    @Override
    public HasVisibility getNoConditionsPanel() {
        return noConditionsPanel;
    }

    @Override
    public void updateNamedTypedValues(GwtNamedTypedValue[] values) {
        // Passes the values to the static Display helper.
        Display.setTalsatraDisplayNames(values);
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // Rule input presenters and condition rows are only updated when the flag actually
        // changes; setting the same value again does nothing.
        boolean oldValue = this.readOnly;
        this.readOnly = readOnly;

        if(oldValue != this.readOnly) {
            for(RuleInputPresenter ruleInputPresenter : ruleInputPresenters) {
                ruleInputPresenter.setReadyOnly(readOnly);
            }
            for (ConditionEditable ce : conditionEditables) {
                ce.setReadOnly(readOnly);
            }
        }
    }

    @Override
    public DefaultPickerField<DataTypeField> getSortFieldPicker() {
    	return sortFieldPicker;
    }

    @Override
    public LegacyDropdown<String> getSortType() {
    	return sortType;
    }

    @Override
    public CheckBoxArchetype getSortResults() {
    	return new CheckBoxAdapter(sortResults);
    }
}
