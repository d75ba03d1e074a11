/*
 * Returns the feed entry whose deletion succeeded, as taken from DeleteEntryCommand.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

public class DeleteEntryResponse implements Response {

	private TopEventEntry feedEntry;

	/**
	 * This constructor leaves feedEntry null.
	 */
	public DeleteEntryResponse() {
	}

	public DeleteEntryResponse(TopEventEntry feedEntry) {
		this.feedEntry = feedEntry;
	}

	public TopEventEntry getFeedEntry() {
		return feedEntry;
	}
}
