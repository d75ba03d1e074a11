/*
 * Adds favourite toggling to the event entry view. It keeps its own typed presenter alongside the
 * base one, and setPresenter stores it in both. The favourite control in the metadata, wired in
 * initWidget, calls onClickFavorite on that presenter, and onUnload clears it after the base
 * teardown.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.AbstractMetadataView;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Widget;

public abstract class AbstractFavoriteFeedEntryView extends AbstractEventEntryView implements FavoriteFeedEntryView {
  private FavoriteFeedEntryView.Presenter presenter;

  public AbstractFavoriteFeedEntryView(final Scheduler scheduler, TempoText tempoText, UserProfileCalloutComponent userProfileCallout,
      AbstractMetadataView metadata) {
    super(scheduler, tempoText, userProfileCallout, metadata);
    this.metadata = metadata;
  }

  @Override
  protected void initWidget(Widget widget) {
    super.initWidget(widget);
    addPresenterCallbacks();
  }

  public void setPresenter(FavoriteFeedEntryView.Presenter presenter) {
    super.setPresenter(presenter);
    this.presenter = presenter;
  }

  private void addPresenterCallbacks() {
    metadata.getFavorite().addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        presenter.onClickFavorite();
        // Stopping propagation keeps the favourite click from also reaching click handlers on
        // enclosing widgets.
        event.stopPropagation();
      }
    });
  }

  @Override
  public void setFavorite(boolean favorite) {
    metadata.setFavorite(favorite);
  }

  @Override
  protected void onUnload() {
    super.onUnload();
    presenter = null;
  }
}
