package com.torneno.type.external;

import com.torneno.suiteapi.common.exceptions.TalsatraException;

/*
 * Stand-in for the platform's data store validator (backend API): checks a data store
 * configuration against its data source and makes the DDL of its tables.
 */
public interface DataStoreValidator {

    /** The CREATE TABLE script of all entities, for a user to run by hand. */
    String getEndUserDdlScript(String user) throws TalsatraException;

    /** Checks the data source, the type mapping and the tables. */
    ValidationResult validate();

    /**
     * Creates the tables that do not exist and, when the configuration updates its schema
     * automatically, adds the columns that are missing.
     */
    void updateSchema() throws TalsatraException;

    void close();
}
