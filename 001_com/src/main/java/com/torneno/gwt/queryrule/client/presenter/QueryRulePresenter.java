/*
 * Drives a screen that creates, edits or shows a query rule: it keeps a Query model, copies view
 * edits into it, and sends it to the server to save. start stores the event bus and calls
 * updateViewData, which either shows a blank form for a new rule or loads the rule with
 * GetQueryRule. finishedLoading then calls initView: in edit mode it builds the validators and the
 * handlers that clear field errors, and in read-only mode it locks the fields. The four isXValid
 * flags are shared state that updateValidationPanel reads. onCreateRequested validates and saves,
 * then either shows a saved notice (no-chrome mode) or moves to the folder page.
 */
package com.torneno.gwt.queryrule.client.presenter;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.common.query.FilterOperator;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.modules.client.CommandInvokerAsync;
import com.torneno.gwt.modules.client.event.NavigationTitleEvent;
import com.torneno.gwt.modules.client.place.BackgroundPagePlace;
import com.torneno.gwt.queryrule.client.DataTypeFieldAdapter;
import com.torneno.gwt.queryrule.client.RuleNameValidator;
import com.torneno.gwt.queryrule.client.commands.GetQueryRule;
import com.torneno.gwt.queryrule.client.commands.GetQueryRuleResponse;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRule;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRuleResponse;
import com.torneno.gwt.queryrule.client.events.QueryRuleAddedEvent;
import com.torneno.gwt.queryrule.client.view.QueryRuleView;
import com.torneno.gwt.queryrule.client.view.QueryRuleView.FilterAdapter;
import com.torneno.gwt.queryrule.client.view.ResultSort;
import com.torneno.gwt.queryrule.client.view.ResultSort.Order;
import com.torneno.gwt.ui.EnableManagingHandler;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.beans.EntityDescriptor;
import com.torneno.gwt.ui.beans.FolderDescriptor;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.JavaEntityDescriptor;
import com.torneno.gwt.ui.components.JavaFolderDescriptor;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.ValidationPanel;
import com.torneno.gwt.ui.validation.ConditionalValidator;
import com.torneno.gwt.ui.validation.IsBlankValidator;
import com.torneno.gwt.ui.validation.IsNullValidator;
import com.torneno.gwt.ui.validation.StaticValidator;
import com.torneno.gwt.ui.validation.ValidatorComposite;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.rules.query.Query;
import com.torneno.rules.query.Query.Filter;
import com.torneno.rules.query.Query.Param;
import com.torneno.rules.query.Query.ValueType;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.content.ContentConstants;
import com.torneno.type.external.FieldRef;
import com.torneno.type.external.Ordering;
import com.google.common.collect.Sets;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view's handler, with the view typed on Query.Filter, so every view callback below
 * edits the shared model field or the view's widgets.
 */
public class QueryRulePresenter extends PresenterSupport<QueryRuleView<Filter>> implements QueryRuleView.Presenter<Filter> {

    private final CommandInvokerAsync invoker;
    /**
     * Supplied through setModel before start, and replaced by the server's copy after each
     * GetQueryRule or SaveQueryRule reply. A null id together with a null folderId marks a
     * brand-new rule.
     */
    private Query model;
    /**
     * Becomes originalFolderId for a brand-new rule, so that cancelling returns to this folder.
     */
    private Long rulesRootFolderId;
    private final QueryRulePresenterText textBundle;
    /**
     * Set from the chosen entity descriptor or from the GetQueryRule reply. When it is non-null,
     * the add-condition button can appear and sorting can be enabled.
     */
    private Long entityTypeId;
    /**
     * The folder page that cancel goes back to; it is set once the load finishes and does not
     * follow later folder edits.
     */
    private Long originalFolderId;
    /**
     * Set in finishedLoading. While it is true, updateQueryConditions hides both the add-condition
     * button and the no-conditions panel, whatever the model holds.
     */
    private boolean readOnly;
    /**
     * One member of nameValidator. Its message is filled in only when the server reports a name
     * that is not unique.
     */
    private StaticValidator<String> duplicateNameValidator;
    /**
     * Made in start from the event bus and the SaveQueryRule command class, with the create and
     * cancel buttons as the items to disable.
     */
    private HandlerRegistration buttonDisabler;
    private final PlaceController placeController;
    /**
     * The four validators are built only in the edit branch of initView, and validate() attaches
     * them to their fields.
     */
    private ValidatorComposite<String> nameValidator;
    private Validator dataEntityValidator;
    private Validator folderValidator;
    private ConditionalValidator sortFieldValidator;

