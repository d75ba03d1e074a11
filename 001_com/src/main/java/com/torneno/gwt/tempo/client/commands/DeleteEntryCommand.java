/*
 * Requests the deletion of a feed entry. It holds the entry and the link whose href
 * DeleteEntryEventHandler sends a DELETE to. The handler returns the same entry in
 * DeleteEntryResponse, so the caller learns which entry was removed.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.google.gwt.event.shared.GwtEvent;

public class DeleteEntryCommand extends CommandSupport<DeleteEntryCommand, DeleteEntryResponse> {
	
	public static final GwtEvent.Type<CommandEventHandler<DeleteEntryCommand>> TYPE = newType();

	/**
	 * The handler uses only this link's href, as the target of the DELETE request.
	 */
	private Link delete;
	/**
	 * The entry is not sent to the server; it is handed back unchanged in the response.
	 */
	private TopEventEntry feedEntry;
	
	@SuppressWarnings("unused")
	private DeleteEntryCommand() {
		super(DeleteEntryResponse.class);
	}
	
	public DeleteEntryCommand(TopEventEntry feedEntry, Link delete) {
		super(DeleteEntryResponse.class);

		this.feedEntry = feedEntry;
		this.delete = delete;
	}

	public Link getDelete() {
		return delete;
	}
	
	public TopEventEntry getFeedEntry() {
		return feedEntry;
	}
	
	@Override
	public String toString() {
		return "DeleteEntryCommand [feedEntry=" + feedEntry + "] [url=" + delete + "]";
	}
    
    @Override
    public GwtEvent.Type<CommandEventHandler<DeleteEntryCommand>> getAssociatedType() {
        return TYPE;
    }

}
