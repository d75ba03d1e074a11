/*
 * Accepts a task by POSTing to the command's href with no request body. It then wraps the raw
 * reply text, together with the command's feed entry, in a TaskAcceptanceResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class TaskAcceptanceEventHandler extends RequestBuilderCommandEventHandler<TaskAcceptanceCommand,TaskAcceptanceResponse> {
    @Inject
    public TaskAcceptanceEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
        super(eventBus, securityProvider, localeName, TaskAcceptanceCommand.class);
    }

    @Override
    protected RequestBuilder getRequestBuilder(TaskAcceptanceCommand cmd) {
        String href = cmd.getHref();
        RequestBuilder builder = newRequest(RequestBuilder.POST, URL.encode(href));
        // Asks the server for JSON, but the reply text is not parsed here, only passed along
        // unchanged.
        builder.setHeader("Accept", "application/json");
        return builder;
    }

    @Override
    protected TaskAcceptanceResponse createCommandResponse(TaskAcceptanceCommand cmd, Response response) {
        return new TaskAcceptanceResponse(cmd.getFeedEntry(), response.getText());
    }

    /**
     * Factory interface that exposes this handler as a client resource.
     */
    public interface Factory extends ClientResourceFactory {
        public TaskAcceptanceEventHandler getTaskAcceptanceEventHandler();
    }
}
