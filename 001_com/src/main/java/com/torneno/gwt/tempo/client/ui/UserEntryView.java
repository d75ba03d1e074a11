/*
 * Marks a user feed entry view, adding nothing to FeedEntryView.
 */
package com.torneno.gwt.tempo.client.ui;

public interface UserEntryView extends FeedEntryView {

    interface Presenter extends FeedEntryView.Presenter {
    }

}
