/*
 * Drives QueryRulePresenter through opening, editing, validating, saving and cancelling a query
 * rule. The view is a deep-stubbed mock and the RPC service is a mock that answers from a table
 * keyed by command class. Commands pass through a real SafeInvokerAsync and BaseInvokerRPCAsync to
 * that service, which records each command and replies synchronously. Assertions placed after a
 * presenter call therefore see the whole round trip. Tests put their answers in the table before
 * the call that sends the command, then verify what the presenter did to the view, the event bus
 * and the place controller.
 */
package com.torneno.gwt.queryrule.client.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isA;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.EventBus;
import com.torneno.common.query.FilterOperator;
import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.BaseInvokerRPCAsync;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.global.client.SafeInvokerAsync;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.modules.client.event.NavigationTitleEvent;
import com.torneno.gwt.modules.client.place.BackgroundPagePlace;
import com.torneno.gwt.queryrule.client.commands.GetQueryRule;
import com.torneno.gwt.queryrule.client.commands.GetQueryRuleResponse;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRule;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRuleResponse;
import com.torneno.gwt.queryrule.client.events.QueryRuleAddedEvent;
import com.torneno.gwt.queryrule.client.services.QueryRuleRpcServiceAsync;
import com.torneno.gwt.queryrule.client.view.QueryRuleView;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.components.JavaEntityDescriptor;
import com.torneno.gwt.ui.components.JavaFolderDescriptor;
import com.torneno.rules.query.Query;
import com.torneno.rules.query.Query.Filter;
import com.torneno.rules.query.Query.Param;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.content.ContentRoleSet;
import com.torneno.type.DataType;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.external.FieldRef;
import com.torneno.type.external.Ordering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

/**
 * The query rule designer's jobs through the presenter, wired as QueryRuleModule wires it (a safe
 * invoker over the RPC invoker), with the RPC service and the view mocked.
 */
@RunWith(GwtMockitoTestRunner.class)
public class QueryRulePresenterTest {

    /**
     * Keyed by the command's concrete class. A Throwable value fails the call; any other value,
     * including none (which is null), is passed to onSuccess.
     */
    private final Map<Class<?>, Object> answers = new HashMap<>();
    /**
     * Commands in the order they were sent. When start loads a rule, that load is at index 0 and a
     * later save is at index 1.
     */
    private final List<Command<?>> sent = new ArrayList<>();

    private QueryRuleView<Filter> view;
    private EventBus eventBus;
    private PlaceController placeController;
    private QueryRulePresenterText text;
    private QueryRulePresenter presenter;
    /**
     * An integer-typed field, built in setUp, that the filter and sort tests pick.
     */
    private DataTypeField amount;

    @SuppressWarnings("unchecked")
    @Before
    public void setUp() {
        // With deep stubs, a repeated getter call returns the same nested mock.
        // verify(view.getName()) thus checks the very widget the presenter used, and the stubs
        // below stay in force.
        view = mock(QueryRuleView.class, RETURNS_DEEP_STUBS);
        // All four field validations pass by default, so a create request goes on to a save. The
        // name test later makes the name fail.
        when(view.getName().validate()).thenReturn(true);
        when(view.getEntity().validate()).thenReturn(true);
        when(view.getFolder().validate()).thenReturn(true);
        when(view.getSortFieldPicker().validate()).thenReturn(true);

        // The extra interface lets the mock also be treated as a ServiceDefTarget, as generated
        // GWT RPC proxies are.
        QueryRuleRpcServiceAsync service = mock(QueryRuleRpcServiceAsync.class,
            withSettings().extraInterfaces(ServiceDefTarget.class));
        // Answers every invoke by recording the command and replying at once from answers. It
        // returns null because invoke is void.
        doAnswer(i -> {
            Command<?> command = i.getArgument(0);
            AsyncCallback<Response> callback = i.getArgument(1);
            sent.add(command);
            Object answer = answers.get(command.getClass());
            if (answer instanceof Throwable) {
                callback.onFailure((Throwable) answer);
            } else {
                callback.onSuccess((Response) answer);
            }
            return null;
        }).when(service).invoke(any(), any());

        eventBus = mock(EventBus.class);
        placeController = mock(PlaceController.class);
        text = GWT.create(QueryRulePresenterText.class);
        // The empty displayError keeps failures from trying to open a dialog outside a browser.
        presenter = new QueryRulePresenter(view, new SafeInvokerAsync(
            new BaseInvokerRPCAsync(service, mock(SecurityProvider.class)), eventBus) {
            @Override
            protected void displayError(String title, String message) {
            }
        }, text, placeController);

        // Both foundation and typeof report INTEGER. The filter test expects this type on the
        // field ref built from amount.
        DataType integer = mock(DataType.class);
        when(integer.getFoundation()).thenReturn(TalsatraTypeLong.INTEGER);
        when(integer.getTypeof()).thenReturn(TalsatraTypeLong.INTEGER);
        amount = new DataTypeField("amount", integer);
    }

