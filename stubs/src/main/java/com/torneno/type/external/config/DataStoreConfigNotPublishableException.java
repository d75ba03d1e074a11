package com.torneno.type.external.config;

import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.type.external.ValidationResult;

/*
 * Stand-in for the platform's exception for a data store that cannot be published (backend API):
 * either its validation result or an error.
 */
@SuppressWarnings("serial")
public class DataStoreConfigNotPublishableException extends TalsatraException {

    private final PersistedDataStoreConfig dataStoreConfig;
    private final ValidationResult validationResult;

    /** The configuration does not validate. */
    public DataStoreConfigNotPublishableException(PersistedDataStoreConfig config, ValidationResult result,
        TalsatraErrorCode code) {
        super(code, "The data store " + config.getName() + " does not validate");
        this.dataStoreConfig = config;
        this.validationResult = result;
    }

    /** Publishing failed with an error. */
    public DataStoreConfigNotPublishableException(PersistedDataStoreConfig config, TalsatraException cause) {
        super(cause.getErrorCode(), cause.getMessage(), cause);
        this.dataStoreConfig = config;
        this.validationResult = null;
    }

    public PersistedDataStoreConfig getDataStoreConfig() {
        return dataStoreConfig;
    }

    public ValidationResult getValidationResult() {
        return validationResult;
    }
}
