/*
 * Holds the result of closing a social task: the feed entry parsed from the server reply and the
 * comments-collapsed flag carried over from the command.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

public class CloseSocialTaskResponse implements Response {

	private TopEventEntry feedEntry;
	/**
	 * The handler copies this from CloseSocialTaskCommand rather than reading it from the reply.
	 */
	private boolean commentsCollapsed;
	

	@SuppressWarnings("unused")
	private CloseSocialTaskResponse() {
	}
	
	public CloseSocialTaskResponse(TopEventEntry feedEntry, boolean commentsCollapsed) {
		this.feedEntry = feedEntry;
		this.commentsCollapsed = commentsCollapsed;
	}

	public TopEventEntry getFeedEntry() {
		return feedEntry;
	}
	
	public boolean isCommentsCollapsed() {
		return commentsCollapsed;
	}

}
