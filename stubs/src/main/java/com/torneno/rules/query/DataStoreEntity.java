package com.torneno.rules.query;

import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedEntity;
import com.torneno.type.external.config.content.DataStoreConfigRepositoryContentImpl;
import com.torneno.type.model.DatatypeModelRepository.DatatypeModel;
import com.torneno.type.model.DatatypeModelRepositoryProvider;

/*
 * Part of the query rule stand-in: the data store entity a rule reads. Its id is
 * "<data store id>/<entity name>"; it names the entity in the data store's latest version.
 */
public class DataStoreEntity {

    private final PersistedDataStoreConfig dataStore;
    private final PersistedEntity entity;
    private final DatatypeModel type;

    private DataStoreEntity(PersistedDataStoreConfig dataStore, PersistedEntity entity, DatatypeModel type) {
        this.dataStore = dataStore;
        this.entity = entity;
        this.type = type;
    }

    /** The entity with this id, or null when it does not resolve to an entity of a record type. */
    public static DataStoreEntity find(String id, ContentService contentService,
        DatatypeModelRepositoryProvider dtmRepoProvider) {
        int slash = id == null ? -1 : id.indexOf('/');
        if (slash < 0) {
            return null;
        }
        DataStoreConfigRepository repository = new DataStoreConfigRepositoryContentImpl(contentService, dtmRepoProvider);
        try {
            PersistedDataStoreConfig dataStore = repository.getVersion(Long.valueOf(id.substring(0, slash)),
                PersistedDataStoreConfig.VERSION_NUMBER_LATEST);
            for (PersistedEntity e : dataStore.getEntities()) {
                if (e.getName().equals(id.substring(slash + 1)) && e.getTypeRef() != null) {
                    DatatypeModel type = dtmRepoProvider.get().getType(e.getTypeRef().getId());
                    return type == null || type.isSystem() ? null : new DataStoreEntity(dataStore, e, type);
                }
            }
        } catch (NumberFormatException | TalsatraException e) {
            return null;
        }
        return null;
    }

    public PersistedDataStoreConfig getDataStore() {
        return dataStore;
    }

    public PersistedEntity getEntity() {
        return entity;
    }

    public DatatypeModel getType() {
        return type;
    }
}
