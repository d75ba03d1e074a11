/*
 * Requests the applications, and their actions, available at a link. GetActionsEventHandler sends
 * a GET to the link's href and parses the returned JSON array into a GetActionsResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.google.gwt.event.shared.GwtEvent;

public class GetActionsCommand extends CommandSupport<GetActionsCommand, GetActionsResponse> {
	
	public static final GwtEvent.Type<CommandEventHandler<GetActionsCommand>> TYPE = newType();

	private Link availableActionsLink;
	
	public GetActionsCommand(Link availableActionsLink) {
		super(GetActionsResponse.class);
		this.availableActionsLink = availableActionsLink;
	}

	/**
	 * The href is read from the link on each call, so a command built with a null link fails here.
	 */
	public String getHref() {
		return availableActionsLink.getHref();
	}
	
	@Override
	public GwtEvent.Type<CommandEventHandler<GetActionsCommand>> getAssociatedType() {
        return TYPE;
    }
}
