package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.google.gwt.event.shared.GwtEvent;

/**
 * This command unsubscribes the user from a feed; the handler's event reports the feed and entry
 * ids given here.
 */
public class UnsubscribeFromFeedCommand extends CommandSupport<UnsubscribeFromFeedCommand, UnsubscribeFromFeedResponse> {
    public static final GwtEvent.Type<CommandEventHandler<UnsubscribeFromFeedCommand>> TYPE = newType();

    private final String feedEntryId;
    private final Long feedId;
    private final Link unsubscribeLink;

    /**
     * Construct a new unsubscribe to feed event with no feed entry id. If
     * there is an id of a feed entry corresponding to the feed your unsubscribing
     * from, use the 3 param constructor.
     * 
     * @param feedId
     *            the feed to unsubscribe from
     */
    public UnsubscribeFromFeedCommand(final Long feedId) {
        // The default link is the subscription API expanded with the feed id; a null feedId throws
        // here.
        this(null, feedId, new Link("", GWTSystem.get().getRootContext() + "/"
                        + Constants.TempoUrls.SUBSCRIPTION_API.expand(feedId.toString())));
    }

    /**
     * Construct a new unsubscribe to feed event.
     * 
     * @param feedEntryId
     *            the id of the entry for the feed, possibly null
     * @param feedId
     *            the feed to unsubscribe from
     * @param unsubscribeLink
     *            the href used for the HTTP request, primarily used for
     *            mocking.
     */
    public UnsubscribeFromFeedCommand(final String feedEntryId, final Long feedId, final Link unsubscribeLink) {
        super(UnsubscribeFromFeedResponse.class);
        this.feedEntryId = feedEntryId;
        this.feedId = feedId;
        this.unsubscribeLink = unsubscribeLink;
    }

    public Link getUnsubscribeLink() {
        return unsubscribeLink;
    }
    
    public Long getFeedId() {
        return feedId;
    }

    public String getFeedEntryId() {
        return feedEntryId;
    }    
    
    @Override
    public String toString() {
        // This throws if unsubscribeLink is null.
        return this.getClass().toString() + " [unsubscribeLink=" + unsubscribeLink.toString() + "]";
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<UnsubscribeFromFeedCommand>> getAssociatedType() {
        return TYPE;
    }
}
