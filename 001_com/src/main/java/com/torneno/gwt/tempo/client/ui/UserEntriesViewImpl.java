/*
 * Shows user feed entries as a list. It hands the scheduler and feed component to ListViewImpl and
 * makes a SimplePanel holding that same feed component the root widget.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.tempo.client.model.UserAtomFeedEntry;
import com.torneno.gwt.tempo.client.presenters.UsersPresenter;
import com.torneno.gwt.tempo.client.views.ListViewImpl;
import com.torneno.gwt.tempo.client.views.UserEntriesView;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.inject.Inject;

public class UserEntriesViewImpl extends ListViewImpl<UserAtomFeedEntry, UserEntryView> implements UserEntriesView {

    private final SimplePanel feedPanel = new SimplePanel();

    @Inject
    public UserEntriesViewImpl(Scheduler scheduler, FeedComponent uiFeed) {
        super(scheduler, uiFeed);
        feedPanel.add(uiFeed);
        initWidget(feedPanel);
    }

    /**
     * Accepts a UsersPresenter and otherwise defers to ListViewImpl.
     */
    @Override
    public void setPresenter(UsersPresenter presenter) {
        super.setPresenter(presenter);
    }
}
