/*
 * Generic feed list contract over models M shown as views V. It also handles feed-entry-added
 * events and supports registering removal handlers. Guice binds it to one shared
 * TempoFeedViewImpl, and callers can read its views and set a filter message.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.events.FeedEntryAddedEvent;
import com.torneno.gwt.tempo.client.events.FeedEntryRemovedEvent;
import com.torneno.gwt.ui.IsView;
import com.google.inject.ImplementedBy;
import com.google.inject.Singleton;

import java.util.List;

@ImplementedBy(TempoFeedViewImpl.class)
@Singleton
public interface TempoFeedView<M, V extends IsView> extends ListView<M, V>, FeedEntryAddedEvent.Handler,
    FeedEntryRemovedEvent.Handler.HasEntryRemovedHandlers {
  public interface Presenter extends ListView.Presenter
  {
  }

  void setPresenter(Presenter presenter);

  List<V> getViews();

  void setFilterMessage(String filterMessage);
}
