/*
 * Stores a data store configuration sent by the client, either as a draft or as a new published
 * version. Drafts are created or updated with no validation in this class. When the repository
 * refuses to publish, the refusal comes back inside the response instead of as a thrown exception,
 * carrying either localized validation messages or a localized error code.
 */
package com.torneno.gwt.datastore.server.commands;

import com.torneno.common.LocaleUtils;
import com.torneno.exceptions.TalsatraErrorBuilder;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.server.WebCommandSupport;
import com.torneno.gwt.datastore.client.commands.DataStoreValidationResult;
import com.torneno.gwt.datastore.client.commands.SaveDataStore;
import com.torneno.gwt.datastore.client.commands.SaveDataStoreResponse;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.type.external.ValidationResult;
import com.torneno.type.external.config.DataStoreConfigNotPublishableException;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.content.DataStoreConfigRepositoryContentImpl;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves a DataStoreConfig content object. Performs certain validations.
 */
public class SaveDataStoreImpl extends WebCommandSupport<SaveDataStore, SaveDataStoreResponse> {

  public SaveDataStoreImpl() {
    super(SaveDataStore.class);
  }

  @Override
  public SaveDataStoreResponse execute(SaveDataStore command, HttpServletRequest request, HttpServletResponse response)
      throws TalsatraException {
    ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(request);
    Locale currentLocale = LocaleUtils.getCurrentLocale(request);

    PersistedDataStoreConfig dsc = command.getModel();
    ContentService contentService = ServiceLocator.getContentService(serviceContext);
    DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
    DataStoreConfigRepository repository = getRepository(contentService, dtmRepoProvider);

    if (!command.isPublish()) {
      Long id = dsc.getId();
      // A null id marks a configuration never saved; createDraft supplies the id that is sent back
      // to the client.
      if (id == null) {
        id = repository.createDraft(dsc);
      } else {
        repository.updateDraft(dsc);
      }

      // Draft saves always report the draft version number.
      return new SaveDataStoreResponse(id, PersistedDataStoreConfig.VERSION_NUMBER_DRAFT);
    } else {
      try {
        // The client's choice about creating tables automatically is passed to createVersion; the
        // returned object supplies the new id and version number.
        dsc = repository.createVersion(dsc, command.isCreateTablesAutomatically());
        return new SaveDataStoreResponse(dsc.getId(), dsc.getVersionNumber());
      } catch (DataStoreConfigNotPublishableException e) {
        // The id comes from the configuration carried by the exception, while the version number
        // is still that of the submitted model, since dsc was not reassigned when createVersion
        // threw.
        Long id = e.getDataStoreConfig().getId();
        Integer versionNumber = dsc.getVersionNumber();
        ValidationResult vr = e.getValidationResult();
        // Validation failures reuse the same localized conversion as the validate command; any
        // other refusal is wrapped as an error code plus a message built for the current locale.
        if (vr != null) {
          DataStoreValidationResult dsvr = ValidateDataStoreImpl.getValidationResult(vr, currentLocale);
          return new SaveDataStoreResponse(id, versionNumber, dsvr);
        } else {
          ErrorCodeException ece = new ErrorCodeException(
              e.getErrorCode(), TalsatraErrorBuilder.fromThrowable(currentLocale, e));
          return new SaveDataStoreResponse(id, versionNumber, ece);
        }
      }
    }
  }

  /**
   * Overridable getter.
   */
  protected DataStoreConfigRepository getRepository(ContentService contentService,
      DatatypeModelRepositoryProvider dtmRepoProvider) {
    // execute calls this once per request, so each save uses its own repository built from that
    // request's content service.
    return new DataStoreConfigRepositoryContentImpl(contentService, dtmRepoProvider);
  }
}
