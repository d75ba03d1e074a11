package com.torneno.rdbms.datasource;

import java.io.Serializable;

/**
 * A data source a data store can be mapped onto, as listed to the designer: its key and the name
 * shown; sent over GWT-RPC.
 */
public class DataSourceDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key a data source is picked by; displayName is only shown.
     */
    private String uuid;
    private String displayName;

    /**
     * GWT-RPC needs a no-argument constructor to rebuild the object.
     */
    public DataSourceDescriptor() {
    }

    public DataSourceDescriptor(String uuid, String displayName) {
        this.uuid = uuid;
        this.displayName = displayName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDisplayName() {
        return displayName;
    }
}
