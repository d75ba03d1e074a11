/*
 * Returns to the client the non-primary data sources it may use, plus whether a reference data
 * source id exists. The list is read in the caller's own context, while the existence check runs
 * as administrator over every non-primary data source, so the check can find a data source that is
 * absent from the caller's list.
 */
package com.torneno.gwt.datastore.server.commands;

import com.torneno.gwt.command.server.WebCommand;
import com.torneno.gwt.datastore.client.commands.GetDataSources;
import com.torneno.gwt.datastore.client.commands.GetDataSourcesResponse;
import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.rdbms.datasource.DataSourceDescriptor;
import com.torneno.security.auth.SpringSecurityContextHelper;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.exceptions.TalsatraException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets a list of data sources.
 */
public class GetDataSourcesImpl implements WebCommand<GetDataSources, GetDataSourcesResponse> {

  @Override
  public GetDataSourcesResponse execute(GetDataSources command, HttpServletRequest request, HttpServletResponse response)
      throws TalsatraException {
    DataConfiguration config = ConfigurationFactory.getConfiguration(DataConfiguration.class);
    List<DataSourceDescriptor> dataSources = config.getNonPrimaryDataSourceDescriptors();
    List<DataSourceDescriptor> allDataSources = SpringSecurityContextHelper
        .runAsAdmin(() -> config.getNonPrimaryDataSourceDescriptors());

    String refDataSource = command.getRefDataSourceUuid();
    // A null reference id matches no descriptor, giving false.
    boolean refDsExists = allDataSources.stream().anyMatch(dsd -> dsd.getUuid().equals(refDataSource));

    return new GetDataSourcesResponse(dataSources.toArray(new DataSourceDescriptor[0]), refDsExists);
  }

  @Override
  public Class<GetDataSources> getCommandType() {
    return GetDataSources.class;
  }
}
