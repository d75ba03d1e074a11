/*
 * Shows report entries as a list. It hands the scheduler and feed component to ListViewImpl and
 * wraps that same feed component in a SimplePanel, which becomes this widget's root.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.views.ListViewImpl;
import com.torneno.gwt.tempo.client.views.ReportsListView;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.inject.Inject;

/**
 * List view for report entries, wrapping the feed component in a panel.
 */
public class ReportsListViewImpl extends ListViewImpl<ReportEntry, EntryWithValidation> implements ReportsListView {

    private final SimplePanel feedPanel = new SimplePanel();


    @Inject
    public ReportsListViewImpl(Scheduler scheduler, FeedComponent uiFeed) {
        super(scheduler, uiFeed);
        feedPanel.add(uiFeed);
		initWidget(feedPanel);
    }

	/**
	 * Narrows the accepted presenter to ReportsListView.Presenter and otherwise defers to
	 * ListViewImpl.
	 */
	@Override
	public void setPresenter(ReportsListView.Presenter reportsPresenter) {
		super.setPresenter(reportsPresenter);
	}
}
