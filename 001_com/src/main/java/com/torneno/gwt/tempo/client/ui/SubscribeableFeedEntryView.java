/*
 * Declares a feed entry that can offer unsubscribing, with a presenter told when the user
 * unsubscribes or cancels.
 */
package com.torneno.gwt.tempo.client.ui;

/**
 * The interface for a Subscribeable feed entry
 */
public interface SubscribeableFeedEntryView {

    public interface Presenter {

        void onUnsubscribe(boolean allowRetraction);

        void onCancelUnsubscribe();
    }

    void setUnsubscribeEnabled(boolean hasUnsubscribe);

    void setUnsubscribeConfirmationVisibilityAndFocus(boolean isVisible);
}
