/*
 * Drives the create and edit screen for a persisted data store: it loads the store, fills a form
 * with its name, description, data source, auto-update flag and entity list, and saves it as a
 * draft or publishes it. start() fetches the record through the command invoker, and go() stores
 * the model, wires the handlers and calls populateUI(), which shows the view once the data-source
 * list arrives. Nearly every user action funnels into updateUI(), which uses the shared flags
 * (field validity, verification state, last validation result, save failure) to choose one status
 * panel and to enable the buttons. setConfig() must be called before start() or go(), because both
 * read config.
 */
package com.torneno.gwt.datastore.client.presenters;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.datastore.client.DataStoreModuleConfig;
import com.torneno.gwt.datastore.client.commands.DataStoreCommandCallback;
import com.torneno.gwt.datastore.client.commands.DataStoreValidationResult;
import com.torneno.gwt.datastore.client.commands.GetDDLScript;
import com.torneno.gwt.datastore.client.commands.GetDDLScriptResponse;
import com.torneno.gwt.datastore.client.commands.GetDataSources;
import com.torneno.gwt.datastore.client.commands.GetDataSourcesResponse;
import com.torneno.gwt.datastore.client.commands.GetDataStore;
import com.torneno.gwt.datastore.client.commands.GetDataStoreResponse;
import com.torneno.gwt.datastore.client.commands.SaveDataStore;
import com.torneno.gwt.datastore.client.commands.SaveDataStoreResponse;
import com.torneno.gwt.datastore.client.commands.ValidateDataStore;
import com.torneno.gwt.datastore.client.commands.ValidateDataStoreResponse;
import com.torneno.gwt.datastore.client.views.DataStoreView;
import com.torneno.gwt.modules.client.CommandInvokerAsync;
import com.torneno.gwt.modules.client.event.BackgroundPageEvent;
import com.torneno.gwt.modules.client.event.NavigationTitleEvent;
import com.torneno.gwt.modules.client.ui.ConfirmationUtilities;
import com.torneno.gwt.modules.client.ui.NavigationUtils;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.EditingHandler;
import com.torneno.gwt.ui.components.JsDataTypeUtils;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.RemovableView;
import com.torneno.gwt.ui.components.ValidationPanel;
import com.torneno.gwt.ui.validation.IsBlankListValidator;
import com.torneno.gwt.ui.validation.IsBlankValidator;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.rdbms.datasource.DataSourceDescriptor;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedDataStoreConfigImpl;
import com.torneno.type.external.config.PersistedEntity;
import com.torneno.type.external.config.PersistedEntityImpl;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collections;
import java.util.List;

public class DataStorePresenter extends PresenterSupport<DataStoreView> {

  private final DataStoreView view;
  private final CommandInvokerAsync invoker;
  private final DataStorePresenterText textBundle;
  private final Provider<EntityPresenter> entityPresenterProvider;
  private final Provider<RemovableView> removableViewProvider;

  /**
   * Set by start() from the server response; together with the model's draft flags it decides
   * which version banners updatePanelVisibility() shows.
   */
  private boolean draftVersionModified = false;
  private boolean publishedVersionExists = false;
  /**
   * True only after a verify or save response has stored a validationResult; any change of data
   * source or valid entity edit clears it, so the mappings must be checked again.
   */
  private boolean haveMappingsBeenVerified = false;
  private boolean canEdit = false;
  /**
   * One-shot flag: set when saving throws, shown once by updateUI(), and then reset there.
   */
  private boolean savingFailed = false;
  /**
   * Records whether the last save asked the server to create missing tables, so a failed
   * verification shows the unable-to-create panel instead of the not-found panel.
   */
  private boolean attemptedToCreateTablesAutomatically;
  private DataStoreValidationResult validationResult;
  private DataStoreModuleConfig config;
  private EventBus eventBus;
  private PersistedDataStoreConfig model;
  /**
   * These two validity flags hold the last validator results; while either is false, updateUI()
   * shows only the correct-invalid-items panel.
   */
  private boolean isNameValid;
  private boolean isDSValid;