    /** Starts the screen for a rule as the module does (config id, version, folder). */
    private void open(Long id, Long folderId) {
        // The rules root folder is set before start, which then decides whether to send
        // GetQueryRule. With both ids null nothing is sent: sent is still empty in the name test.
        Query q = new Query();
        q.setId(id);
        q.setFolderId(folderId);
        presenter.setModel(q);
        presenter.setRulesRootFolderId(1L);
        presenter.start(mock(AcceptsOneWidget.class), eventBus);
    }

    /** A saved rule: input minAmount, filter amount >= minAmount, sorted by amount descending. */
    private Query savedRule() {
        // Id 11, version 2 and folder 7 reappear in the expected title, in the page cancel returns
        // to, and in the model id after a failed save.
        Query q = new Query();
        q.setId(11L);
        q.setVersion(2);
        q.setFolderId(7L);
        q.setName("bigOrders");
        q.setDataStoreEntityId("orders-store/order");
        Param p = new Param();
        p.setName("minAmount");
        q.addParam(p);
        Filter f = new Filter();
        FieldRef ref = new FieldRef();
        ref.setName("amount");
        f.setField(new FieldRef[] {ref});
        f.setOp(FilterOperator.GREATER_THAN_OR_EQUAL);
        f.setValue("minAmount");
        q.addFilter(f);
        Ordering o = new Ordering();
        o.setField(new FieldRef[] {ref});
        // The ordering's direction is left unset. Opening this rule is expected to select sort
        // type index 1.
        q.setOrder(new Ordering[] {o});
        return q;
    }

    private String page() {
        ArgumentCaptor<Place> place = ArgumentCaptor.forClass(Place.class);
        // verify without a count requires exactly one goTo, and the cast requires that place to be
        // a BackgroundPagePlace.
        verify(placeController).goTo(place.capture());
        return ((BackgroundPagePlace) place.getValue()).getPage();
    }

    @SuppressWarnings("unchecked")
    private Validator<String> nameValidator() {
        // The raw Validator class is needed because a generic class literal cannot be written. The
        // first validator installed on the name field is returned.
        ArgumentCaptor<Validator> validator = ArgumentCaptor.forClass(Validator.class);
        verify(view.getName(), atLeastOnce()).setValidator(validator.capture());
        return validator.getAllValues().get(0);
    }

    @Test
    public void openExistingRuleShowsItsInputsFiltersAndSort() {
        // The role set built with true lets the user edit; the read-only test passes false
        // instead.
        answers.put(GetQueryRule.class, new GetQueryRuleResponse(savedRule(), new ContentRoleSet(true),
            Collections.<String>emptyList(), 42L, null));
        open(11L, null);

        // The load request carries the id given to open.
        GetQueryRule get = (GetQueryRule) sent.get(0);
        assertEquals(Long.valueOf(11L), get.getQueryId());
        verify(view).setRuleInputs(argThat(l -> l.size() == 1 && "minAmount".equals(l.get(0).getName())));
        verify(view).setFilters(argThat(l -> l.size() == 1 && l.get(0).getOperator() == FilterOperator.GREATER_THAN_OR_EQUAL));
        verify(view.getName()).setValue("bigOrders");
        // An existing rule's name cannot be changed.
        verify(view.getName()).setReadOnly(true);
        verify(view.getEntityHasValue()).setValue(argThat(d -> "orders-store/order".equals(d.getId())), eq(true));
        // Index 1 of the sort type list is the choice for savedRule's ordering.
        verify(view.getSortType()).setSelectedIndex(1);
        verify(view.getCreateButton()).setText(text.saveNewVersion());
        // The title is built from the rule's name and its version 2 passed as a string.
        verify(eventBus).fireEvent(argThat(e -> e instanceof NavigationTitleEvent
            && text.editingQueryRuleVersioned("bigOrders", "2").equals(((NavigationTitleEvent) e).getTitle())));
        verify(view).setReadOnly(false);
        verify(view).setVisible(true);
    }

