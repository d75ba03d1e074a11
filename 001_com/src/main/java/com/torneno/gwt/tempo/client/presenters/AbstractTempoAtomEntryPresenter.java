/*
 * Base presenter for feed entries that keeps the current model, a local event bus and a place
 * controller. setModel pushes into the view the author name and avatar, each with the author and
 * user-record links, then the message and whether the message is shown expanded. Expanded defaults
 * to whether the current place is an entry detail place. Subclasses may override that choice and
 * must supply updateImageWithModel.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.ui.FeedEntryView;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

public abstract class AbstractTempoAtomEntryPresenter<M extends FeedEntry, V extends FeedEntryView> extends PresenterSupport<V> {

  protected M model;
  protected final EventBus localBus;
  protected PlaceController placeController;
  
  public AbstractTempoAtomEntryPresenter(V view, EventBus localBus, PlaceController placeController) {
    super(view);
    this.localBus = localBus;
    this.placeController = placeController;
  }

  public void setModel(M model) {
    // The model is stored before the view is touched, so handlers that fire later read the entry
    // now on display.
    this.model = model;
    view.setAuthor(model.getAuthor().getName(), model.getLink(Constants.LinkRel.AUTHOR), model.getLink(Constants.LinkRel.USER_RECORD));
    view.setAvatar(model.getAvatar(), model.getLink(Constants.LinkRel.AUTHOR), model.getLink(Constants.LinkRel.USER_RECORD));
    view.setMessage(model.getMessage());
    maybeExpandMessageView(model);
  }

  private void maybeExpandMessageView(M model) {
    view.setExpandedMessageView(isExpandedMessageView(model));
  }

  protected boolean isExpandedMessageView(M model) {
    return  isDetailsMode();
  }
  
  protected boolean isDetailsMode() {
    PlaceController controller = placeController;
    // A null controller means details mode is off.
    return null != controller && controller.getWhere() instanceof EntryDetailPlace;
  }

  public abstract void updateImageWithModel(M model);

}
