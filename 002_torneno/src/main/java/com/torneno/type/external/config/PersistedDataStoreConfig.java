package com.torneno.type.external.config;

import java.util.List;

/**
 * A data store configuration: a data source and the entities mapped onto its tables, kept as a
 * draft and as published versions.
 */
public interface PersistedDataStoreConfig {

    /** Version number of the latest version: the published one if any, else the draft. */
    Integer VERSION_NUMBER_LATEST = -1;

    /** Version number of the draft. */
    Integer VERSION_NUMBER_DRAFT = 0;

    Long getId();

    void setId(Long id);

    Integer getVersionNumber();

    /**
     * The number decides isDraft: only VERSION_NUMBER_DRAFT marks the draft, and
     * VERSION_NUMBER_LATEST is never the number of the draft.
     */
    void setVersionNumber(Integer versionNumber);

    /**
     * True when this is the draft version.
     */
    boolean isDraft();

    /**
     * True when the draft holds changes that are not published.
     */
    boolean isModifiedDraft();

    void setModifiedDraft(boolean modifiedDraft);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    String getDataSourceKey();

    /**
     * Key of the data source whose tables the entities are mapped onto.
     */
    void setDataSourceKey(String dataSourceKey);

    boolean isAutoUpdateSchema();

    void setAutoUpdateSchema(boolean autoUpdateSchema);

    /**
     * The entities of the store; the list is changed in place.
     */
    List<PersistedEntity> getEntities();
}
