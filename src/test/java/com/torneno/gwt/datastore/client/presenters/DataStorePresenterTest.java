/*
 * Exercises DataStorePresenter against a deep-stubbed view and a mocked RPC service, reached
 * through DataStoreSafeInvokerAsync over BaseInvokerRPCAsync. Each command the presenter sends is
 * added to sent and answered from answers by its class. A Throwable goes to onFailure, a Response
 * to onSuccess, and a missing answer leaves the callback uncalled. The view's add, remove and
 * iterator are backed by rows, and the two factories record each child presenter, edit view and
 * removable view, so tests can drive them directly. Tests open a store, click buttons by capturing
 * their ClickHandler, and read the outcome from sent, the mocks and enabled.
 */
package com.torneno.gwt.datastore.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.google.web.bindery.event.shared.EventBus;
import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.datastore.client.DataStoreModuleConfig;
import com.torneno.gwt.datastore.client.commands.DataStoreSafeInvokerAsync;
import com.torneno.gwt.datastore.client.commands.DataStoreValidationResult;
import com.torneno.gwt.datastore.client.commands.GetDDLScript;
import com.torneno.gwt.datastore.client.commands.GetDataSources;
import com.torneno.gwt.datastore.client.commands.GetDataSourcesResponse;
import com.torneno.gwt.datastore.client.commands.GetDataStore;
import com.torneno.gwt.datastore.client.commands.GetDataStoreResponse;
import com.torneno.gwt.datastore.client.commands.SaveDataStore;
import com.torneno.gwt.datastore.client.commands.SaveDataStoreResponse;
import com.torneno.gwt.datastore.client.commands.ValidateDataStore;
import com.torneno.gwt.datastore.client.commands.ValidateDataStoreResponse;
import com.torneno.gwt.datastore.client.services.DataStoreRPCServiceAsync;
import com.torneno.gwt.datastore.client.views.DataStoreView;
import com.torneno.gwt.command.client.BaseInvokerRPCAsync;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.modules.client.event.BackgroundPageEvent;
import com.torneno.gwt.ui.Button;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.components.NamedTypeEditView;
import com.torneno.gwt.ui.components.NamedTypeView;
import com.torneno.gwt.ui.components.PopupView;
import com.torneno.gwt.ui.components.RemovableView;
import com.torneno.gwt.ui.components.View;
import com.torneno.rdbms.datasource.DataSourceDescriptor;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.DataTypeProvider;
import com.torneno.type.TypeRef;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedDataStoreConfigImpl;
import com.torneno.type.external.config.PersistedEntityImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data store designer's jobs, through the presenter wired as the module wires it (the module's
 * safe invoker over the RPC invoker), with the RPC service and the view mocked.
 */
@RunWith(GwtMockitoTestRunner.class)
public class DataStorePresenterTest {

  /**
   * The answer for each command class; a later put replaces an earlier one, so a test can change
   * the answer between clicks.
   */
  private final Map<Class<?>, Object> answers = new HashMap<>();
  /**
   * Every command in the order sent, including the ones left unanswered.
   */
  private final List<Command<?>> sent = new ArrayList<>();
  private final List<View> rows = new ArrayList<>();
  private final List<EntityPresenter> entityPresenters = new ArrayList<>();
  private final List<NamedTypeEditView> editViews = new ArrayList<>();
  private final List<RemovableView> removableViews = new ArrayList<>();
  /**
   * A real state holder, because the presenter reads this panel's visibility back and a deep-stub
   * mock would always report false.
   */
  private final Visibility entityMappingsNotFound = new Visibility();

  private DataStoreView view;
  private EventBus eventBus;
  private AcceptsOneWidget container;
  private PopupView popupView;
  private DataStorePresenterText text;
  private DataStorePresenter presenter;

  /** Visibility that keeps its state, for the panel whose visibility the presenter reads back. */
  static class Visibility implements HasVisibility {
    boolean visible;
    public void setVisible(boolean b) { visible = b; }
    public boolean isVisible() { return visible; }
  }

