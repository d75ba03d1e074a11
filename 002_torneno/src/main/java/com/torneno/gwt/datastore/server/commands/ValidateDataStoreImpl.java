/*
 * Checks a data store configuration from the client without saving it and returns the outcome as
 * localized messages. execute runs the repository's validate on the submitted model. The static
 * getValidationResult turns the result into the client-side form and is also used by the save
 * command when publishing is refused.
 */
package com.torneno.gwt.datastore.server.commands;

import com.torneno.common.LocaleUtils;
import com.torneno.gwt.command.server.WebCommand;
import com.torneno.gwt.datastore.client.commands.DataStoreValidationResult;
import com.torneno.gwt.datastore.client.commands.ValidateDataStore;
import com.torneno.gwt.datastore.client.commands.ValidateDataStoreResponse;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.type.external.ValidationResult;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.content.DataStoreConfigRepositoryContentImpl;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Validates a DataStoreConfig content object. Performs certain validations.
 */
public class ValidateDataStoreImpl implements WebCommand<ValidateDataStore, ValidateDataStoreResponse> {

  @Override
  public ValidateDataStoreResponse execute(ValidateDataStore command, HttpServletRequest request, HttpServletResponse response)
      throws TalsatraException {
    ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(request);
    Locale currentLocale = LocaleUtils.getCurrentLocale(request);

    PersistedDataStoreConfig dsc = command.getModel();
    ContentService contentService = ServiceLocator.getContentService(serviceContext);
    DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
    // The repository is built per request from the caller's service context, as in the save
    // command.
    DataStoreConfigRepository repository = new DataStoreConfigRepositoryContentImpl(contentService, dtmRepoProvider);
    ValidationResult vr = repository.validate(dsc);
    DataStoreValidationResult dsvr = getValidationResult(vr, currentLocale);
    return new ValidateDataStoreResponse(dsvr);
  }

  public static DataStoreValidationResult getValidationResult(ValidationResult vr, Locale locale) {
    // The array must have at least three entries, because the first three are passed in order to
    // the result; a shorter array throws ArrayIndexOutOfBoundsException.
    String[] localizedMessages = vr.getLocalizedMessages(locale, true);
    return new DataStoreValidationResult(localizedMessages[0], localizedMessages[1], localizedMessages[2]);
  }

  @Override
  public Class<ValidateDataStore> getCommandType() {
    return ValidateDataStore.class;
  }
}