    /**
     * These start as true so the validation panel stays hidden until validate() or a field check
     * sets one to false.
     */
    private boolean isNameValid = true;
    private boolean isDataEntityValid = true;
    private boolean isFolderValid = true;
    private boolean isSortFieldValid = true;
    /**
     * When true, the page has no cancel button in edit mode and no go-back button in read-only
     * mode, and a save shows a notice instead of leaving the page.
     */
    private boolean noChrome = false;

    @Inject
    public QueryRulePresenter(final QueryRuleView<Filter> view, final CommandInvokerAsync invoker, final QueryRulePresenterText textBundle,
            PlaceController placeController) {
        // The view stays hidden until finishedLoading, so no half-filled form is ever shown.
        super(view);
        this.placeController = placeController;
        view.setVisible(false);
        this.textBundle = textBundle;
        this.invoker = invoker;
        this.view = view;
        this.view.setHandler(this);
        this.view.getValidationPanel().setState(ValidationPanel.State.ERROR);
        this.view.getValidationPanel().setVisible(false);
        this.view.getInformationBar().setVisible(false);
        this.view.getErrorWhileSaving().setState(ValidationPanel.State.ERROR);
        this.view.getErrorWhileSaving().setVisible(false);
        // readOnly is still false here, so this hides the add-condition button and shows the
        // no-conditions panel.
        updateQueryConditions(false, false, false);
        this.view.getSortResults().setValue(false);
        // Sorting stays disabled until an entity is chosen; onEntitySelected and
        // updateResultSorting turn it on.
        this.view.getSortResults().setEnabled(false);
        this.view.getSortFieldPicker().setEnabled(false);
        // Index 0 is ascending and index 1 is descending, and updateResultSorting picks the index
        // by relying on this order.
        this.view.getSortType().addItem(textBundle.sortAscending(), Order.ASCENDING.toString());
        this.view.getSortType().addItem(textBundle.sortDescending(), Order.DESCENDING.toString());
        this.view.getSortType().setSelectedIndex(0);
        this.view.getSortType().setEnabled(false);
    }

