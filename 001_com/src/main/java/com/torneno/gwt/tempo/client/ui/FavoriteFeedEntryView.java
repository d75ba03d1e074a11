/*
 * Extends the event entry view with a favorite flag, whose presenter handles clicks on the
 * favorite control.
 */
package com.torneno.gwt.tempo.client.ui;

public interface FavoriteFeedEntryView extends EventEntryView {
  public interface Presenter extends EventEntryView.Presenter {
    void onClickFavorite();
  }

  void setFavorite(boolean isFavorite);
}
