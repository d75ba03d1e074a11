package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.Response;

/**
 * Returns a download Id for the DDL script generated from the data store configuration.
 */
public class GetDDLScriptResponse implements Response {
    
    /** Response message containing a download UUID. */
    private String downloadId;
    
    /**
     * Private no-arg constructor left for serialization frameworks; application code uses the
     * public one.
     */
    @SuppressWarnings("unused")
    private GetDDLScriptResponse() {}
    
    /**
     * The download id is stored as given, with no check for null or empty.
     */
    public GetDDLScriptResponse(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadId() {
        return downloadId;
    }
    
}
