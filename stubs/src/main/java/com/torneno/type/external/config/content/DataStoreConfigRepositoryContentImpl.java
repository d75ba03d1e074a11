package com.torneno.type.external.config.content;

import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.type.external.DataStoreFactory;
import com.torneno.type.external.DataStoreValidator;
import com.torneno.type.external.ValidationResult;
import com.torneno.type.external.config.DataStoreConfigNotPublishableException;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedDataStoreConfigImpl;
import com.torneno.type.external.config.PersistedEntity;
import com.torneno.type.external.config.PersistedEntityImpl;
import com.torneno.type.external.teneoimpl.TeneoDataStoreFactory;
import com.torneno.type.model.DatatypeModelRepositoryProvider;

/*
 * Stand-in for the platform's data store configuration repository on the content store: each data
 * store is a content object (kind "dataStore") holding copies of its draft and published versions.
 * Data store names are unique, ignoring case.
 */
public class DataStoreConfigRepositoryContentImpl implements DataStoreConfigRepository {

    public static final String KIND = "dataStore";

    private final ContentService contentService;
    private final DataStoreFactory dataStoreFactory;

    public DataStoreConfigRepositoryContentImpl(ContentService contentService,
        DatatypeModelRepositoryProvider dtmRepoProvider) {
        this.contentService = contentService;
        this.dataStoreFactory = new TeneoDataStoreFactory(dtmRepoProvider.get());
    }

    @Override
    public PersistedDataStoreConfig getDraft(Long id) throws TalsatraException {
        return copy((PersistedDataStoreConfig) content(id).getDraft(), PersistedDataStoreConfig.VERSION_NUMBER_DRAFT);
    }

    @Override
    public PersistedDataStoreConfig getVersion(Long id, Integer versionNumber) throws TalsatraException {
        Content content = content(id);
        int published = content.getVersions().size();
        if (PersistedDataStoreConfig.VERSION_NUMBER_DRAFT.equals(versionNumber)
            || (PersistedDataStoreConfig.VERSION_NUMBER_LATEST.equals(versionNumber) && published == 0)) {
            return getDraft(id);
        }
        int n = PersistedDataStoreConfig.VERSION_NUMBER_LATEST.equals(versionNumber) ? published : versionNumber;
        if (n < 1 || n > published) {
            throw new TalsatraException(ErrorCode.GENERIC_ERROR, "The data store " + id + " has no version " + n);
        }
        return copy((PersistedDataStoreConfig) content.getVersions().get(n - 1), n);
    }

    @Override
    public Long createDraft(PersistedDataStoreConfig config) throws TalsatraException {
        checkNameIsFree(config.getName(), null);
        Content content = contentService.createContent(KIND, config.getName(), null);
        config.setId(content.getId());
        saveDraft(content, config);
        return content.getId();
    }

    @Override
    public void updateDraft(PersistedDataStoreConfig config) throws TalsatraException {
        Content content = content(config.getId());
        checkNameIsFree(config.getName(), content.getId());
        content.setName(config.getName());
        saveDraft(content, config);
    }

    @Override
    public PersistedDataStoreConfig createVersion(PersistedDataStoreConfig config, boolean createTables)
        throws TalsatraException {
        if (config.getId() == null) {
            createDraft(config);
        } else {
            updateDraft(config);
        }
        DataStoreValidator validator = dataStoreFactory.getDataStoreValidator(config);
        try {
            ValidationResult result = validator.validate();
            boolean onlyTablesMissing = result.getDataSourceMessages().isEmpty()
                && result.getMappingMessages().isEmpty() && !result.getSchemaMessages().isEmpty();
            if (onlyTablesMissing && createTables) {
                try {
                    validator.updateSchema();
                } catch (TalsatraException e) {
                    throw new DataStoreConfigNotPublishableException(config, e);
                }
                result = validator.validate();
            }
            if (!result.isValid()) {
                throw new DataStoreConfigNotPublishableException(config, result, ErrorCode.GENERIC_ERROR);
            }
        } finally {
            validator.close();
        }
        Content content = content(config.getId());
        int versionNumber = content.getVersions().size() + 1;
        content.getVersions().add(copy(config, versionNumber));
        PersistedDataStoreConfig draft = copy(config, PersistedDataStoreConfig.VERSION_NUMBER_DRAFT);
        draft.setModifiedDraft(false);
        content.setDraft(draft);
        return getVersion(config.getId(), versionNumber);
    }

    @Override
    public ValidationResult validate(PersistedDataStoreConfig config) {
        DataStoreValidator validator = dataStoreFactory.getDataStoreValidator(config);
        try {
            return validator.validate();
        } finally {
            validator.close();
        }
    }

    private void saveDraft(Content content, PersistedDataStoreConfig config) {
        PersistedDataStoreConfig draft = copy(config, PersistedDataStoreConfig.VERSION_NUMBER_DRAFT);
        draft.setModifiedDraft(true);
        content.setDraft(draft);
    }

    private void checkNameIsFree(String name, Long id) throws TalsatraException {
        Content other = contentService.findByName(KIND, name);
        if (other != null && !other.getId().equals(id)) {
            throw new TalsatraException(ErrorCode.DATA_STORE_DUPLICATE_NAME,
                "A data store named " + name + " already exists.");
        }
    }

    private Content content(Long id) throws TalsatraException {
        Content content = contentService.getContent(id);
        if (content == null || !KIND.equals(content.getKind())) {
            throw new TalsatraException(ErrorCode.GENERIC_ERROR, "There is no data store " + id);
        }
        return content;
    }

    /** A copy with this version number that shares nothing mutable with the original. */
    private static PersistedDataStoreConfig copy(PersistedDataStoreConfig src, Integer versionNumber) {
        PersistedDataStoreConfig c = new PersistedDataStoreConfigImpl();
        c.setId(src.getId());
        c.setVersionNumber(versionNumber);
        c.setModifiedDraft(src.isModifiedDraft());
        c.setName(src.getName());
        c.setDescription(src.getDescription());
        c.setDataSourceKey(src.getDataSourceKey());
        c.setAutoUpdateSchema(src.isAutoUpdateSchema());
        for (PersistedEntity e : src.getEntities()) {
            c.getEntities().add(new PersistedEntityImpl(e.getName(), e.getTypeRef()));
        }
        return c;
    }
}
