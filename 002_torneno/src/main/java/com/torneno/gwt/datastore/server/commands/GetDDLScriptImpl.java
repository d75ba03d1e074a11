/*
 * Builds an end-user DDL script for a data store configuration sent by the client and offers it as
 * a file download. execute generates the script, derives a file name, and wraps both in
 * DownloadProperties stored in the HTTP session under a download id. Only that id goes back in the
 * response. generateDdlScript obtains a data store validator from a Teneo factory to produce the
 * script and closes it afterwards.
 */
package com.torneno.gwt.datastore.server.commands;

import com.torneno.content.util.ContentUtils;
import com.torneno.gwt.command.server.WebCommand;
import com.torneno.gwt.datastore.client.commands.GetDDLScript;
import com.torneno.gwt.datastore.client.commands.GetDDLScriptResponse;
import com.torneno.km.beans.DownloadObject;
import com.torneno.km.beans.DownloadProperties;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.type.external.DataStoreFactory;
import com.torneno.type.external.DataStoreValidator;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.teneoimpl.TeneoDataStoreFactory;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class GetDDLScriptImpl implements WebCommand<GetDDLScript, GetDDLScriptResponse> {
  private static final Logger LOG = Logger.getLogger(GetDDLScriptImpl.class);
  /**
   * Charset name the download stream uses to turn the script into bytes.
   */
  static final String ENCODING = "UTF-8";

  @Override
  public GetDDLScriptResponse execute(GetDDLScript command, HttpServletRequest request, HttpServletResponse response)
      throws TalsatraException {
    ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(request);
    PersistedDataStoreConfig dataStoreConfig = command.getModel();
    String ddlScript = generateDdlScript(dataStoreConfig, serviceContext);
    String fileName = getDdlScriptFileName(dataStoreConfig);
    String fileExtension = ".sql";
    DownloadProperties downloadProperties = new DownloadProperties();
    // The lambda returns a new stream over the captured script on each call, so the document can
    // be read more than once; the intersection cast makes it Serializable, as it is kept as a
    // session attribute.
    downloadProperties.setDocument((DownloadObject & Serializable) () -> {
      return new ByteArrayInputStream(ddlScript.getBytes(ENCODING));
    });
    downloadProperties.setFileName(fileName + fileExtension);
    downloadProperties.setInline(false);
    // This is the UTF-8 byte count, matching the stream length even when the script has
    // multi-byte characters.
    downloadProperties.setSize(ddlScript.getBytes(StandardCharsets.UTF_8).length);
    String downloadId = downloadProperties.getDownloadId();
    // The session holds the properties keyed by their own id, and the client gets only that id.
    request.getSession().setAttribute(downloadId, downloadProperties);
    return new GetDDLScriptResponse(downloadId);
  }

  private String generateDdlScript(PersistedDataStoreConfig dataStoreConfig, ServiceContext serviceContext)
      throws TalsatraException {
    // Generation needs both a data source key and at least one entity; with either missing the
    // method returns an empty string and the download is a zero-byte file.
    boolean shouldGenerateDdlScript = !StringUtils.isEmpty(dataStoreConfig.getDataSourceKey())
        // DataSourceKey needs to be set
        && !CollectionUtils.isEmpty(dataStoreConfig.getEntities());
    if (shouldGenerateDdlScript) {
      DataStoreValidator dataStoreValidator = null;
      try {
        DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
        DataStoreFactory dataStoreFactory = new TeneoDataStoreFactory(dtmRepoProvider.get());
        dataStoreValidator = dataStoreFactory.getDataStoreValidator(dataStoreConfig);
        // Passes the identity of the calling user, taken from the service context.
        return dataStoreValidator.getEndUserDdlScript(serviceContext.getIdentity().getIdentity());
      } finally {
        // Closing errors are logged and swallowed, so they neither replace the returned script nor
        // hide an exception thrown while generating it.
        try {
          if (dataStoreValidator != null) {
            dataStoreValidator.close();
          }
        } catch (Exception e) {
          LOG.error("Error closing data store validator: " + dataStoreValidator, e);
        }
      }
    }
    return "";
  }

  /**
   * Example: a config named "Orders" gives "Orders DDL", which execute ends with ".sql"; a null
   * name, or one left blank once invalid file-name characters are removed, gives "DDL Script".
   */
  private String getDdlScriptFileName(PersistedDataStoreConfig dataStoreConfig) {
    String fileName = dataStoreConfig.getName() == null ? "" : dataStoreConfig.getName();
    fileName = ContentUtils.removeAllInvalidFileNameCharacters(fileName);
    if (StringUtils.isBlank(fileName)) {
      fileName = "DDL Script";
    } else {
      fileName = fileName + " DDL";
    }
    return fileName;
  }

  @Override
  public Class<GetDDLScript> getCommandType() {
    return GetDDLScript.class;
  }
}
