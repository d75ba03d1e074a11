package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.google.common.base.Preconditions;
import com.google.gwt.event.shared.GwtEvent;

/**
 * This command asks the server to subscribe the user to a feed; feedId must never be null.
 */
public class SubscribeToFeedCommand extends CommandSupport<SubscribeToFeedCommand, SubscribeToFeedResponse> {
    public static final GwtEvent.Type<CommandEventHandler<SubscribeToFeedCommand>> TYPE = newType();

    private final String feedEntryId;
    private final Long feedId;
    private final Link subscribeLink;
    private final boolean isPersonalized;

    /**
     * Construct a new subscribe to feed event with no feed entry id. If
     * there is an id of a feed entry corresponding to the feed your subscribing
     * to, use the 4 param constructor.
     *
     * @param feedId         the feed to subscribe to
     * @param isPersonalized whether to simply subscribe or subscribe and modify your notifications for this feed.
     */
    public SubscribeToFeedCommand(final Long feedId, final boolean isPersonalized) {
        // The default link points at the subscription API under the root context, expanded with
        // the create-subscription method name, and it has an empty label.
        this(null, feedId, isPersonalized, new Link("", GWTSystem.get()
                .getRootContext()
                + "/"
                + Constants.TempoUrls.SUBSCRIPTION_API.expand(Constants.SubscriptionServletMethods.CREATE_SUBSCRIPTION
                .getMethod())));
    }

    /**
     * Construct a new subscribe to feed event. The feedId must be non-null.
     *
     * @param feedEntryId    the id of the topEntry to subscribe to, possibly null
     * @param feedId         the feed to subscribe to
     * @param isPersonalized whether to simply subscribe or subscribe and modify your notifications for this feed.
     * @param subcribeLink   the href used for the HTTP request, primarily used for mocking.
     */
    public SubscribeToFeedCommand(final String feedEntryId, final Long feedId, final boolean isPersonalized, final Link subcribeLink) {
        super(SubscribeToFeedResponse.class);
        this.feedEntryId = feedEntryId;
        // This fails fast with a NullPointerException for a null feedId, because the handler calls
        // doubleValue on it.
        this.feedId = Preconditions.checkNotNull(feedId);
        this.subscribeLink = subcribeLink;
        this.isPersonalized = isPersonalized;
    }

    public Long getFeedId() {
        return feedId;
    }

    public Link getSubscribeLink() {
        return subscribeLink;
    }

    public String getFeedEntryId() {
        return feedEntryId;
    }
    
    public boolean getIsPersonalized() {
        return isPersonalized;
    }

    @Override
    public String toString() {
        // This throws if subscribeLink is null.
        return this.getClass().toString() + " [feedEntryId=" + feedEntryId + "] [feedId=" + feedId + "] [subscribeLink=" + subscribeLink.toString() + "]" + "[isPersonalized=" + isPersonalized + "]";
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<SubscribeToFeedCommand>> getAssociatedType() {
        return TYPE;
    }
}
