/*
 * Carries the URL a feeds catalog is fetched from; the handler reads it through getUrl and answers
 * with a GetFeedsCatalogResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class GetFeedsCatalogCommand extends CommandSupport<GetFeedsCatalogCommand, GetFeedsCatalogResponse> {

    public static final GwtEvent.Type<CommandEventHandler<GetFeedsCatalogCommand>> TYPE = newType();

    private final String url;

    public GetFeedsCatalogCommand(String url) {
        super(GetFeedsCatalogResponse.class);
        // The URL is stored as given, with no null or blank check.
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<GetFeedsCatalogCommand>> getAssociatedType() {
        return GetFeedsCatalogCommand.TYPE;
    }
}
