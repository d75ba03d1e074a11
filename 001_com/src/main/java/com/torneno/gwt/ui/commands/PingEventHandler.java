/*
 * Sends the ping command as a GET to the host's /components/ping.do and interprets the body. An
 * empty body triggers a fire-and-forget CORS GET to the root context's /cors path. A non-empty
 * body fires a LogoutCommand when the remember-me flag in local storage is "on". Either way a
 * PingResponse is returned, and constructing it records the current time as the last activity.
 */
package com.torneno.gwt.ui.commands;

import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class PingEventHandler extends RequestBuilderCommandEventHandler<PingCommand, PingResponse> {
    private final LocalStorage localStorage;

    @Inject
    public PingEventHandler(EventBus eventBus, SecurityProvider securityProvider,
            @Named("currentLocaleName") String localeName, LocalStorage localStorage) {
        super(eventBus, securityProvider, localeName, PingCommand.class);
        this.localStorage = localStorage;
    }

    @Override
    protected RequestBuilder getRequestBuilder(PingCommand command) {
        GWTSystem gwtSystem = GWTSystem.get();

        String url = gwtSystem.getHostPrefix() + "/components/ping.do";
        // newRequest returns a CorsRequestBuilder, so the ping is sent as a cross-origin request.
        RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));

        return builder;
    }

    @Override
    protected PingResponse createCommandResponse(PingCommand command, com.google.gwt.http.client.Response response) {
        if (response.getText().isEmpty()) {
            CorsRequestBuilder builder = new CorsRequestBuilder(RequestBuilder.GET,
                    GWTSystem.get().getRootContext() + "/cors");
            // The callback discards both outcomes, and a send failure is also ignored, so this
            // request never affects the ping's result.
            builder.setCallback(new RequestCallback() {

                @Override
                public void onResponseReceived(Request request, com.google.gwt.http.client.Response response) {
                    // Do nothing
                }

                @Override
                public void onError(Request request, Throwable exception) {
                    // Do nothing
                }
            });

            try {
                builder.send();
            } catch (RequestException e) {
                // Do nothing
            }
        } else if ("on".equals(localStorage.get(LocalStorage.Keys.REMEMBER_ME_ENABLED))) {
            eventBus.fireEvent(new LogoutCommand());
        }

        return new PingResponse();
    }
}
