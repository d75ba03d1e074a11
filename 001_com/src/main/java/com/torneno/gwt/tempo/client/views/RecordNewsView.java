/*
 * View contract for a record's news area. Guice binds it to RecordNewsViewImpl, and callers give
 * it a presenter and the feed view of top event entries to show.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.torneno.gwt.ui.IsView;
import com.google.inject.ImplementedBy;

@ImplementedBy(RecordNewsViewImpl.class)
public interface RecordNewsView extends IsView {
  interface Presenter {
  }

  void setPresenter(Presenter presenter);

  void setFeedView(TempoFeedView<TopEventEntry, EventEntryView> eventFeed);
}
