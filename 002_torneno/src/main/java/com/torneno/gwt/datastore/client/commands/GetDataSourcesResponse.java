package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.rdbms.datasource.DataSourceDescriptor;

/**
 * Response wrapper for the GetDataSources that is returned by the server.
 */
public class GetDataSourcesResponse implements Response {

    /** Data sources */
    private DataSourceDescriptor[] datasources;

    /**
     * Set by the server to say whether the data source named by the command's reference UUID
     * exists.
     */
    private boolean refDataSourceExist;

    @SuppressWarnings("unused")
    private GetDataSourcesResponse() {}

    /**
     * The array is kept by reference, not copied, so later changes to it show through
     * getDatasources.
     */
    public GetDataSourcesResponse(DataSourceDescriptor[] datasources,
            boolean refDataSourceExist) {
        this.datasources = datasources;
        this.refDataSourceExist = refDataSourceExist;
    }

    /**
     * The available data sources
     */
    public DataSourceDescriptor[] getDatasources() {
        return datasources;
    }

    /**
     * Whether the referenced data source exists. Returns true if it exists and false otherwise.
     */
    public boolean doesRefDataSourceExist() {
        return refDataSourceExist;
    }

}