  /**
   * Value of the leading "select a data source" entry; updateUI() and the list validator treat it
   * as no selection.
   */
  private static final String DS_DROPDOWN_PLACEHOLDER_VALUE = "";

  @Inject
  public DataStorePresenter(DataStoreView view,
      Provider<EntityPresenter> entityPresenterProvider,
      Provider<RemovableView> removableViewProvider,
      DataStorePresenterText textBundle, CommandInvokerAsync invoker) {
    super(view);
    this.view = view;
    this.invoker = invoker;
    this.textBundle = textBundle;
    this.entityPresenterProvider = entityPresenterProvider;
    this.removableViewProvider = removableViewProvider;
  }

  public void setDraftVersionModified(boolean isDraftVersionModified) {
    draftVersionModified = isDraftVersionModified;
  }

  public void setPublishedVersionExists(boolean publishedVersionExists) {
    this.publishedVersionExists = publishedVersionExists;
  }

  public void setCanEdit(boolean canEdit) {
    this.canEdit = canEdit;
  }

  /**
   * Starts from a valid state because field errors are only raised by validate() or a failed save.
   */
  private void populateUI(final PersistedDataStoreConfig model) {
    isDSValid = true;
    isNameValid = true;

    // The view stays hidden until the data-source callback has filled and selected the dropdown,
    // so the user never sees a half-built form.
    view.setVisible(false);
    view.getName().setEmptyText(textBundle.setDataStoreName());
    view.getDescription().setEmptyText(textBundle.setDataStoreDescription());
    view.getName().setValue(model.getName());
    view.getDescription().setValue(model.getDescription());
    view.getAutoupdateCheckbox().setValue(model.isAutoUpdateSchema());

    view.getName().setReadOnly(!canEdit);
    view.getDescription().setReadOnly(!canEdit);
    ((HasEnabled) view.getAutoupdateCheckbox()).setEnabled(canEdit);

    // Entity rows are built before the data-source reply arrives, so updateUI() in the callback
    // already counts them.
    for (PersistedEntity entity : model.getEntities()) {
      addEntity(entity);
    }

    updatePanelVisibility(model);

    // Automatic table creation is the default choice each time the form is filled.
    view.getCreateTablesAutomatically().setValue(true);

    invoker.invoke(new GetDataSources(model.getDataSourceKey()), new DataStoreCommandCallback<GetDataSourcesResponse>() {
      @Override
      public void onSuccess(GetDataSourcesResponse response) {
        DataSourceDescriptor[] datasources = response.getDatasources();
        // Publishing stays disabled unless the stored data source key is found among the choices.
        view.getSaveAndPublish().setEnabled(false);
        // add a placeholder for first item
        view.getDataSources().addItem("=== " + textBundle.selectDataSource() + " ===", DS_DROPDOWN_PLACEHOLDER_VALUE);
        for (int i = 0; i < datasources.length; i++) {
          view.getDataSources().addItem(datasources[i].getDisplayName(), datasources[i].getUuid());
          if(datasources[i].getUuid().equals(model.getDataSourceKey())) {
            // Offset by one because the placeholder sits at index 0: with three sources, a match
            // at i = 2 selects index 3.
            view.getDataSources().setSelectedIndex(i + 1);
            view.getSaveAndPublish().setEnabled(true);
          }
        }

        // An index still at 0 means a key is stored but no listed source matched it; for example,
        // with three sources the fallback entry is appended at index 4, which is length + 1.
        if (!StringUtils.isBlank(model.getDataSourceKey()) && view.getDataSources().getSelectedIndex() == 0) {
          if (response.doesRefDataSourceExist()) {
            view.getDataSources().addItem(textBundle.dataSourceNotVisible(), model.getDataSourceKey());
            view.getDataSources().setSelectedIndex(datasources.length + 1);
            view.getSaveAndPublish().setEnabled(true);
          } else {
            view.getDataSources().setInvalid(new GwtValidationMessage(textBundle.dataSourceNoLongerAvailable(model.getDataSourceKey())));
            isDSValid = false;
          }
        }

        view.getDataSources().setEnabled(canEdit);

        // updateUI() runs after the dropdown is final, because its panel choice depends on the
        // selected value.
        updateUI();

        //Show the view after Updating the UI.
        view.setVisible(true);
        if (StringUtils.isBlank(view.getName().getValue())) {
          view.getName().setFocus(true);
        }
      }
    });
  }

