/*
 * Sends an HTTP DELETE to the command's delete link and builds a DeleteEntryResponse carrying the
 * entry from the command. The override of shouldCreateResponse accepts only status 204, and
 * createCommandResponse never reads the reply body.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class DeleteEntryEventHandler extends RequestBuilderCommandEventHandler<DeleteEntryCommand, DeleteEntryResponse> {

	@Inject
    public DeleteEntryEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
		super(eventBus, securityProvider, localeName, DeleteEntryCommand.class);
	}
	
	@Override
	protected boolean shouldCreateResponse(Response response) {
		// Only 204 No Content passes; a 200 reply with a body, for example, returns false here.
		return response.getStatusCode() == 204;
	}

    @Override
    protected RequestBuilder getRequestBuilder(final DeleteEntryCommand command) {
        RequestBuilder builder = newRequest(RequestBuilder.DELETE, URL.encode(command.getDelete().getHref()));

        return builder;
    }
	
	@Override
	protected DeleteEntryResponse createCommandResponse(DeleteEntryCommand command,	Response response) {
		// The response just echoes the command's entry, because a 204 reply has no body to parse.
		return new DeleteEntryResponse(command.getFeedEntry());
	}

}
