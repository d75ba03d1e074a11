package com.torneno.type.external;

import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.model.DatatypeModelRepository;

/*
 * Stand-in for the platform's data store factory (backend API).
 */
public interface DataStoreFactory {

    /** A validator of this configuration against its data source; close it after use. */
    DataStoreValidator getDataStoreValidator(PersistedDataStoreConfig config);

    /** The data types the data stores map. */
    DatatypeModelRepository getDatatypeModelRepository();
}
