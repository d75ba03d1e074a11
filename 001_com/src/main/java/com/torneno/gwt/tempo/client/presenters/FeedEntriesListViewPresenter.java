/*
 * Abstract list presenter for feed entries whose only constructor hands an initial Atom feed
 * model, together with the view and renderer, to ListViewPresenter, so every subclass must supply
 * a starting feed.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.tempo.client.ui.FeedEntryView;
import com.torneno.gwt.tempo.client.views.ListView;
import com.torneno.gwt.ui.aui.Renderer;
import com.google.gwt.place.shared.PlaceController;

public abstract class FeedEntriesListViewPresenter<M extends FeedEntry, VV extends FeedEntryView, V extends ListView<M, VV>>
extends ListViewPresenter<M,VV,V> {

  public FeedEntriesListViewPresenter(final V view, final PlaceController placeController, final BaseAtomFeed<M> model,
      final Renderer<M, VV> renderer) {
    super(view, placeController, model, renderer);
  }
}
