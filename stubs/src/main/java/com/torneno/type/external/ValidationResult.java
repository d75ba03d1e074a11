package com.torneno.type.external;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 * Stand-in for the platform's data store validation result (backend API): the messages of the three
 * checks, data source, type mapping and schema; a check with no message passed.
 */
public class ValidationResult {

    private final List<String> dataSourceMessages = new ArrayList<String>();
    private final List<String> mappingMessages = new ArrayList<String>();
    private final List<String> schemaMessages = new ArrayList<String>();

    public List<String> getDataSourceMessages() {
        return dataSourceMessages;
    }

    public List<String> getMappingMessages() {
        return mappingMessages;
    }

    public List<String> getSchemaMessages() {
        return schemaMessages;
    }

    public boolean isValid() {
        return dataSourceMessages.isEmpty() && mappingMessages.isEmpty() && schemaMessages.isEmpty();
    }

    /**
     * The data source, mapping and schema messages, each check's messages on one line each, "" for
     * a check that passed. The stand-in's messages are in English and always complete, whatever
     * the locale and the flag.
     */
    public String[] getLocalizedMessages(Locale locale, boolean complete) {
        return new String[] {String.join("\n", dataSourceMessages), String.join("\n", mappingMessages),
            String.join("\n", schemaMessages)};
    }
}
