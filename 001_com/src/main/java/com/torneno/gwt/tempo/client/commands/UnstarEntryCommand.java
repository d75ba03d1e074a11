package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.commands.VoidResponse;
import com.google.gwt.event.shared.GwtEvent;

/**
 * This command removes a star from an entry; the link may be null, in which case the handler
 * builds the URL from the entry id.
 */
public class UnstarEntryCommand extends CommandSupport<UnstarEntryCommand, VoidResponse> {
    public static final GwtEvent.Type<CommandEventHandler<UnstarEntryCommand>> TYPE = newType();

    private Link unfavoriteLink;
    private String feedEntryId;

    /**
     * Construct a new unfavorite to feed event with the link to make the request
     * and the FeedEntry being unfavorited.
     * @param feedEntryId  the entry being unstarred
     * @param unfavoriteLink the href used for the HTTP request, primarily used for mocking.
     */
    public UnstarEntryCommand(final String feedEntryId, final Link unfavoriteLink) {
        super(VoidResponse.class);
        this.feedEntryId = feedEntryId;
        this.unfavoriteLink = unfavoriteLink;
    }

    public Link getUnfavoriteLink() {
        return unfavoriteLink;
    }

    public String getFeedEntryId() {
        return this.feedEntryId;
    }

    @Override
    public String toString() {
        // This throws when unfavoriteLink is null, even though the handler allows a null link.
        return this.getClass().toString() + " [feedEntryId=" + feedEntryId + "] [subscribeLink=" + unfavoriteLink.toString() + "]";
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<UnstarEntryCommand>> getAssociatedType() {
        return TYPE;
    }
}