    @Test
    public void newRuleInAFolderLoadsTheFolderAndIsEditable() {
        Query inFolder = new Query();
        inFolder.setFolderId(7L);
        // The response's folder id 7 makes the presenter fill the folder field with a folder
        // descriptor. No role set is given, and the screen still opens editable.
        answers.put(GetQueryRule.class, new GetQueryRuleResponse(inFolder, null, null, null, null));
        open(null, 7L);

        assertEquals(Long.valueOf(7L), ((GetQueryRule) sent.get(0)).getFolderId());
        verify(view.getFolderHasValue()).setValue(isA(JavaFolderDescriptor.class));
        verify(eventBus).fireEvent(argThat(e -> e instanceof NavigationTitleEvent
            && text.createQueryRule().equals(((NavigationTitleEvent) e).getTitle())));
        verify(view).setReadOnly(false);
    }

    @Test
    public void pickingTheDataStoreEntityEnablesConditionsAndSort() {
        // No id and no folder, so nothing is loaded and the model starts as the Query given to
        // open.
        open(null, null);
        presenter.onRuleInputAddRequested();
        // Choosing the entity stores its id on the model, shows the add-condition button and
        // enables sorting.
        presenter.onEntitySelected(new JavaEntityDescriptor("orders-store/order", 42L));

        assertEquals("orders-store/order", presenter.getModel().getDataStoreEntityId());
        verify(view.getAddConditionButton(), atLeastOnce()).setVisible(true);
        verify(view.getSortResults()).setEnabled(true);
    }

    @Test
    public void addAndRemoveRuleInput() {
        open(null, null);
        // A new input is added under the default name from text, and the view receives it.
        presenter.onRuleInputAddRequested();

        Param[] params = presenter.getModel().getParams();
        assertEquals(1, params.length);
        assertEquals(text.newRuleInput(), params[0].getName());
        verify(view).addRuleInput(eq(params[0]), isA(Param.class));

        // Removing the only input leaves an empty array, not null, and the view is told the list
        // is now empty.
        presenter.onRuleInputRemoveRequested(params[0]);
        assertEquals(0, presenter.getModel().getParams().length);
        verify(view).onRuleInputChange(Collections.<Param>emptyList());
    }

    @Test
    public void addAndRemoveFilterOnARuleInput() {
        open(null, null);
        // The third argument names a rule input, so the filter stores it with value type
        // PARAMETER.
        presenter.onFilterAdded(amount, FilterOperator.EQUALS, "minAmount");

        Filter[] filters = presenter.getModel().getFilters();
        assertEquals(1, filters.length);
        assertEquals("amount", Query.getLeafField(filters[0].getField()).getName());
        // The field ref takes its type from the DataTypeField's data type, INTEGER from setUp.
        assertEquals(TalsatraTypeLong.INTEGER, filters[0].getField()[0].getType());
        assertSame(FilterOperator.EQUALS, filters[0].getOp());
        assertEquals("minAmount", filters[0].getValue());
        assertEquals(Query.ValueType.PARAMETER, filters[0].getValueType());
        // The view receives an item wrapping the very filter held in the model.
        verify(view).addFilter(argThat(a -> a.getModel() == filters[0]));

        presenter.onFilterRemoveRequested(filters[0]);
        assertEquals(0, presenter.getModel().getFilters().length);
    }

    @Test
    public void sortByAFieldAscendingThenDescending() {
        open(null, null);
        presenter.onEntitySelected(new JavaEntityDescriptor("orders-store/order", 42L));
        // The sort type is stubbed before the field is picked, so onSortFieldChanged builds an
        // ascending ordering on amount.
        when(view.getSortType().getValue()).thenReturn(Arrays.asList("ASCENDING"));
        presenter.onSortFieldChanged(amount);

        Ordering[] order = presenter.getModel().getOrder();
        assertEquals(1, order.length);
        assertTrue(order[0].isAscending());
        assertEquals("amount", Query.getLeafField(order[0].getField()).getName());

        // Now the picker reports amount, so changing the sort type rewrites that ordering's
        // direction instead of leaving it.
        when(view.getSortFieldPicker().getValue()).thenReturn(amount);
        presenter.onSortTypeChanged("DESCENDING");
        assertFalse(presenter.getModel().getOrder()[0].isAscending());
    }

