package com.torneno.type.external.teneoimpl;

import com.torneno.type.external.DataStoreFactory;
import com.torneno.type.external.DataStoreValidator;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.model.DatatypeModelRepository;

/*
 * Stand-in for the platform's data store factory (the platform maps record types with an ORM; the
 * stand-in maps each entity onto one table of a PostgreSQL data source over plain JDBC).
 */
public class TeneoDataStoreFactory implements DataStoreFactory {

    private final DatatypeModelRepository repository;

    public TeneoDataStoreFactory(DatatypeModelRepository repository) {
        this.repository = repository;
    }

    @Override
    public DataStoreValidator getDataStoreValidator(PersistedDataStoreConfig config) {
        return new JdbcDataStoreValidator(config, repository);
    }

    @Override
    public DatatypeModelRepository getDatatypeModelRepository() {
        return repository;
    }
}