  @Before
  public void setUp() {
    // Deep stubs return the same nested mock on every call to a getter such as getName(), so what
    // tests stub or verify is the object the presenter used.
    view = mock(DataStoreView.class, RETURNS_DEEP_STUBS);
    doAnswer(i -> rows.add(i.getArgument(0))).when(view).add(any());
    // The (Object) cast selects List.remove(Object) rather than remove(int).
    doAnswer(i -> rows.remove((Object) i.getArgument(0))).when(view).remove(any());
    when(view.iterator()).thenAnswer(i -> rows.iterator());
    when(view.getEntityMappingsNotFound()).thenReturn(entityMappingsNotFound);
    // Both fields validate, so saving and verifying are not blocked by field validation.
    when(view.getName().validate()).thenReturn(true);
    when(view.getDataSources().validate()).thenReturn(true);
    when(view.getAutoupdateCheckbox()).thenReturn(mock(CheckBox.class));
    // An empty selection until a test picks a data source.
    when(view.getDataSources().getValue()).thenReturn(new ArrayList<String>());

    // extraInterfaces lets the mock also be treated as a ServiceDefTarget.
    DataStoreRPCServiceAsync service = mock(DataStoreRPCServiceAsync.class,
        withSettings().extraInterfaces(ServiceDefTarget.class));
    doAnswer(i -> {
      Command<?> command = i.getArgument(0);
      AsyncCallback<Response> callback = i.getArgument(1);
      sent.add(command);
      // The lookup uses the exact class, so an answer registered for a superclass does not match.
      Object answer = answers.get(command.getClass());
      if (answer instanceof Throwable) {
        callback.onFailure((Throwable) answer);
      } else if (answer != null) {
        callback.onSuccess((Response) answer);
      }
      return null;
    }).when(service).invoke(any(), any());

    eventBus = mock(EventBus.class);
    container = mock(AcceptsOneWidget.class);
    popupView = mock(PopupView.class);
    text = GWT.create(DataStorePresenterText.class);
    // The entity factory builds each EntityPresenter with fresh mocks and records it and its edit
    // view. The removable factory records each row view, so index 0 is always the first entity
    // added.
    presenter = new DataStorePresenter(view, () -> {
      NamedTypeEditView editView = mock(NamedTypeEditView.class);
      editViews.add(editView);
      EntityPresenter p = new EntityPresenter(mock(NamedTypeView.class), editView, GWT.create(EntityPresenterText.class));
      p.setPopupView(popupView);
      p.setDataTypeProvider(mock(DataTypeProvider.class, RETURNS_DEEP_STUBS));
      entityPresenters.add(p);
      return p;
    }, () -> {
      RemovableView r = mock(RemovableView.class);
      removableViews.add(r);
      return r;
    }, text, new DataStoreSafeInvokerAsync(new BaseInvokerRPCAsync(service, mock(SecurityProvider.class)), eventBus));

    // Default answer: one data source with key "pg" and label "PostgreSQL".
    answers.put(GetDataSources.class, new GetDataSourcesResponse(
        new DataSourceDescriptor[] {new DataSourceDescriptor("pg", "PostgreSQL")}, false));
  }

  /**
   * Sets the config before start because start reads it; the GetDataStore answer carries no model,
   * and its last flag grants or denies editing.
   */
  private void open(int id, boolean noChrome, boolean canEdit) {
    DataStoreModuleConfig config = mock(DataStoreModuleConfig.class);
    when(config.getId()).thenReturn(id);
    when(config.getVersion()).thenReturn(0);
    when(config.getNoChrome()).thenReturn(noChrome);
    answers.put(GetDataStore.class, new GetDataStoreResponse(null, false, false, true, canEdit));
    presenter.setConfig(config);
    presenter.start(container, eventBus);
  }

  private void click(HasClickHandlers button) {
    ArgumentCaptor<ClickHandler> handler = ArgumentCaptor.forClass(ClickHandler.class);
    // getValue returns the handler captured last, so a button whose handler was registered again
    // is clicked through its newest handler.
    verify(button, atLeastOnce()).addClickHandler(handler.capture());
    // The click event is null, so this only works for handlers that do not read it.
    handler.getValue().onClick(null);
  }

  private static boolean enabled(Button button) {
    ArgumentCaptor<Boolean> value = ArgumentCaptor.forClass(Boolean.class);
    verify(button, atLeastOnce()).setEnabled(value.capture());
    // The last value passed to setEnabled; verify fails if setEnabled was never called.
    return value.getValue();
  }

  /**
   * Returns the most recently sent command of the class, or null when none was sent.
   */
  private <C> C last(Class<C> commandClass) {
    C found = null;
    for (Command<?> c : sent) {
      if (commandClass.isInstance(c)) {
        found = commandClass.cast(c);
      }
    }
    return found;
  }

  /** Opens a new editable store, picks the data source and adds the entity Customer of type 42. */
  private void openWithOneEntity() {
    open(-1, false, true);
    // Stubbed after open, so these values are what the presenter reads when it saves or verifies.
    when(view.getName().getValue()).thenReturn("Orders");
    when(view.getDataSources().getValue()).thenReturn(Arrays.asList("pg"));
    when(view.getDataSources().getValue(anyInt())).thenReturn("pg");
    // The click makes the factory create the first EntityPresenter.
    click(view.getAddEntity());
    EntityPresenter entity = entityPresenters.get(0);
    entity.onNameChanged("Customer");
    entity.onTypeChanged(new TypeRef(42L));
    // Saving with both a name and a type commits the entity as a row.
    entity.onSave();
  }

