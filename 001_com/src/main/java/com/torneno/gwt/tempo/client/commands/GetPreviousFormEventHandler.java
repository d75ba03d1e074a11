/*
 * Asks the server for a previous form by sending a PUT carrying the accepted task status to the
 * command's URI, then builds a GetPreviousFormResponse. A 200 body is parsed into a form, while
 * 406 and 404 are also let through by shouldCreateResponse and become a response with no form. Any
 * other status that reaches createCommandResponse throws a RuntimeException.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.process.common.TaskStatus;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Provides a {@link GetPreviousFormResponse} given a {@link GetPreviousFormCommand}
 *
 */
public class GetPreviousFormEventHandler extends
        RequestBuilderCommandEventHandler<GetPreviousFormCommand, GetPreviousFormResponse> {

    @Inject
    protected GetPreviousFormEventHandler(EventBus eventBus,
            final SecurityProvider securityProvider,
            @Named("currentLocaleName")
      final String currentLocaleName) {
        super(eventBus, securityProvider, currentLocaleName, GetPreviousFormCommand.class);

    }

    @Override
    protected RequestBuilder getRequestBuilder(GetPreviousFormCommand cmd) {
        final String url = cmd.getUrl().asString();
        final RequestBuilder builder = newRequest(RequestBuilder.PUT, URL.encode(url));

        // The Accept header names a vendor JSON type; on 200 the body is parsed as JSON into a
        // form configuration.
        builder.setHeader("Accept", "application/vnd.talsatra.tv.ui+json");
        // The request body is the display name of the ACCEPTED task status.
        builder.setRequestData(TaskStatus.ACCEPTED.getDisplayName());
        return builder;
    }

    @Override
    protected boolean shouldCreateResponse(Response httpResponse) {
        final int statusCode = httpResponse.getStatusCode();

        // 406 and 404 are accepted on top of whatever the base class allows, so those statuses
        // reach the switch in createCommandResponse.
        return super.shouldCreateResponse(httpResponse) || 406 == statusCode || 404 == statusCode;
    }

    @Override
    protected GetPreviousFormResponse createCommandResponse(GetPreviousFormCommand cmd, Response response) {
        switch (response.getStatusCode()) {
            case 200:
                return new GetPreviousFormResponse(JSONParser.parseLenient(response.getText()));
            case 406:
                // Fall-through
            case 404:
                // Return a response without a form
                return new GetPreviousFormResponse();
            default:
                throw new RuntimeException();
        }
    }

}