    /**
     * Called once from finishedLoading. Edit mode sets up the hint texts, the validators and the
     * handlers that clear errors; read-only mode locks the fields and hides every editing control.
     */
    private void initView(boolean readOnly) {
        if (!readOnly) {
            this.view.getName().setEmptyText(textBundle.nameEmptyText());
            this.view.getDescription().setEmptyText(textBundle.descriptionEmptyText());
            this.view.getFolder().setEmptyText(textBundle.folderEmptyText());
            this.view.getEntity().setEmptyText(textBundle.entityEmptyText());

            // A name must pass three checks: the server-reported duplicate, not blank, and the
            // rule-name format.
            nameValidator = new ValidatorComposite<String>();
            duplicateNameValidator = new StaticValidator<String>();
            nameValidator.add(duplicateNameValidator);
            nameValidator.add(new IsBlankValidator(textBundle.nameIsRequired()));
            nameValidator.add(new RuleNameValidator(textBundle.invalidQueryRuleName()));

            // Add handlers to clear errors when things change
            this.view.getName().addValueChangeHandler(new ValueChangeHandler<String>() {

                // Any edit to the name drops its error flag, and the panel is recomputed, so a
                // stale message goes away at once.
                @Override
                public void onValueChange(ValueChangeEvent<String> event) {
                    QueryRulePresenter.this.view.getName().clearInvalid();
                    isNameValid = true;
                    updateValidationPanel();
                }
            });

            this.view.getName().addValueChangeHandler(duplicateNameValidator);

            // Set up Data Entity validation
            dataEntityValidator = new IsNullValidator(textBundle.dataEntityIsRequired());

            this.view.getEntity().addValueChangeHandler(new ValueChangeHandler() {

                @Override
                public void onValueChange(ValueChangeEvent event) {
                    QueryRulePresenter.this.view.getEntity().clearInvalid();
                    isDataEntityValid = true;
                    updateValidationPanel();
                }
            });

            // Entity and folder are both required. Their handlers clear the error the same way the
            // name handler does.
            folderValidator = new IsNullValidator((textBundle.folderIsRequired()));

            this.view.getFolder().addValueChangeHandler(new ValueChangeHandler() {

                @Override public void onValueChange(ValueChangeEvent event) {
                    QueryRulePresenter.this.view.getFolder().clearInvalid();
                    isFolderValid = true;
                    updateValidationPanel();
                }
            });

            //Only validate the sort field if sort checkbox is selected.
            sortFieldValidator = new ConditionalValidator(new IsNullValidator((textBundle.fieldIsRequired())), this.view.getSortResults());
            // Choosing a sort field clears that field's error. The conditional validator itself
            // only checks when the sort checkbox is ticked.
            this.view.getSortFieldPicker().addValueChangeHandler(new ValueChangeHandler() {

                @Override public void onValueChange(ValueChangeEvent event) {
                    QueryRulePresenter.this.view.getSortFieldPicker().clearInvalid();
                    isSortFieldValid = true;
                    updateValidationPanel();
                }
            });
            // Hides cancel only in no-chrome mode; otherwise cancel keeps its default visibility.
            setupCancelButtonForEdit();
        } else {

            // Read-only mode locks the four main fields and hides the controls that add conditions
            // and rule inputs.
            this.view.getName().setReadOnly(true);
            this.view.getDescription().setReadOnly(true);
            this.view.getEntity().setReadOnly(true);
            this.view.getFolder().setReadOnly(true);

            this.view.hideAddFilter();
            this.view.getAddConditionButton().setVisible(false);
            this.view.getAddRuleInputButton().setVisible(false);
            this.view.getNoConditionsPanel().setVisible(false);

            // The create button is reused as a go-back button, and the cancel button is hidden.
            setupGoBackButtonForReadyOnly();
            this.view.getCancelButton().setVisible(false);

            this.view.getInformationBar().setVisible(true);
            this.view.getInformationLabel().setText(textBundle.readOnlyInfoMessage());
        }
        // Passes the final mode to the view as well, after the widgets have been set for that
        // mode.
        view.setReadOnly(readOnly);
    }

    private void setupCancelButtonForEdit() {
        if (getNoChrome()) {
            this.view.getCancelButton().setVisible(false);
        }
    }

    private void setupGoBackButtonForReadyOnly() {
        if (getNoChrome()) {
            this.view.getCreateButton().setVisible(false);
        } else {
            this.view.getCreateButton().setVisible(true);
            this.view.getCreateButton().setText(textBundle.goBack());
        }
    }

    /**
     * The panel is shown if any one flag is false, and it is cleared only once all four are true.
     * For example, a blank name sets isNameValid to false and the panel appears. Typing a name
     * sets it back to true, and if the other three flags are true the panel hides and empties.
     */
    private void updateValidationPanel() {
        boolean allValid = isNameValid && isDataEntityValid && isFolderValid && isSortFieldValid;
        view.getValidationPanel().setVisible(!allValid);
        if (allValid) {
            view.getValidationPanel().clear();
        }
    }

    public Query getModel() {
        return model;
    }

    public void setModel(Query model) {
        this.model = model;
    }

