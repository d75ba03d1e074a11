/*
 * Shows a feed view inside a single SimplePanel, which is also its root widget. Each setFeedView
 * call replaces the feed shown before. The presenter is only stored; nothing here calls it.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * Creates a container for FeedView.
 *
 */
public class RecordNewsViewImpl extends Composite implements RecordNewsView {

  final SimplePanel body = new SimplePanel();

  private Presenter presenter;

  public RecordNewsViewImpl() {
    initWidget(body);
  }

  @Override
  public void setPresenter(Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setFeedView(TempoFeedView<TopEventEntry, EventEntryView> feedView) {
    body.setWidget(feedView);
  }
}
