/*
 * Shows a list of record entries through the injected feed component, which it wraps in a panel
 * and uses as this composite's widget.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.views.ListViewImpl;
import com.torneno.gwt.tempo.client.views.RecordsListView;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.inject.Inject;

public class RecordsListViewImpl extends ListViewImpl<RecordEntry, EntryWithValidation> implements RecordsListView {
  private final SimplePanel feedPanel = new SimplePanel();

  @Inject
  public RecordsListViewImpl(Scheduler scheduler, FeedComponent uiFeed) {
    // The parent list view receives the scheduler and the same feed that is placed in the panel
    // below.
    super(scheduler, uiFeed);
    feedPanel.add(uiFeed);
    // Composite requires initWidget before the widget is used; the panel holding the feed becomes
    // the root.
    initWidget(feedPanel);
  }

  @Override
  public void setPresenter(RecordsListView.Presenter recordsPresenter) {
    super.setPresenter(recordsPresenter);
  }
}
