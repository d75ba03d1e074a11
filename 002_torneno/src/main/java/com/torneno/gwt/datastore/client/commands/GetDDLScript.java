package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Command to get the DDL script generated from a data store configuration.
 */
public class GetDDLScript extends CommandSupport<GetDDLScript, GetDDLScriptResponse> {
    
    /** Static TYPE used to establish the event type. */
    public static final Type<CommandEventHandler<GetDDLScript>> TYPE = newType();
    
    /** Data store configuration to generate the DDL script for. */
    private PersistedDataStoreConfig dsc;
    
    /** Hidden no-arg constructor */
    @SuppressWarnings("unused")
    private GetDDLScript() { super(GetDDLScriptResponse.class); }
    
    /**
     * The configuration is held as given; the response class passed to super ties this command to
     * GetDDLScriptResponse.
     */
    public GetDDLScript(PersistedDataStoreConfig model) {
        super(GetDDLScriptResponse.class);
        this.dsc = model;
    }

    public PersistedDataStoreConfig getModel() {
        return dsc;
    }

    @Override
    public String toString() {
        return "GetDDLScript[dsc=" + dsc + "]";
    }
 
    /**
     * Returns the shared static TYPE, so every instance of this command is routed to the same
     * handlers.
     */
    @Override
    public GwtEvent.Type<CommandEventHandler<GetDDLScript>> getAssociatedType() { 
        return TYPE;
    }
    
}
