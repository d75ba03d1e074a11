/*
 * Sends a follow or unfollow request to the command's URI and wraps the reply. getRequestBuilder
 * picks POST for FOLLOW and DELETE otherwise, and asks for JSON in both cases.
 * createCommandResponse parses the reply text with FollowInformationImpl.create and pairs the
 * result with the command's URI.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.beans.FollowInformationImpl;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class FollowEventHandler extends RequestBuilderCommandEventHandler<FollowCommand, FollowResponse> {

    @Inject
    protected FollowEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
        super(eventBus, securityProvider, localeName, FollowCommand.class);
    }
  
    @Override
    protected RequestBuilder getRequestBuilder(final FollowCommand cmd) {
        String url = cmd.getHref().asString();
        
        RequestBuilder builder;
        // A null type does not equal FOLLOW, so it falls into the DELETE branch.
        if(cmd.getType() == FollowCommand.FollowType.FOLLOW){
        	builder = newRequest(RequestBuilder.POST, URL.encode(url));
        } else {
        	builder = newRequest(RequestBuilder.DELETE, URL.encode(url));
        }
        
        builder.setHeader("Accept", "application/json");
        return builder;
    }

    @Override
    protected FollowResponse createCommandResponse(FollowCommand cmd, Response response) {
        // Passing the href along lets FollowResponse.isResponseForUri tell which follow link this
        // reply answers.
        return new FollowResponse(FollowInformationImpl.create(response.getText()), cmd.getHref());
    }
}
