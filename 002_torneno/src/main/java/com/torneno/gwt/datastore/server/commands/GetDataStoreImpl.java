/*
 * Loads one data store configuration for the editor, together with flags for its draft and
 * published state, the caller's edit permission and whether schemas update automatically. Drafts
 * and versions are read through a content-backed repository built from the caller's service
 * context.
 */
package com.torneno.gwt.datastore.server.commands;

import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.gwt.command.server.WebCommand;
import com.torneno.gwt.datastore.client.commands.GetDataStore;
import com.torneno.gwt.datastore.client.commands.GetDataStoreResponse;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suite.cfg.DeploymentConfiguration;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.content.DataStoreConfigRepositoryContentImpl;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDataStoreImpl implements WebCommand<GetDataStore, GetDataStoreResponse> {

  @Override
  public GetDataStoreResponse execute(GetDataStore command, HttpServletRequest request, HttpServletResponse response)
      throws TalsatraException {
    ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(request);
    ContentService contentService = ServiceLocator.getContentService(serviceContext);
    DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
    Long dscId = command.getId();

    PersistedDataStoreConfig dsc;
    boolean isTheDraftVersionModified = false;
    boolean publishedVersionExists = false;
    boolean canEdit = contentService.canEdit(dscId);

    // An id of -1 returns no configuration and leaves both version flags false; edit permission
    // and the schema setting are still reported.
    if (dscId == -1) {
      dsc = null;
    } else {
      Integer version = command.getVersion();

      DataStoreConfigRepository repository = new DataStoreConfigRepositoryContentImpl(contentService, dtmRepoProvider);
      // Version 0 loads the draft; a published version is taken to exist when the latest version
      // is not itself a draft.
      if (version == 0) {
        dsc = repository.getDraft(dscId);
        isTheDraftVersionModified = dsc.isModifiedDraft();
        publishedVersionExists = !repository.getVersion(dscId, PersistedDataStoreConfig.VERSION_NUMBER_LATEST)
            .isDraft();
      } else {
        // Any other version is loaded directly, yet the modified flag still comes from the draft,
        // so the editor learns of pending draft changes while viewing an older version; a
        // published version exists when the requested one is not a draft.
        dsc = repository.getVersion(dscId, version);
        isTheDraftVersionModified = repository.getDraft(dscId).isModifiedDraft();
        publishedVersionExists = !dsc.isDraft();
      }
    }

    DeploymentConfiguration deploymentConfiguration = ApplicationContextHolder
        .getBean(DeploymentConfiguration.class);
    // This comes from the deployment settings bean, not from the stored configuration.
    boolean autoUpdateSchema = deploymentConfiguration.isAutoUpdateSchemasEnabled();

    return new GetDataStoreResponse(dsc, isTheDraftVersionModified, publishedVersionExists,
        autoUpdateSchema, canEdit);
  }

  @Override
  public Class<GetDataStore> getCommandType() {
    return GetDataStore.class;
  }

}
