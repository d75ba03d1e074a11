package com.torneno.type.external.config;

import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.type.external.ValidationResult;

/*
 * Stand-in for the platform's repository of data store configurations (backend API): a draft and
 * numbered published versions for each data store.
 */
public interface DataStoreConfigRepository {

    /** The draft (version PersistedDataStoreConfig.VERSION_NUMBER_DRAFT). */
    PersistedDataStoreConfig getDraft(Long id) throws TalsatraException;

    /**
     * A published version, the draft (VERSION_NUMBER_DRAFT) or the latest version
     * (VERSION_NUMBER_LATEST: the newest published one, or the draft when none is published).
     */
    PersistedDataStoreConfig getVersion(Long id, Integer versionNumber) throws TalsatraException;

    /** Stores a new data store as a draft; returns its id. */
    Long createDraft(PersistedDataStoreConfig config) throws TalsatraException;

    void updateDraft(PersistedDataStoreConfig config) throws TalsatraException;

    /**
     * Publishes the configuration as a new version, after creating its tables when asked to;
     * returns the version stored.
     *
     * @throws DataStoreConfigNotPublishableException when it does not validate
     */
    PersistedDataStoreConfig createVersion(PersistedDataStoreConfig config, boolean createTables)
        throws TalsatraException;

    ValidationResult validate(PersistedDataStoreConfig config) throws TalsatraException;
}
