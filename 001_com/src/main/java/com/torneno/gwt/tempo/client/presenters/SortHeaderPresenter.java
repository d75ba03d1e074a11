/*
 * Keeps the sort header view in step with the feed: the view receives the place at construction,
 * and each successful feed response on the event bus replaces the view's sort items and marks the
 * selected one.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.commands.FeedResponseHandler;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.model.SortItem;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.views.SortHeaderView;
import com.torneno.gwt.tempo.client.views.SortHeaderViewImpl;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class SortHeaderPresenter extends PresenterSupport<SortHeaderView> {

  public interface Factory extends ClientResourceFactory {
    SortHeaderViewImpl getSortHeaderViewImpl();
  }

  public SortHeaderPresenter(SortHeaderView view, TempoPlace place) {
    this.view = view;
    view.setPlace(place);
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    super.addResponseHandlers(eventBus);

    eventBus.addHandler(ResponseEvent.TYPE, new FeedResponseHandler() {
      @Override
      public void onSuccess(GetFeedResponse<TopEventAtomFeed> result) {
        update(result.getFeed().getSortItems());
      }
    });
  }

  /**
   * Sets the full item list first, then selects only the first item flagged as selected and stops.
   * If no item is flagged, or the list is empty, no selection call is made.
   */
  private void update(List<SortItem> sortItems) {
    view.setItems(sortItems);

    for (SortItem s : sortItems) {
      if (s.isSelected()) {
        view.setSelectedSortItem(s);
        return;
      }
    }
  }
}