    /**
     * The value is returned boxed from the primitive field, so it is never null.
     */
    public Boolean getNoChrome() {
        return noChrome;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the primitive field.
     */
    public void setNoChrome(Boolean noChrome) {
        this.noChrome = noChrome;
    }

    @Override
    public void onCancelRequested() {
        // Passing true sends the page back to originalFolderId and fires no added event.
        showRulesGrid(true);
    }

    @Override
    public void onCreateRequested() {
        // Hides the message from an earlier failed save before this attempt starts.
        view.getErrorWhileSaving().setVisible(false);
        if (validate()) {
            // When the sort checkbox is off, the model's ordering is emptied so that no sort is
            // saved.
            if (!view.getSortResults().getValue()) {
                clearSortValue();
            }

            invoker.invoke(new SaveQueryRule(model), new CommandCallbackAdapter<SaveQueryRuleResponse>() {

                @Override
                public void onSuccess(SaveQueryRuleResponse result) {
                    // The model is replaced by the server's copy even when that reply also holds
                    // validation errors.
                    model = result.getQueryRule();
                    List<String> errors = result.getValidationErrors();
                    // A null or empty error list means the save worked.
                    if (errors == null || errors.isEmpty()) {
                        if (getNoChrome()) {
                            String currentMessage = view.getInformationLabel().getText();
                            // Changes the text and shows the bar only when the notice is not
                            // already showing.
                            if (!(textBundle.changesSaved()).equals(currentMessage)) {
                                view.getInformationLabel().setText(textBundle.changesSaved());
                                view.getInformationBar().setVisible(true);
                            }
                        } else {
                            showRulesGrid(false);
                        }
                    } else {
                        // Refills the filter and rule-input lists from the returned model so the
                        // view matches what the server sent back.
                        updateFilters();
                        updateViewRuleInputs();
                        StringBuilder errorMsg = new StringBuilder();
                        // Joins the errors with a space after each one, so ["A","B"] becomes "A B
                        // ".
                        for (String error : errors) {
                            errorMsg.append(error + " ");
                        }
                        view.getErrorWhileSaving().setVisible(true);
                        view.setMoreInfo(errorMsg.toString());
                    }
                }

                // A duplicate-name code is turned into the duplicate validator's message, and
                // validate() runs again so the name field shows it in the usual way. Any other
                // code goes to the save-error panel.
                @Override public void onCatch(Class<SaveQueryRuleResponse> responseClass, ErrorCodeException e) {
                    view.getValidationPanel().clear();
                    if (ErrorCode.QUERY_RULE_NAME_NOT_UNIQUE.equals(e.getCode())) {
                        duplicateNameValidator.setMessage(new GwtValidationMessage(e.getMessageWithCode()));
                        validate();
                    } else {
                        view.getErrorWhileSaving().setVisible(true);
                        view.setMoreInfo(e.getMessageWithCode());
                    }
                }
            });
        }
    }

    /**
     * Attaches each validator only for the length of this call and sets it back to null
     * afterwards. All four checks run with no early stop, so every bad field is marked at once.
     */
    private boolean validate() {
        view.getName().setValidator(nameValidator);
        view.getEntity().setValidator(dataEntityValidator);
        view.getFolder().setValidator(folderValidator);
        view.getSortFieldPicker().setValidator(sortFieldValidator);

        isNameValid = view.getName().validate();
        isDataEntityValid = view.getEntity().validate();
        isFolderValid = view.getFolder().validate();
        isSortFieldValid = view.getSortFieldPicker().validate();

        view.getName().setValidator(null);
        view.getEntity().setValidator(null);
        view.getFolder().setValidator(null);
        view.getSortFieldPicker().setValidator(null);

        updateValidationPanel();
        return isNameValid && isDataEntityValid && isFolderValid && isSortFieldValid;
    }

    /**
     * Goes to the folder's content page, for example "/contents/GetContent.do?id=42" for folder
     * 42. After a save it uses the model's current folder; after a cancel it uses the folder that
     * was loaded.
     */
    private void showRulesGrid(boolean cancel) {
        Long targetFolderId = !cancel ? model.getFolderId() : originalFolderId;
        placeController.goTo(new BackgroundPagePlace(view,
                "/contents/GetContent.do?id=" + targetFolderId));
        if (!cancel) {
            // The added event is fired only after a save, carrying the saved model.
            eventBus.fireEvent(new QueryRuleAddedEvent(model));
        }
    }

    @Override
    public void onEntitySelected(EntityDescriptor descriptor) {
        // Clearing the entity also clears the entity type, unticks sort and runs
        // onSortEnabled(false), which disables the sort controls and clears their error.
        if (descriptor == null) {
            model.setDataStoreEntityId(null);
            entityTypeId = null;
            view.getSortResults().setValue(false);
            onSortEnabled(false);
        } else {
            model.setDataStoreEntityId(descriptor.getId());
            entityTypeId = descriptor.getEntityId();
        }

        // The entity affects hasEntity, so the condition controls are worked out again; the sort
        // checkbox can be ticked only when an entity is set.
        updateQueryConditions();
        view.getSortResults().setEnabled(descriptor != null);
    }

    @Override
    public void onFolderSelected(FolderDescriptor descriptor) {
        // The descriptor's id is a string and is parsed to a Long; a non-numeric id throws
        // NumberFormatException.
        model.setFolderId(descriptor == null ? null : Long.parseLong(descriptor.getId()));
    }

    public void setRulesRootFolderId(Long rulesRootFolderId) {
        this.rulesRootFolderId = rulesRootFolderId;
    }

    /**
     * The model must already be set, since updateQueryConditions and updateViewData read it here.
     */
    @Override
    public void start(AcceptsOneWidget panel, EventBus eventBus) {
        // Stored before updateViewData, which fires the navigation-title events on this bus.
        super.eventBus = eventBus;
        buttonDisabler = new EnableManagingHandler(eventBus, SaveQueryRule.class).setItemsToDisable(view.getCreateButton(),
                view.getCancelButton());
        updateQueryConditions();
        panel.setWidget(view.asWidget());
        updateViewData();
    }

    /**
     * When both id and folderId are null, the form opens empty with no server call. In every other
     * case the rule is fetched by id, folder and version, which also covers a new rule started
     * inside a given folder.
     */
    private void updateViewData() {
        if ((model.getId() == null) && (model.getFolderId() == null)) {
            originalFolderId = rulesRootFolderId;
            eventBus.fireEvent(new NavigationTitleEvent(textBundle.createQueryRule()));
            finishedLoading(false);
        } else {
            invoker.invoke(new GetQueryRule(model.getId(), model.getFolderId(), model.getVersion()),
                    new CommandCallbackAdapter<GetQueryRuleResponse>() {

                        @Override
                        public void onSuccess(GetQueryRuleResponse result) {
                            // The fetched model and entity type replace the local ones before any
                            // widget is filled in.
                            model = result.getModel();
                            entityTypeId = result.getEntityType();
                            updateFilters();
                            updateViewRuleInputs();
                            // A new rule (null id) can always be edited; for an existing rule the
                            // role set decides.
                            boolean canEdit = true;
                            if (model.getId() != null) {
                                canEdit = result.getRoleSet().getCanEdit();
                                String title;
                                // The versioned title is used only when a version is set and it is
                                // not the current one.
                                if ((model.getVersion() != null) && !model.getVersion().equals(ContentConstants.VERSION_CURRENT)) {
                                    title = textBundle.editingQueryRuleVersioned(model.getName(), model.getVersion().toString());
                                } else {
                                    title = textBundle.editingQueryRule(model.getName());
                                }
                                eventBus.fireEvent(new NavigationTitleEvent(title));
                                view.getCreateButton().setText(textBundle.saveNewVersion());
                                view.getInformationBar().setVisible(true);
                                view.getInformationLabel().setText(textBundle.existingRuleInfoMessage());
                            } else {
                                eventBus.fireEvent(new NavigationTitleEvent(textBundle.createQueryRule()));
                            }
                            if (result.getTalsatraObjects() != null) {
                                view.updateNamedTypedValues(result.getTalsatraObjects());
                            }

                            view.getName().setValue(model.getName());
                            // The name becomes read-only once it holds a non-blank value, so a
                            // loaded rule keeps its name.
                            view.getName().setReadOnly(!StringUtils.isBlank(model.getName()));
                            view.getDescription().setValue(model.getDescription());

                            if (model.getFolderId() != null) {
                                view.getFolderHasValue().setValue(new JavaFolderDescriptor(model.getFolderId()));
                            }

                            // The entity is restored only when both the type and the data-store id
                            // are there. Passing true to setValue raises a ValueChangeEvent, and
                            // then the saved sort is applied.
                            if ((entityTypeId != null) && !StringUtils.isBlank(model.getDataStoreEntityId())) {
                                EntityDescriptor descriptor = new JavaEntityDescriptor(model.getDataStoreEntityId(), entityTypeId);
                                view.getEntityHasValue().setValue(descriptor, true);
                                updateResultSorting(descriptor);
                            }
                            updateQueryConditions();

                            // If an existing rule's entity field is still empty after the restore,
                            // it is marked with a not-found message.
                            if ((model.getId() != null) && (view.getEntity().getValue() == null)) {
                                view.getEntity().setInvalid(new GwtValidationMessage(textBundle.dataEntityNotFound()));
                            }

                            originalFolderId = model.getFolderId();
                            finishedLoading(!canEdit);
                        }

                        // A failed load still shows the page, but in read-only mode.
                        @Override
                        public void onFailure(Class<GetQueryRuleResponse> responseClass, ErrorCodeException exception) {
                            finishedLoading(true);
                        }

                        // Only shows the error text; this path does not call finishedLoading
                        // itself.
                        @Override
                        public void onCatch(Class<GetQueryRuleResponse> responseClass, ErrorCodeException exception) {
                            AlertBox.show(exception.getMessageWithCode());
                        }
                    });
        }
    }

    /**
     * readOnly is stored before initView, so later updateQueryConditions calls respect it.
     */
    private void finishedLoading(boolean readOnly) {
        this.readOnly = readOnly;
        initView(readOnly);
        view.setVisible(true);

        // Focus the name field only when it is editable and still empty.
        if (!view.getName().isReadOnly() && StringUtils.isBlank(view.getName().getValue())) {
            view.getName().setFocus(true);
        }
    }

    /**
     * Only the first saved ordering is shown, and its direction picks index 0 (ascending) or 1
     * (descending), matching the order the constructor added them in.
     */
    private void updateResultSorting(EntityDescriptor descriptor) {
        Ordering[] orderings = model.getOrder();
        if ((orderings != null) && (orderings.length > 0)) {
            Ordering order = orderings[0];
            ResultSort sort = new ResultSort();
            sort.setSortEnabled(true);
            sort.setAscending(order.isAscending());
            sort.setField(order.getField());
            view.getSortFieldPicker().setEnabled(true);
            view.getSortType().setEnabled(true);
            view.getSortFieldPicker().setValue(sort.getDataTypeField());
            view.getSortResults().setValue(sort.isSortEnabled());
            view.getSortType().setSelectedIndex((sort.isAscending()) ? 0 : 1);
        }
    }

    @Override
    public void onRuleInputUpdated(Param ri) {
        view.onRuleInputChange(createParamList());
        updateQueryConditions();
    }

    /**
     * Builds a new Filter from the picked field, operator and value, always marked as
     * ValueType.PARAMETER.
     */
    private FilterAdapter<Filter> createFilterAdapter(DataTypeField field, FilterOperator operator, String value) {
        Filter filter = new Filter();
        filter.setField(DataTypeFieldAdapter.toFieldRefs(field));
        filter.setOp(operator);
        filter.setValue(value);
        filter.setValueType(ValueType.PARAMETER);

        return new DefaultFilterAdapter(filter);
    }

    private void updateViewRuleInputs() {
        view.setRuleInputs(createParamList());
    }

    private void updateFilters() {
        view.setFilters(createFilterAdapterList());
    }

    /**
     * The new param gets the default name from the text bundle and goes into the model before the
     * view receives it, along with a separate empty Param.
     */
    @Override
    public void onRuleInputAddRequested() {
        Param ri = new Param();
        ri.setName(textBundle.newRuleInput());
        model.addParam(ri);
        view.addRuleInput(ri, new Param());
    }

    @Override
    public void onRuleInputRemoveRequested(Param ruleInput) {
        // The view list and the condition controls are refreshed because removing the last param
        // can hide the add-condition button.
        model.removeParam(ruleInput);
        view.onRuleInputChange(createParamList());
        updateQueryConditions();
    }

    @Override
    public void onDescriptionChanged(String description) {
        model.setDescription(description);
    }

    @Override
    public void onNameChanged(String name) {
        model.setName(name);
    }

    @Override
    public void onFilterAddCancelled() {
        view.hideAddFilter();
    }

    @Override
    public void onFilterAddRequested() {
        view.showAddFilter();
    }

    @Override
    public void onFilterAdded(DataTypeField field, FilterOperator operator, String value) {
        // The adapter wraps the very Filter instance that is added to the model, so edits made
        // through the view reach the model.
        FilterAdapter<Filter> filter = createFilterAdapter(field, operator, value);
        model.addFilter(filter.getModel());
        view.hideAddFilter();
        view.addFilter(filter);
    }

    @Override
    public void onFilterEdited(Filter filter) {
        // Only the rule-input list is refreshed; the filter argument is not read here.
        view.onRuleInputChange(createParamList());
    }

    @Override
    public void onFilterRemoveRequested(Filter filter) {
        model.removeFilter(filter);
        updateQueryConditions();
    }

    /**
     * Copies the model's param array into a new list. The list is separate, but the Param objects
     * are the model's own.
     */
    private List<Param> createParamList() {
        List<Param> ruleInputs = new ArrayList<Param>();
        for (Param param : model.getParams()) {
            ruleInputs.add(param);
        }
        return ruleInputs;
    }

    /**
     * Wraps each model filter in a new DefaultFilterAdapter, in array order.
     */
    private List<FilterAdapter<Filter>> createFilterAdapterList() {
        List<FilterAdapter<Filter>> filters = new ArrayList<FilterAdapter<Filter>>();
        for (Filter filter : model.getFilters()) {
            filters.add(new DefaultFilterAdapter(filter));
        }
        return filters;
    }

    /**
     * Works out the three flags from the current model and entity type. For example, one param,
     * entity type 7 and no filters gives (true, true, false).
     */
    private void updateQueryConditions() {
        boolean hasParams = model.getParams().length != 0;
        boolean hasEntity = entityTypeId != null;
        boolean hasConditions = model.getFilters().length > 0;
        updateQueryConditions(hasParams, hasEntity, hasConditions);
    }

    /**
     * Read-only mode hides both controls. Params plus an entity show the add button. Otherwise the
     * no-conditions panel shows only when there are no filters: one param with no entity and two
     * filters hides both.
     */
    void updateQueryConditions(boolean hasParams, boolean hasEntity, boolean hasConditions) {
        if (this.readOnly) {
            view.getAddConditionButton().setVisible(false);
            view.getNoConditionsPanel().setVisible(false);
        } else if (hasParams && hasEntity) {
            view.getAddConditionButton().setVisible(true);
            view.getNoConditionsPanel().setVisible(false);
        } else {
            view.getAddConditionButton().setVisible(false);
            view.getNoConditionsPanel().setVisible(!hasConditions);
        }
    }

    @Override
    public void onViewUnload() {
        // Drops the reference to the registration made in start.
        if (buttonDisabler != null) {
            buttonDisabler = null;
        }
    }

    @Override
    public void onSortEnabled(Boolean sort) {
        // Sorting turns on only when the box is ticked and an entity type is known. A null
        // argument throws when it is unboxed.
        boolean enable = sort && entityTypeId != null;
        enableSortingFields(enable);
        // Turning sorting off also clears any sort-field error so the panel can hide.
        if (!enable) {
            view.getSortFieldPicker().clearInvalid();
            isSortFieldValid = true;
            updateValidationPanel();
        }
    }

    private void clearSortValue() {
        // Sets an empty array rather than null, so the model reads as having no ordering.
        model.setOrder(new Ordering[] {});
        view.getSortFieldPicker().setValue(null);
    }

    private void enableSortingFields(boolean enable) {
        view.getSortFieldPicker().setEnabled(enable);
        view.getSortType().setEnabled(enable);
    }

    @Override
    public void onSortFieldChanged(DataTypeField dataTypeField) {
        FieldRef[] fieldRefs = DataTypeFieldAdapter.toFieldRefs(dataTypeField);
        // Sorts ascending when the sort type's value, wrapped in a set, equals a one-element set
        // holding the ascending option.
        setResultSorting(fieldRefs, Sets.newHashSet(view.getSortType().getValue()).equals(Sets.newHashSet(Order.ASCENDING.toString())));
    }

    @Override public void onSortTypeChanged(String type) {
        DataTypeField dataTypeField = view.getSortFieldPicker().getValue();
        FieldRef[] fieldRefs = null;
        // With no sort field picked, the ordering is still stored, but its field refs are null.
        if (dataTypeField != null) {
            fieldRefs = DataTypeFieldAdapter.toFieldRefs(dataTypeField);
        }
        setResultSorting(fieldRefs, type.equals(Order.ASCENDING.toString()));
    }

    /**
     * Replaces the whole order array with one ordering, so any earlier orderings are dropped.
     */
    private void setResultSorting(FieldRef[] fieldRefs, boolean ascending) {
        Ordering order = new Ordering();
        order.setField(fieldRefs);
        order.setAscending(ascending);
        model.setOrder(new Ordering[] { order });
    }
}
