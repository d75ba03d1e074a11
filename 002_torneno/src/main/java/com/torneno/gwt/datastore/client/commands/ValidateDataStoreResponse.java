package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.Response;

/**
 * Response wrapper for the ValidateDataStore that is returned by the server.
 */
public class ValidateDataStoreResponse implements Response {

    /**
     * Private no-arg constructor left for serialization frameworks; it leaves validationResult
     * null.
     */
    @SuppressWarnings("unused")
    private ValidateDataStoreResponse() {}

    /** Contains the validation result of the data store configuration */
    private DataStoreValidationResult validationResult;
    
    /**
     * The result is stored as given, so a null result gives a null from getValidationResult.
     */
    public ValidateDataStoreResponse(DataStoreValidationResult validationResult) {
        this.validationResult = validationResult;
    }

    public DataStoreValidationResult getValidationResult() {
        return validationResult;
    }

    public void setValidationResult(DataStoreValidationResult validationResult) {
        this.validationResult = validationResult;
    }

}