  private void verifyAnswering(DataStoreValidationResult result) {
    // The answer must be in place before the click, because the mocked service answers
    // synchronously inside invoke.
    answers.put(ValidateDataStore.class, new ValidateDataStoreResponse(result));
    click(view.getVerifyButton());
  }

  @Test
  public void openNewDataStoreIsEditable() {
    open(-1, false, true);

    GetDataStore get = last(GetDataStore.class);
    // The int id from the config travels in the command as a Long.
    assertEquals(Long.valueOf(-1), get.getId());
    assertEquals(Integer.valueOf(0), get.getVersion());
    verify(view.getDataSources()).addItem("PostgreSQL", "pg");
    verify(view.getName()).setReadOnly(false);
    assertTrue(enabled(view.getSaveDraft()));
    verify(view).setVisible(true);
    verify(container).setWidget(view.asWidget());
  }

  @Test
  public void notEditableDataStoreIsReadOnly() {
    open(-1, false, false);

    verify(view.getName()).setReadOnly(true);
    verify(view.getDataSources()).setEnabled(false);
    assertFalse(enabled(view.getSaveDraft()));
    assertFalse(enabled(view.getVerifyButton()));
    // atLeastOnce allows the button to be hidden more than once during start.
    verify(view.getAddEntity(), atLeastOnce()).setVisible(false);
  }

  @Test
  public void openExistingDataStoreShowsWhatWasSaved() {
    PersistedDataStoreConfig model = new PersistedDataStoreConfigImpl();
    model.setName("Orders");
    model.setDataSourceKey("pg");
    model.setVersionNumber(PersistedDataStoreConfig.VERSION_NUMBER_DRAFT);
    model.getEntities().add(new PersistedEntityImpl("Customer", new TypeRef(42L)));
    DataStoreModuleConfig config = mock(DataStoreModuleConfig.class);
    when(config.getId()).thenReturn(7);
    presenter.setConfig(config);
    // These calls replace start for a stored store: the event bus is set directly, and the flags
    // below take the place of a GetDataStore answer.
    presenter.setEventBus(eventBus);

    // What start does for a stored data store once the page's type cache (host script) holds the
    // entity types of the loaded model.
    presenter.setCanEdit(true);
    presenter.setPublishedVersionExists(true);
    presenter.go(container, model);

    verify(view.getName()).setValue("Orders");
    verify(view.getDataSources()).setSelectedIndex(1);
    verify(view.getViewingDraftPanel()).setVisible(true);
    assertEquals(1, rows.size());
    // The saved key is sent as the reference data source when sources are requested.
    assertEquals("pg", last(GetDataSources.class).getRefDataSourceUuid());
  }

  @Test
  public void addEditAndRemoveEntity() {
    openWithOneEntity();

    assertEquals(1, rows.size());
    verify(popupView).setView(any(NamedTypeEditView.class));
    // Adding an entity resets the state to "must be verified".
    verify(view.getValidationPanel(), atLeastOnce()).setLabel(text.entityMappingsMustBeVerified());

    ArgumentCaptor<RemovableView.Handler> handler = ArgumentCaptor.forClass(RemovableView.Handler.class);
    verify(removableViews.get(0)).setHandler(handler.capture());
    // Removing the row through its handler also removes it from the view.
    handler.getValue().onRemoved();
    assertTrue(rows.isEmpty());

    verifyAnswering(new DataStoreValidationResult());
    // The model sent for validation no longer holds the removed entity.
    assertTrue(last(ValidateDataStore.class).getModel().getEntities().isEmpty());
  }

  @Test
  public void entityNameAndTypeMustBeUnique() {
    openWithOneEntity();
    click(view.getAddEntity());
    EntityPresenter second = entityPresenters.get(1);
    second.onNameChanged("Customer");
    second.onTypeChanged(new TypeRef(42L));
    second.onSave();

    // A repeated name and a repeated type each get their own message.
    verify(editViews.get(1)).setNameValidationMessage(any(GwtValidationMessage.class));
    verify(editViews.get(1)).setTypeValidationMessage(any(GwtValidationMessage.class));
    verifyAnswering(new DataStoreValidationResult());
    // The second entity keeps its default name in the model, so the rejected name was not applied.
    assertEquals(text.newEntity(), last(ValidateDataStore.class).getModel().getEntities().get(1).getName());
  }

