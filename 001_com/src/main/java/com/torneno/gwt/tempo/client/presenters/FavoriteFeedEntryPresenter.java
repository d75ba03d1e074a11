/*
 * Base presenter for entries that can be starred. A click picks a star or unstar command from the
 * current favorite state, flips that state on model and view, then fires the command; setModel
 * copies the state into the view.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.commands.StarEntryCommand;
import com.torneno.gwt.tempo.client.commands.UnstarEntryCommand;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.ui.FavoriteFeedEntryView;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.place.shared.PlaceController;

public abstract class FavoriteFeedEntryPresenter<M extends TopEventEntry, V extends FavoriteFeedEntryView>
extends AbstractFeedEntryPresenter<M, V>
implements FavoriteFeedEntryView.Presenter {

  public FavoriteFeedEntryPresenter(final V view, final PlaceController placeController, final SecurityProvider securityProvider,
      final String localeName, final ViewModelDataBinder<V, M>... viewModelDataBinders) {
    super(view, placeController, securityProvider, localeName, viewModelDataBinders);
  }

  @Override
  public void onClickFavorite() {
    GwtEvent<?> event;
    // Chosen from the state before the toggle: a favorite entry gets an unstar command with its
    // unfavorite link, a plain one a star command with its favorite link.
    if (this.model.isFavorite()) {
      event = new UnstarEntryCommand(this.model.getId(), this.model.getUnfavoriteLink());
    } else {
      event = new StarEntryCommand(this.model.getId(), this.model.getFavoriteLink());
    }

    // Model and view change before the command is sent, without waiting for its result.
    this.model.setFavorite(!this.model.isFavorite());
    this.view.setFavorite(this.model.isFavorite());

    eventBus.fireEvent(event);
  }

  @Override
  public void setModel(final M model) {
    super.setModel(model);

    this.view.setFavorite(model.isFavorite());
  }

}