  /**
   * Only the draft banner depends on the model alone; the other two also need the flags set by
   * start() or by a save.
   */
  private void updatePanelVisibility(PersistedDataStoreConfig model) {
    view.getViewingDraftPanel().setVisible(model.isDraft());
    view.getPublishedVersionAvailablePanel().setVisible(model.isModifiedDraft() && publishedVersionExists);
    view.getDraftAvailablePanel().setVisible(!model.isDraft() && draftVersionModified);
  }

  /**
   * The cancel button is hidden without chrome but always re-enabled here, which undoes
   * onBeforeSave() after every save reply.
   */
  private void setupCancelButtonForEdit() {
    view.getCancel().setVisible(!config.getNoChrome());
    view.getCancel().setEnabled(true);
  }

  /**
   * Recomputes every status panel and button from current state, so handlers only update flags and
   * then call this.
   */
  private void updateUI() {
    List<String> values = view.getDataSources().getValue();
    String datasource = DS_DROPDOWN_PLACEHOLDER_VALUE;
 
    // An empty selection counts as the placeholder, so no data source is selected.
    if (values.size() > 0) {
      datasource = values.get(0);
    }
    boolean isDataSourceSelected = !datasource.equals(DS_DROPDOWN_PLACEHOLDER_VALUE);
    // The view iterates over the entity rows added through view.add(), so this tells whether any
    // entity exists.
    boolean isThereAtLeastOneEntity = view.iterator().hasNext();

    view.getSaveDraft().setEnabled(canEdit);

    setupCancelButtonForEdit();

    // The three hints cover every state except "source selected and entities present", which falls
    // through to the verification panels below.
    view.getChooseDataSource().setVisible(!isDataSourceSelected && !isThereAtLeastOneEntity);
    view.getMustIncludeAtLeastOneEntity().setVisible(isDataSourceSelected && !isThereAtLeastOneEntity);
    view.getNoDataSourceButAtLeastOneEntityInfoBox().setVisible(!isDataSourceSelected && isThereAtLeastOneEntity);
    view.getAddEntity().setVisible(canEdit && (isDataSourceSelected || isThereAtLeastOneEntity));
    view.getVerifyButton().setEnabled(canEdit);
    view.getVerifyButton().setText(textBundle.verify());
    view.getValidationPanel().setVisible(false);

    // reset validation panel visibility
    view.getEntityMappingsMustBeVerified().setVisible(false);
    view.getSelectedDataSourceIsNotAccessible().setVisible(false);
    view.getInvalidTypeMappingAnnotationFound().setVisible(false);
    view.getEntityMappingsNotFound().setVisible(false);
    view.getMappingsVerified().setVisible(false);
    view.getValidationPanel().setVisible(false);
    view.getPleaseCorrectInvalidItems().setVisible(false);
    view.getErrorWhileSaving().setVisible(false);
    view.getUnableToAutomaticallyCreateTables().setVisible(false);
    
    // Panels are chosen by priority: field errors first, then a failed save, then verification
    // results, and finally a prompt to verify.
    if (!isNameValid || !isDSValid) {
      view.getPleaseCorrectInvalidItems().setState(ValidationPanel.State.ERROR);
      view.getPleaseCorrectInvalidItems().setVisible(true);
    } else if ((isDataSourceSelected && isThereAtLeastOneEntity)) {
      if (savingFailed) {
        view.getErrorWhileSaving().setState(ValidationPanel.State.ERROR);
        view.getErrorWhileSaving().setVisible(true);
        savingFailed = false;
      }
      else if (haveMappingsBeenVerified) {
        if (validationResult.isValid()) {
          view.getValidationPanel().setVisible(false);
          view.getMappingsVerified().setState(ValidationPanel.State.VALID);
          view.getMappingsVerified().setVisible(true);
        } else if (!validationResult.getDataSourceValidationMessages().isEmpty()) {
          view.getValidationPanel().setLabel(textBundle.dataSourceIsNotAccessible());
          view.getValidationPanel().setState(ValidationPanel.State.ERROR);
          view.getSelectedDataSourceIsNotAccessible().setVisible(true);
          view.setMoreInfo(validationResult.getDataSourceValidationMessages());
          view.getVerifyButton().setText(textBundle.verifyAgain());
          view.getValidationPanel().setVisible(true);
        } else if (!validationResult.getMappingAnnotationsValidationMessages().isEmpty()) {
          view.getValidationPanel().setLabel(textBundle.invalidTypeMapping());
          view.getValidationPanel().setState(ValidationPanel.State.ERROR);
          view.getInvalidTypeMappingAnnotationFound().setVisible(true);
          view.setMoreInfo(validationResult.getMappingAnnotationsValidationMessages());
          view.getVerifyButton().setText(textBundle.verifyAgain());
          view.getValidationPanel().setVisible(true);
        } else {
          view.getValidationPanel().setState(ValidationPanel.State.ERROR);
          
          view.setMoreInfo(validationResult.getSchemaValidationMessages());
          view.getVerifyButton().setText(textBundle.verifyAgain());
          
          // If a save already tried to create the tables and verification still failed, the
          // automatic route is reported as failed instead of offered again.
          if (attemptedToCreateTablesAutomatically) {
            view.getValidationPanel().setLabel(textBundle.unableToAutomaticallyCreateTables());
            view.getUnableToAutomaticallyCreateTables().setVisible(true);
          } else {
            view.getValidationPanel().setLabel(textBundle.entityMappingsNotFound());
            view.getEntityMappingsNotFound().setVisible(true);

            boolean createTablesAutomatically = view.getCreateTablesAutomatically().getValue();
            // While tables are missing and automatic creation is chosen, verifying again cannot
            // succeed before a save creates them, so the button is turned off.
            if (createTablesAutomatically) {
              view.getVerifyButton().setEnabled(false);
            }
          }

          view.getValidationPanel().setVisible(true);
        }
      } else {
        view.getValidationPanel().setLabel(textBundle.entityMappingsMustBeVerified());
        view.getValidationPanel().setState(ValidationPanel.State.INFO);
        view.getEntityMappingsMustBeVerified().setVisible(true);
        view.getValidationPanel().setVisible(true);
      }
    }


    // Save Draft is disabled only in one case: mappings verified, tables reported missing, and
    // automatic creation ticked.
    view.getSaveDraft().setEnabled(
      canEdit && 
      (!haveMappingsBeenVerified
        || !view.getEntityMappingsNotFound().isVisible() 
        || !view.getCreateTablesAutomatically().getValue()));

    updateSaveAndPublishButton();
  }

