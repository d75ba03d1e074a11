package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.EventAtomEntry;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.ui.CommentFeedEntryView;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Inject;
import com.google.inject.name.Named;

/**
 * The UI Presenter for CommentFields (not TopEventEntries). The class structure from this end is exactly like that for a TopEventEntry --
 * that is, a local presenter, a view, and a composite. The flow for the ui is a bit different in this case, however, since here the
 * presenters and the views are 1-1.
 */
public class CommentEntryPresenter extends AbstractFeedEntryPresenter<EventAtomEntry, CommentFeedEntryView> implements CommentFeedEntryView.Presenter {

  /**
   * Presenter and view are paired one to one, so the author style is fixed once here from the
   * place current at construction.
   */
  @Inject
  public CommentEntryPresenter(CommentFeedEntryView view, PlaceController placeController, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(view, placeController, securityProvider, localeName);
    view.setPresenter(this);
    Place place = placeController.getWhere();
    // If we are looking at comments in task tab, don't bold user
    view.setBoldAuthor(!(place instanceof TasksPlace || place instanceof TaskDetailPlace));
  }
}
