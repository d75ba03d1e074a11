/*
 * Requests the next page of older feed entries by following a Link; the handler reads the target
 * through getHref.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.google.gwt.event.shared.GwtEvent;

public class GetOlderEntriesCommand extends CommandSupport<GetOlderEntriesCommand, GetOlderEntriesResponse> {

    public static final GwtEvent.Type<CommandEventHandler<GetOlderEntriesCommand>> TYPE = newType();
    private final Link next;

    public GetOlderEntriesCommand(final Link next) {
        super(GetOlderEntriesResponse.class);
        this.next = next;
    }

    public String getHref() {
        // The href is read from the link on each call, not at construction, so a null link fails
        // here with a NullPointerException rather than in the constructor.
        return this.next.getHref();
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<GetOlderEntriesCommand>> getAssociatedType() {
        return GetOlderEntriesCommand.TYPE;
    }

}
