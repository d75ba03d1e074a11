/*
 * Carries the URI used to ask for a previous form; GetPreviousFormEventHandler sends a PUT to it
 * and answers with a GetPreviousFormResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetPreviousFormCommand extends CommandSupport<GetPreviousFormCommand, GetPreviousFormResponse> {

    public static final GwtEvent.Type<CommandEventHandler<GetPreviousFormCommand>> TYPE = newType();

    private final SafeUri url;

    public GetPreviousFormCommand(final SafeUri url) {
        super(GetPreviousFormResponse.class);
        // The URI is stored as given; the handler calls asString on it, so it must not be null.
        this.url = url;

    }

    @Override
    public GwtEvent.Type<CommandEventHandler<GetPreviousFormCommand>> getAssociatedType() {
        return TYPE;
    }

    public SafeUri getUrl() {
        return this.url;
    }
}
