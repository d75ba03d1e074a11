/*
 * Keeps a list view in step with a feed model of entries, each drawn to a widget by the renderer
 * given to the view at construction. The model may start null, and then the first single-entry
 * update builds one through the subclass's createModel and pushes all of its entries to the view.
 * Later updates replace one entry in place and refresh the view only when the feed reports the
 * replacement. A place change cancels any commands the view still has pending.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.tempo.client.views.ListView;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.utils.Lambda;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Generic List View Presenter.
 * 
 *
 * @param <M> List Model type
 * @param <W> Widget type
 */
public abstract class ListViewPresenter<M, W extends IsWidget, V extends ListView<M, W>> extends PresenterSupport<V>
    implements ListView.Presenter {

  /**
   * May be null until the first onUpdate or onFeedUpdate, and onUpdate uses null to decide whether
   * to build a model or replace an entry.
   */
  private Feed<M> model;
  protected final PlaceController placeController;
  protected final Renderer<M, W> renderer;

  public ListViewPresenter(final V view, final PlaceController placeController, final Renderer<M, W> entryRenderer) {
    this(view, placeController, null, entryRenderer);
  }

  public ListViewPresenter(final V view, final PlaceController placeController, final Feed<M> model,
      final Renderer<M, W> entryRenderer) {
    super(view);
    view.setEntryRenderer(entryRenderer);
    this.placeController = placeController;
    this.renderer = entryRenderer;
    setModel(model);
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    eventBus.addHandler(PlaceChangeEvent.TYPE, new PlaceChangeEvent.Handler() {

      @Override
      public void onPlaceChange(final PlaceChangeEvent event) {
        view.cancelPendingCommands();
      }
    });

  }

  protected <T extends Feed<M>> void setModel(T model) {
    this.model = model;
  }


  protected <T extends Feed<M>> T getModel() {
    // Unchecked cast: the caller's type T must match the feed actually set, or a
    // ClassCastException surfaces where the result is used.
    return (T) model;
  }


  protected void onUpdate(M entry) {
    onUpdate(entry, null);
  }

  protected void onUpdate(M entry, Lambda<W, Void> afterUpdate) {
    if (model == null) {
      setModel(createModel(entry));
      setViewData(model);
    } else if (model.replace(entry)) {
      view.updateData(entry, afterUpdate);
    }
  }

  protected void onFeedUpdate(Feed<M> model) {
    setModel(model);
    setViewData(this.model);
  }

  protected abstract Feed<M> createModel(M entry);

  protected void setViewData(Feed<M> model) {
    // The view receives the whole entry list of the feed, not just the changed entry.
    view.setData(null, model.getEntries());
  }

  protected void removeData(M entry) {
    // Expects a model to be set already; with a null model this throws before the view is touched.
    model.removeEntry(entry);
    view.removeData(entry);
  }

}
