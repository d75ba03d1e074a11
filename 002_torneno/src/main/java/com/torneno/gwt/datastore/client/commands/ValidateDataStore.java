/*
 * Carries a data store configuration to be validated; passing ValidateDataStoreResponse.class to
 * the superclass ties the command to a reply that holds a DataStoreValidationResult.
 */
package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Command to validate a data store configuration.
 */
public class ValidateDataStore extends CommandSupport<ValidateDataStore, ValidateDataStoreResponse> {
    
    /** Static TYPE used to establish the event type. */
    public static final Type<CommandEventHandler<ValidateDataStore>> TYPE = newType();
    
    /** Data store configuration to validate. */
    private PersistedDataStoreConfig dsc;
    
    /** Hidden no-arg constructor */
    @SuppressWarnings("unused")
    private ValidateDataStore() { super(ValidateDataStoreResponse.class); }
    
    /**
     * The configuration is stored as given, without a copy or null check, and getModel returns
     * that same reference.
     */
    public ValidateDataStore(PersistedDataStoreConfig dsc) {
        super(ValidateDataStoreResponse.class);
        this.dsc = dsc;
    }

    public PersistedDataStoreConfig getModel() {
        return dsc;
    }

    @Override
    public String toString() {
        return "ValidateDataStore[dsc=" + dsc + "]";
    }
 
    /**
     * Returns the shared static TYPE created once by newType(), so every instance reports the same
     * event type.
     */
    @Override
    public GwtEvent.Type<CommandEventHandler<ValidateDataStore>> getAssociatedType() { 
        return TYPE;
    }
    
}
