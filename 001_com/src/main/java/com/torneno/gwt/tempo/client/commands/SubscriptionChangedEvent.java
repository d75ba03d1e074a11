/*
 * GWT event saying a feed subscription was switched on or off; the subscribe and unsubscribe
 * handlers fire it with true and false, and dispatch forwards it to a SubscriptionChangedHandler.
 */
package com.torneno.gwt.tempo.client.commands;

import com.google.gwt.event.shared.GwtEvent;

public class SubscriptionChangedEvent extends GwtEvent<SubscriptionChangedHandler> {
    /**
     * A single shared Type identifies this event when handlers register on the bus.
     */
    public static final Type<SubscriptionChangedHandler> TYPE = new Type<SubscriptionChangedHandler>();
    private final boolean subscribed;
    /**
     * May be null when the command was built from a feed id alone.
     */
    private final String feedEntryId;
    private final Long feedId;
    
    public SubscriptionChangedEvent(String feedEntryId, Long feedId, boolean subscribed) {
        this.feedEntryId = feedEntryId;
        this.feedId = feedId;
        this.subscribed = subscribed;
    }

    @Override
    public final Type<SubscriptionChangedHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(SubscriptionChangedHandler handler) {
        handler.onSubscriptionChanged(this);
    }
    
    public boolean isSubscribed() {
        return subscribed;
    }
    
    public String getFeedEntryId() {
        return feedEntryId;
    }
    
    public Long getFeedId() {
        return feedId;
    }
}
