/*
 * Gives access to two handlers, one for record feed entries and one for UI.
 */
package com.torneno.gwt.tempo.client.commands;

public interface CommandEventHandlerFactory {
    GetRecordFeedEntryEventHandler getGetRecordFeedEntryEventHandler();
    
    GetUiEventHandler getGetUiEventHandler();
}