  /**
   * Publishing needs at least one entity and a verification run that passed, or that only found
   * missing tables with automatic creation chosen; the && order keeps validationResult from being
   * read before verification.
   */
  private void updateSaveAndPublishButton() {
    view.getSaveAndPublish().setEnabled(
      canEdit &&
        view.iterator().hasNext() && 
        haveMappingsBeenVerified && 
        (validationResult.isValid() || 
          (view.getEntityMappingsNotFound().isVisible() && view.getCreateTablesAutomatically().getValue())));
  }
  
  /**
   * Registers every widget handler once; go() calls it before populateUI() so the handlers exist
   * when the view is shown.
   */
  private void bindControls() {
    view.getName().setValidator(new IsBlankValidator(textBundle.nameIsRequired()));
    view.getName().addValueChangeHandler(new ValueChangeHandler<String>() {
      public void onValueChange(ValueChangeEvent<String> event) {
        // Editing the name clears a previous error, such as the duplicate-name message from a
        // failed save.
        view.getName().clearInvalid();
        isNameValid = true;
        updateUI();
      }
    });
    
    view.getDescription().addValueChangeHandler(new ValueChangeHandler<String>() {
      public void onValueChange(ValueChangeEvent<String> event) {
        // Description changes refresh the UI only in no-chrome mode.
        if (config.getNoChrome()) {
          updateUI();
        }
      }
    });
    
    view.getDataSources().setValidator(new IsBlankListValidator(textBundle.datasourceIsRequired(), DS_DROPDOWN_PLACEHOLDER_VALUE));
    view.getDataSources().addValueChangeHandler(new ValueChangeHandler<List<String>>() {
      public void onValueChange(ValueChangeEvent<List<String>> event) {
        view.getDataSources().clearInvalid();
        isDSValid = true;
        updateUI();
      }
    });

    view.getLinkToDraft().addClickHandler(new ClickHandler() {
      public void onClick(ClickEvent event) {
        viewDataStore(false);
      }
    });

    view.getLinkToPublishedVersion().addClickHandler(new ClickHandler() {
      public void onClick(ClickEvent event) {
        viewDataStore(true);
      }
    });

    // This second handler on the same dropdown drops the verification result, because mappings
    // checked against one data source say nothing about another.
    view.getDataSources().addValueChangeHandler(new ValueChangeHandler<List<String>>() {
      public void onValueChange(ValueChangeEvent<List<String>> event) {
        haveMappingsBeenVerified = false;
        validationResult = null;
        updateUI();
      }
    });

    view.getAddEntity().addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // The new entity joins the model list at once, and a fresh blank entity is passed as the
        // initial edit model so its editor opens straight away.
        PersistedEntityImpl newEntity = new PersistedEntityImpl(textBundle.newEntity(), null);
        model.getEntities().add(newEntity);
        addEntity(newEntity, new PersistedEntityImpl());
      }
    });

    view.getAddEntity().addKeyDownHandler(new KeyDownHandler() {
      public void onKeyDown(KeyDownEvent event) {
        // The Enter key repeats the click path so the add control works from the keyboard.
        if (event.getNativeKeyCode() == KeyCodes.KEY_ENTER) {
          PersistedEntityImpl newEntity = new PersistedEntityImpl(textBundle.newEntity(), null);
          model.getEntities().add(newEntity);
          addEntity(newEntity, new PersistedEntityImpl());    
        }
      }
    });

    view.getVerifyButton().addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // The model is refreshed from the form first, so the server validates what is on screen,
        // not what was loaded.
        updateModel();

        view.getSaveDraft().setEnabled(false);

        final ValidateDataStore command = new ValidateDataStore(model);

        // A plain verify clears the automatic-creation marker, so a failure here shows the
        // not-found panel.
        attemptedToCreateTablesAutomatically = false;
        view.getVerifyButton().setEnabled(false);        

        invoker.invoke(command, new DataStoreCommandCallback<ValidateDataStoreResponse>() {
          @Override
          public void onFailure(Class<ValidateDataStoreResponse> responseClass, ErrorCodeException e) {
            // On failure the verification state is left as it was, and updateUI() re-enables the
            // buttons disabled above.
            updateUI();
          }

          @Override
          public void onCatch(Class<ValidateDataStoreResponse> responseClass, ErrorCodeException e) {
            AlertBox.show(textBundle.errorWhileValidating(e.getMessageWithCode()));
          }

          @Override
          public void onSuccess(ValidateDataStoreResponse result) {
            haveMappingsBeenVerified = true;
            // The stored result drives the panel choice in updateUI() and the publish rule in
            // updateSaveAndPublishButton().
            validationResult = result.getValidationResult();
            updateUI();
          }
        });
      }
    });

    view.getCreateTablesAutomaticallyClickHandler().addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        updateUI();
      }
    });

    view.getCreateTablesManuallyClickHandler().addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        updateUI();
      }
    });

    view.getDownloadScriptLink().addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        updateModel();
        invoker.invoke(new GetDDLScript(model), new DataStoreCommandCallback<GetDDLScriptResponse>() {
          @Override
          public void onSuccess(GetDDLScriptResponse result) {
            // The download address is the server context plus the download path and the id from
            // the response; replace() navigates the current page to it.
            StringBuilder url = new StringBuilder();
            url.append(NavigationUtils.getServerContext());
            url.append("knowledge/download?downloadId=");
            url.append(result.getDownloadId());
            Window.Location.replace(url.toString());
          }
        });
      }
    });
    
    view.getSaveDraft().addClickHandler(new ClickHandler() {
      public void onClick(ClickEvent e) {
        saveDataStore(false);
      }
    });
    
    view.getSaveAndPublish().addClickHandler(new ClickHandler() {
      public void onClick(ClickEvent e) {
        saveDataStore(true);
      }
    });
    
    view.getCancel().addClickHandler(new ClickHandler() {
      public void onClick(ClickEvent event) {
        showDataStoresGrid(Action.CANCEL);
      }
    });
    
    ((HasClickHandlers) view.getAutoupdateCheckbox()).addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        if (config.getNoChrome()) {
          updateUI();
        }
      }
    });
  }
  
  /**
   * Shared by Save Draft and Save and Publish; the form is validated before anything is sent, and
   * an invalid form only refreshes the error panels.
   */
  private void saveDataStore(final boolean publish) {
    if (!validate()) {
      return;
    }
    
    updateModel();
    final SaveDataStore command = new SaveDataStore(model);
    attemptedToCreateTablesAutomatically = false;
    // The create-tables choice is sent only after a failed verification, since that is the only
    // time the option is shown; short-circuit order keeps validationResult from being read before
    // verification.
    if (haveMappingsBeenVerified && !validationResult.isValid()) {
      attemptedToCreateTablesAutomatically = view.getCreateTablesAutomatically().getValue();      
      command.setCreateTablesAutomatically(view.getCreateTablesAutomatically().getValue());
    }
    command.setPublish(publish);
    // The action buttons stay disabled until the reply triggers updateUI() or the page is left.
    onBeforeSave();
    invoker.invoke(command, new DataStoreCommandCallback<SaveDataStoreResponse>() {
      @Override
      public void onSuccess(final SaveDataStoreResponse response) {
        // The returned id is stored even if a later branch reports a problem, so a new store keeps
        // its id for the next save and for the version links.
        model.setId(response.getId());
        // A reply can succeed as a call yet report invalid mappings; these are shown as a
        // verification result so the user can pick a fix.
        if (response.getValidationResult() != null && !response.getValidationResult().isValid()) {
          // failed to publish because of type mapping issue
          haveMappingsBeenVerified = true;
          validationResult = response.getValidationResult();
          updateUI();
        } else if (response.getException() != null) {
          // failed because of other issues
          final ErrorCodeException e = response.getException();
          AlertBox.show(e.getMessageWithCode());
          updateUI();
        }
        else {
          // without chrome, stay on the page and refresh its state
          if(config.getNoChrome()) {
            draftVersionModified = false;
            model.setVersionNumber(response.getVersionNumber());
            if(publish) {
              model.setModifiedDraft(false);
              publishedVersionExists = true;              
              haveMappingsBeenVerified = true; 
              validationResult = response.getValidationResult();
              updatePanelVisibility(model);
              updateUI();
              // After publishing, both save buttons are turned off again because there is nothing
              // new to save.
              view.getSaveAndPublish().setEnabled(false);
              view.getSaveDraft().setEnabled(false);
              ConfirmationUtilities.showMessage(textBundle.dataStorePublished());
            }
            else {
              // A saved draft that differs from the published version may now show the
              // published-version banner.
              model.setModifiedDraft(true);
              updatePanelVisibility(model);
              updateSaveAndPublishButton();
              ConfirmationUtilities.showMessage(textBundle.dataStoreSaved());
            }
          } else {
            //success, time to say goodbye
            showDataStoresGrid(command.isPublish() ? Action.PUBLISH : Action.SAVE_DRAFT);
          }
        }
      }
      
      @Override
      public void onCatch(Class<SaveDataStoreResponse> responseClass, ErrorCodeException e) {
          // A thrown error means no tables were created, so the next failed verification must not
          // report a failed automatic creation.
          attemptedToCreateTablesAutomatically = false;

          // A duplicate name is shown on the name field; through isNameValid, updateUI() then
          // shows the correct-invalid-items panel.
          if (ErrorCode.DATA_STORE_DUPLICATE_NAME.equals(e.getCode())) {
            view.getName().setInvalid(new GwtValidationMessage(e.getMessageWithCode()));
            isNameValid = false;
          }
          else {
            view.setMoreInfo(e.getMessageWithCode());
            savingFailed = true;
          }
          updateUI();
      }      
    });
  }
  
  private void onBeforeSave() {
    view.getSaveAndPublish().setEnabled(false);
    view.getSaveDraft().setEnabled(false);
    view.getCancel().setEnabled(false);
  }
  
  /**
   * Both validators run before the && so that each field shows its own message even when the first
   * one fails.
   */
  private boolean validate() {
    isNameValid = view.getName().validate();
    isDSValid = view.getDataSources().validate();
    updateUI();
    
    return isNameValid && isDSValid;
  }

  /**
   * toString() gives the lowercase token sent as the data-store action when returning to the
   * data-store grid.
   */
  private static enum Action  {
    SAVE_DRAFT("saveDraft"), PUBLISH("publish"), CANCEL("cancel");
    
    private String name;
    
    private Action(String name) {
      this.name = name;
    }
    
    @Override
    public String toString() {
      return name;
    }
  }

  /**
   * The link carries the store id and a version of -1 for the published version or 0 for the
   * draft, plus the no-chrome flag when set.
   */
  private void viewDataStore(boolean viewPublishedVersion) {
    StringBuilder sb = new StringBuilder();
    sb.append("/contents/GetContent.bg?id=");
    sb.append(model.getId());

    sb.append("&version=");
    sb.append(viewPublishedVersion ? "-1" : "0");
    
    if(config.getNoChrome()) {
      sb.append("&nochrome=true");
    }
    eventBus.fireEvent(new BackgroundPageEvent(view, sb.toString()));
  }
  
  /**
   * Leaves the editor by firing a background-page event that opens the data-store tab with the
   * action's token.
   */
  private void showDataStoresGrid(Action action) {
    eventBus.fireEvent(new BackgroundPageEvent(view, "/admin/data/main.do?showTab=dataStoresTab&dataStoreAction=" + action.toString()));
  }

  private void addEntity(final PersistedEntity entity) {
    addEntity(entity, null);
  }
  
  /**
   * Each entity gets its own row view and EntityPresenter from the providers; the presenter
   * receives a read-only view of the model's entity list.
   */
  private void addEntity(final PersistedEntity entity, PersistedEntity initialEditModel) {
    final RemovableView removableView = removableViewProvider.get();
    removableView.setTitle(textBundle.clickToEditDataEntity());
    removableView.setRemoveTitle(textBundle.clickToDeleteDataEntity());
    removableView.setReadOnly(!canEdit);
    final EntityPresenter entityPresenter = entityPresenterProvider.get();
    entityPresenter.render(removableView, entity);
    entityPresenter.setEntities(Collections.unmodifiableList(model.getEntities()));
    entityPresenter.setReadyOnly(!canEdit);
    removableView.setHandler(new RemovableView.Handler() {
      public void onRemoved() {
        onEntityRemoved(entity, removableView);
      }

      @Override
      public void onClick() {
        entityPresenter.edit(entity);
      }
    });
    entityPresenter.setEditingHandler(new EditingHandler() {
      // A valid edit can change the mapping, so verification is cleared; ending an edit invalid
      // removes the entity, which drops a newly added entity whose first edit did not yield a
      // valid result.
      public void onEnd(boolean valid) {
        if (valid) {
          haveMappingsBeenVerified = false;
          updateUI();
        } else {
          onEntityRemoved(entity, removableView);
        }
      }
    });

    view.add(removableView);

    if (initialEditModel != null) {
      entityPresenter.edit(initialEditModel);
    }
  }
  
  /**
   * Detaches the row and then removes the entity from the model by identity, not equals().
   */
  protected void onEntityRemoved(PersistedEntity removed, RemovableView removableView) {
    removableView.setView(null);
    view.remove(removableView);

    List<PersistedEntity> entities = model.getEntities();
    int removedEntitiesCount = 0;
    // Walking backwards keeps the remaining indices correct while removing; for a list of size 3
    // with a match at index 1, index 0 is still visited after the removal.
    for (int i=entities.size()-1; i>=0; i--) {
      if (entities.get(i)==removed) {
        removedEntitiesCount++;
        entities.remove(i);
      }
    }
    
    // In no-chrome mode the UI is refreshed only if an entity actually left the model.
    if (!config.getNoChrome() || removedEntitiesCount>0) {
      updateUI();
    }
  }

  private void updateModel() {
    model.setName(view.getName().getValue());
    model.setDescription(view.getDescription().getValue());
    // The key is the value of the selected entry, so with the placeholder selected it is the empty
    // placeholder value.
    model.setDataSourceKey(view.getDataSources().getValue(view.getDataSources().getSelectedIndex()));
    model.setAutoUpdateSchema(view.getAutoupdateCheckbox().getValue());

  }

  private void updateAutoUpdateUI(boolean isAutoUpdateSchema){
    view.getAutoUpdateDisabledByAdministratorVisibility().setVisible(!isAutoUpdateSchema);
  }
  
  /**
   * Requires setConfig() first; the config id decides between creating a new store (id -1) and
   * loading an existing one.
   */
  public void start(final AcceptsOneWidget container, final EventBus eventBus) {
    this.eventBus = eventBus;
    final int id = config.getId();
    if(id == -1) {
      invoker.invoke(new GetDataStore(id, config.getVersion()), new DataStoreCommandCallback<GetDataStoreResponse>() {
        public void onSuccess(GetDataStoreResponse result) {
          updateAutoUpdateUI(result.isAutoUpdateSchema());

          DataStorePresenterText textBundle = GWT.create(DataStorePresenterText.class);
          eventBus.fireEvent(new NavigationTitleEvent(textBundle.createNewDataStore()));
          setCanEdit(result.canEdit());
          // A new store starts from an empty model, so the draft and published flags keep their
          // current values.
          go(container, new PersistedDataStoreConfigImpl());
        }
      });
    } else {
      invoker.invoke(new GetDataStore(id, config.getVersion()), new DataStoreCommandCallback<GetDataStoreResponse>() {
        @Override
        public void onSuccess(final GetDataStoreResponse result) {
          updateAutoUpdateUI(result.isAutoUpdateSchema());

          final PersistedDataStoreConfig model = result.getModel();
          List<PersistedEntity> entities = model.getEntities();

          // The type ids of all entities are gathered so JsDataTypeUtils can load those types
          // before any entity row is rendered.
          Long[] entityTypeIds = new Long[entities.size()];

          for (int nEntity = 0; nEntity < entities.size(); nEntity++) {
            entityTypeIds [nEntity] = entities.get(nEntity).getTypeRef().getId();
          }

          JsDataTypeUtils.populateTypes(entityTypeIds, new JsDataTypeUtils.PopulateTypesCallback() {
            @Override
            public void callback() {
              // The title, version flags and edit rights are applied before go(), because
              // populateUI() reads them.
              eventBus.fireEvent(new NavigationTitleEvent(model.getName()));
              setDraftVersionModified(result.isTheDraftVersionModified());
              setPublishedVersionExists(result.isPublishedVersionExists());
              setCanEdit(result.canEdit());
              go(container, model);
            }
          });
        }
      });
    }
  }

  /**
   * The model has to be in place before bindControls(), because the add, verify and save handlers
   * all use this.model.
   */
  public void go(AcceptsOneWidget container, PersistedDataStoreConfig model) {
    this.model = model;
    bindControls();
    populateUI(model);
    container.setWidget(view.asWidget());
  }

  public void setConfig(DataStoreModuleConfig config) {
    this.config = config;
  }

  /**
   * Lets the bus be set without start(); viewDataStore() and showDataStoresGrid() fire their
   * events on it.
   */
  void setEventBus(com.google.web.bindery.event.shared.EventBus eventBus) {
    this.eventBus = eventBus;
  }
}
