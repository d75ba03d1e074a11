/*
 * Carries the server's reply to a save of a data store: the id and version number, plus either a
 * validation result or an error code exception, depending on which constructor built it. Each
 * constructor fills only the values it takes, so anything it omits keeps its field default.
 */
package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.Response;

/**
 * Response wrapper for the SaveDataStore that is returned by the server.
 */
public class SaveDataStoreResponse implements Response {

    /** Id for the data store. */
    private Long id = null;
        
    /** Version number for the data store. */
    private Integer versionNumber = null;
    
    /** The result of validating the data store */
    private DataStoreValidationResult validationResult = new DataStoreValidationResult();
    
    /**
     * Stays null unless the three-argument constructor taking an ErrorCodeException is used.
     */
    private ErrorCodeException exception = null;

    @SuppressWarnings("unused")
    private SaveDataStoreResponse() {}
    
    /**
     * Leaves validationResult as a fresh empty DataStoreValidationResult, whose isValid() returns
     * true, and leaves exception as null.
     */
    public SaveDataStoreResponse(final Long id, final Integer versionNumber) {
        this.id = id;
        this.versionNumber = versionNumber;
    }
    
    public SaveDataStoreResponse(final Long id, final Integer versionNumber, final DataStoreValidationResult validationResult) {
        this.id = id;
        this.versionNumber = versionNumber;
        this.validationResult = validationResult;
    }
    
    /**
     * Sets the exception while validationResult stays the empty default, so a caller sees a valid
     * result and must check getException() separately.
     */
    public SaveDataStoreResponse(final Long id, final Integer versionNumber, final ErrorCodeException exception) {
        this.id = id;
        this.versionNumber = versionNumber;
        this.exception = exception;
    }
    
    public Long getId() {
        return id;
    }
       
    public Integer getVersionNumber() {
        return versionNumber;
    }
       
    public DataStoreValidationResult getValidationResult() {
        return validationResult;
    }
       
    public ErrorCodeException getException() {
        return exception;
    }


    @Override
    public String toString() {
        StringBuilder toStringBuilder = new StringBuilder(SaveDataStoreResponse.class
                .getSimpleName()).append("[");
        toStringBuilder.append("id=").append(id);
        toStringBuilder.append(", validationResult=").append(validationResult);
        toStringBuilder.append(", exception=").append(exception);
        toStringBuilder.append("]");
        return toStringBuilder.toString();
    }
}
