/*
 * Carries back the event name of an external command; the name is fixed at construction.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;

public class ExternalCommandResponse implements Response {

	private final String eventName;

	public ExternalCommandResponse(final String eventName) {
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

}
