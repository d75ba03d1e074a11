/*
 * Holds the outcome of checking a data store in three message strings: one for the data source,
 * one for the mapping annotations and one for the schema. The whole result counts as valid only
 * when all three are empty. It is carried back inside SaveDataStoreResponse and
 * ValidateDataStoreResponse, and implements Serializable so it can travel with them.
 */
package com.torneno.gwt.datastore.client.commands;

import java.io.Serializable;

public class DataStoreValidationResult implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * Each message field starts as an empty string, so a result made with the no-arg constructor
     * reports valid until a setter stores text.
     */
    private String dataSourceValidationMessages = "";
    
    private String mappingAnnotationsValidationMessages = "";
    
    private String schemaValidationMessages = "";

    public DataStoreValidationResult() {}
    
    public DataStoreValidationResult(String dataSourceValidationMessages, String mappingAnnotationsValidationMessages, String schemaValidationMessages) {
        super();
        this.dataSourceValidationMessages = dataSourceValidationMessages;
        this.mappingAnnotationsValidationMessages = mappingAnnotationsValidationMessages;
        this.schemaValidationMessages = schemaValidationMessages;
    }

    /**
     * Any non-empty field makes the result invalid; for example, a schema message of "missing
     * table" with the other two messages empty gives false.
     */
    public boolean isValid() {
        return this.dataSourceValidationMessages.isEmpty() && this.mappingAnnotationsValidationMessages.isEmpty() && this.schemaValidationMessages.isEmpty();
    }
    
    public String getDataSourceValidationMessages() {
        return dataSourceValidationMessages;
    }
    
    public void setDataSourceValidationMessages(String dataSourceValidationMessages) {
        this.dataSourceValidationMessages = dataSourceValidationMessages;
    }
    
    public String getMappingAnnotationsValidationMessages() {
        return mappingAnnotationsValidationMessages;
    }
    
    public void setMappingAnnotationsValidationMessages(String mappingAnnotationsValidationMessages) {
        this.mappingAnnotationsValidationMessages = mappingAnnotationsValidationMessages;
    }
    
    public String getSchemaValidationMessages() {
        return schemaValidationMessages;
    }
    
    public void setSchemaValidationMessages(String schemaValidationMessages) {
        this.schemaValidationMessages = schemaValidationMessages;
    }

    @Override
    public String toString() {
        return "DataStoreValidationResult[dataSourceValidationMessages=" + dataSourceValidationMessages + ", "
                + "mappingAnnotationsValidationMessages=" + mappingAnnotationsValidationMessages + ", "
                + "schemaValidationMessages=" + schemaValidationMessages + "]";
    }

}