  @Test
  public void entityEditKeepsNameAndType() {
    openWithOneEntity();
    verifyAnswering(new DataStoreValidationResult());

    PersistedDataStoreConfig sentModel = last(ValidateDataStore.class).getModel();
    assertEquals("Customer", sentModel.getEntities().get(0).getName());
    assertEquals(new TypeRef(42L), sentModel.getEntities().get(0).getTypeRef());
    assertEquals("pg", sentModel.getDataSourceKey());
    verify(view.getMappingsVerified(), atLeastOnce()).setVisible(true);
    // An empty validation result counts as verified, which enables publishing.
    assertTrue(enabled(view.getSaveAndPublish()));
  }

  @Test
  public void verifyShowsMissingTables() {
    openWithOneEntity();
    // Stubbed before the click so the value is set when the validation result is handled.
    when(view.getCreateTablesAutomatically().getValue()).thenReturn(false);
    verifyAnswering(new DataStoreValidationResult("", "", "Table customer is missing"));

    assertTrue(entityMappingsNotFound.isVisible());
    verify(view.getValidationPanel(), atLeastOnce()).setLabel(text.entityMappingsNotFound());
    // The message text is shown as more information.
    verify(view).setMoreInfo("Table customer is missing");
    // With tables missing and automatic creation off, publishing stays disabled.
    assertFalse(enabled(view.getSaveAndPublish()));
  }

  @Test
  public void downloadDdlScriptSendsTheForm() {
    openWithOneEntity();

    // The answer (a download id the page then opens through $wnd.CONTEXT_PREFIX) needs the host page.
    click(view.getDownloadScriptLink());

    PersistedDataStoreConfig sentModel = last(GetDDLScript.class).getModel();
    assertEquals("Orders", sentModel.getName());
    // The DDL request carries the form's current model, including the one entity.
    assertEquals(1, sentModel.getEntities().size());
  }

  @Test
  public void saveDraftReturnsToTheGrid() {
    openWithOneEntity();
    answers.put(SaveDataStore.class, new SaveDataStoreResponse(5L, PersistedDataStoreConfig.VERSION_NUMBER_DRAFT));

    click(view.getSaveDraft());

    assertFalse(last(SaveDataStore.class).isPublish());
    // After a successful draft save the presenter returns to the data stores tab through a
    // BackgroundPageEvent.
    verify(eventBus).fireEvent(argThat(e -> e instanceof BackgroundPageEvent && ((BackgroundPageEvent) e).getPage()
        .equals("/admin/data/main.do?showTab=dataStoresTab&dataStoreAction=saveDraft")));
  }

  @Test
  public void publishWithoutTablesCreatesThemAutomatically() {
    openWithOneEntity();
    when(view.getCreateTablesAutomatically().getValue()).thenReturn(true);
    verifyAnswering(new DataStoreValidationResult("", "", "Table customer is missing"));
    assertTrue(enabled(view.getSaveAndPublish()));
    // With automatic creation on, missing tables still allow publishing, and verifying is
    // disabled.
    assertFalse(enabled(view.getVerifyButton()));
    answers.put(SaveDataStore.class, new SaveDataStoreResponse(5L, 1));

    click(view.getSaveAndPublish());

    SaveDataStore save = last(SaveDataStore.class);
    assertTrue(save.isPublish());
    assertTrue(save.isCreateTablesAutomatically());
  }

  @Test
  public void saveErrorLetsTheUserCancel() {
    openWithOneEntity();
    // An error with no specific ErrorCode leads to the general error panel rather than a field
    // message.
    answers.put(SaveDataStore.class, new ErrorCodeException(
        new TalsatraError.Builder("APNX-9-0000-000", "Could not save", "Error").build()));

    click(view.getSaveDraft());

    verify(view.getErrorWhileSaving(), atLeastOnce()).setVisible(true);
    assertTrue(enabled(view.getCancel()));
  }

  @Test
  public void publishWithDuplicateNameMarksTheName() {
    openWithOneEntity();
    verifyAnswering(new DataStoreValidationResult());
    answers.put(SaveDataStore.class, new ErrorCodeException(ErrorCode.DATA_STORE_DUPLICATE_NAME,
        new TalsatraError.Builder("APNX-1-4179-000", "Name taken", "Error").build()));

    click(view.getSaveAndPublish());

    // The duplicate-name code marks the name field itself.
    verify(view.getName()).setInvalid(any(GwtValidationMessage.class));
    verify(view.getPleaseCorrectInvalidItems(), atLeastOnce()).setVisible(true);
  }
}
