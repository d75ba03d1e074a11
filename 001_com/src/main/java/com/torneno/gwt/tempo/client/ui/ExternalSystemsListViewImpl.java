/*
 * Lists external system entries by giving the scheduler and injected feed component to the generic
 * list view, then wraps that feed in a simple panel that becomes this composite's root.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.views.ExternalSystemsListView;
import com.torneno.gwt.tempo.client.views.ListViewImpl;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.inject.Inject;

public class ExternalSystemsListViewImpl extends ListViewImpl<ExternalSystemEntry, EntryWithValidation> implements
    ExternalSystemsListView {

  private SimplePanel feedPanel;

  @Inject
  public ExternalSystemsListViewImpl(Scheduler scheduler, FeedComponent uiFeed) {
    super(scheduler, uiFeed);
    feedPanel = new SimplePanel();
    feedPanel.add(uiFeed);
    // initWidget accepts one root widget and must run before the composite is used, so it comes
    // last, after the feed is inside the panel.
    initWidget(feedPanel);
  }

  @Override
  public void setPresenter(ExternalSystemsListView.Presenter externalSystemsPresenter) {
    // Narrows the accepted presenter to the external systems type and otherwise leaves the work to
    // the list view.
    super.setPresenter(externalSystemsPresenter);
  }
}