    @Test
    public void createSavesTheRuleAndGoesBackToItsFolder() {
        // open with folder 7 sends a load, so the save below is the second command sent.
        answers.put(GetQueryRule.class, new GetQueryRuleResponse(new Query(), null, null, null, null));
        open(null, 7L);
        presenter.getModel().setFolderId(7L);
        presenter.onNameChanged("bigOrders");
        Query saved = savedRule();
        // A saved response whose rule lives in folder 7, which decides where the presenter
        // navigates next.
        answers.put(SaveQueryRule.class, new SaveQueryRuleResponse(saved, Collections.<String>emptyList(), true));

        presenter.onCreateRequested();

        SaveQueryRule save = (SaveQueryRule) sent.get(1);
        assertEquals("bigOrders", save.getQueryRule().getName());
        assertEquals("/contents/GetContent.do?id=7", page());
        // The event must carry the same rule instance the save returned.
        verify(eventBus).fireEvent(argThat(e -> e instanceof QueryRuleAddedEvent
            && ((QueryRuleAddedEvent) e).getQueryRule() == saved));
    }

    @Test
    public void nameRulesRejectABlankAndAnInvalidName() {
        open(null, null);
        // With the name field invalid, create stops before sending a save and shows the validation
        // panel instead.
        when(view.getName().validate()).thenReturn(false);
        presenter.onCreateRequested();

        Validator<String> names = nameValidator();
        // The validator installed on the name field gives one message for a blank name and another
        // for a name it rejects as invalid.
        assertEquals(text.nameIsRequired(), names.validate("").getMessage());
        assertEquals(text.invalidQueryRuleName(), names.validate("1 order").getMessage());
        assertTrue(sent.isEmpty());
        verify(view.getValidationPanel()).setVisible(true);
    }

    @Test
    public void aNameThatIsTakenIsShownOnTheNameField() {
        open(null, null);
        TalsatraError error = new TalsatraError.Builder("APNX-1-4164-001", "A rule named bigOrders exists.", "").build();
        // Save fails with the not-unique code. The presenter is expected to report it on the name
        // field, not on the save-error panel, and to stay on the page.
        answers.put(SaveQueryRule.class, new ErrorCodeException(ErrorCode.QUERY_RULE_NAME_NOT_UNIQUE, error));

        presenter.onCreateRequested();

        // The name validator now returns the server error's message with its code for that name.
        assertEquals(error.getMessageWithCode(), nameValidator().validate("bigOrders").getMessage());
        verify(view.getErrorWhileSaving(), never()).setVisible(true);
        verify(placeController, never()).goTo(any());
    }

    @Test
    public void cancelGoesBackToTheFolderTheRuleWasOpenedFrom() {
        answers.put(GetQueryRule.class, new GetQueryRuleResponse(savedRule(), new ContentRoleSet(true), null, 42L, null));
        open(11L, null);
        // The folder is changed after loading, yet cancel still leads to folder 7, the one the
        // loaded rule came from.
        presenter.getModel().setFolderId(8L);

        presenter.onCancelRequested();

        assertEquals("/contents/GetContent.do?id=7", page());
        verify(eventBus, never()).fireEvent(isA(QueryRuleAddedEvent.class));
    }

    @Test
    public void aRuleTheUserMayNotEditOpensReadOnly() {
        // A role set built with false makes the screen read-only. The create button turns into a
        // go-back button, and cancel and add-input are hidden.
        answers.put(GetQueryRule.class, new GetQueryRuleResponse(savedRule(), new ContentRoleSet(false), null, 42L, null));
        open(11L, null);

        verify(view).setReadOnly(true);
        verify(view.getInformationLabel()).setText(text.readOnlyInfoMessage());
        verify(view.getCreateButton()).setText(text.goBack());
        verify(view.getCancelButton()).setVisible(false);
        verify(view.getAddRuleInputButton()).setVisible(false);
    }

    @Test
    public void anInvalidFilterIsReportedAndTheRuleIsNotLeft() {
        open(null, null);
        presenter.onFilterAdded(amount, FilterOperator.EQUALS, "missing");
        // The save answer reports one validation error and is not saved; it carries savedRule,
        // whose id is 11.
        answers.put(SaveQueryRule.class, new SaveQueryRuleResponse(savedRule(),
            Arrays.asList("The condition on amount uses the rule input missing, which does not exist."), false));

        presenter.onCreateRequested();

        // The error panel and its details are shown, the filters are redrawn, and no navigation
        // happens. The model takes the id of the rule returned by the failed save.
        verify(view.getErrorWhileSaving()).setVisible(true);
        verify(view).setMoreInfo(argThat(s -> s.contains("rule input missing")));
        verify(view, atLeastOnce()).setFilters(any());
        verify(placeController, never()).goTo(any());
        assertEquals(Long.valueOf(11L), presenter.getModel().getId());
    }
}
