/*
 * A field-backed implementation of the data store configuration interface in which everything is
 * set through setters. isDraft is the only derived value, and the entity list is held and returned
 * directly rather than copied.
 */
package com.torneno.type.external.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data store configuration sent over GWT-RPC; a new instance has no id, no version and no
 * entities.
 */
public class PersistedDataStoreConfigImpl implements PersistedDataStoreConfig, Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer versionNumber;
    /**
     * Set only through setModifiedDraft; nothing here derives it from the version number or the
     * entities, so a non-draft instance can still carry true.
     */
    private boolean modifiedDraft;
    private String name;
    private String description;
    private String dataSourceKey;
    private boolean autoUpdateSchema;
    /**
     * Created empty and never replaced, so getEntities never returns null. Every caller gets this
     * same list, and changes made through it change the configuration.
     */
    private ArrayList<PersistedEntity> entities = new ArrayList<PersistedEntity>();

    public PersistedDataStoreConfigImpl() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Integer getVersionNumber() {
        return versionNumber;
    }

    @Override
    public void setVersionNumber(Integer versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public boolean isDraft() {
        // Calling equals on the constant keeps a null version safe. A new instance, whose version
        // is null, and the latest marker -1 both give false; only 0 gives true.
        return VERSION_NUMBER_DRAFT.equals(versionNumber);
    }

    @Override
    public boolean isModifiedDraft() {
        return modifiedDraft;
    }

    @Override
    public void setModifiedDraft(boolean modifiedDraft) {
        this.modifiedDraft = modifiedDraft;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDataSourceKey() {
        return dataSourceKey;
    }

    @Override
    public void setDataSourceKey(String dataSourceKey) {
        this.dataSourceKey = dataSourceKey;
    }

    @Override
    public boolean isAutoUpdateSchema() {
        return autoUpdateSchema;
    }

    @Override
    public void setAutoUpdateSchema(boolean autoUpdateSchema) {
        this.autoUpdateSchema = autoUpdateSchema;
    }

    @Override
    public List<PersistedEntity> getEntities() {
        return entities;
    }
}
