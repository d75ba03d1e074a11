/*
 * Presenter for the followers-post entry card that adds only construction to
 * ReplyableFeedEntryPresenter. Guice injects its collaborators, including the locale name and
 * system-admin flag bound by name, and the view gets this presenter as its callback target.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.FollowersPostFeedEntryView;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Inject;
import com.google.inject.name.Named;

/**
 * Presenter for {@link FollowersPostFeedEntryView}
 */
public class FollowersPostFeedEntryPresenter extends ReplyableFeedEntryPresenter<FollowersPostFeedEntryView> implements FollowersPostFeedEntryView.Presenter {

  @Inject
  public FollowersPostFeedEntryPresenter(final PlaceController placeController,
                                         final Scheduler scheduler,
                                         final TempoText textBundle,
                                         final EventEntryViewPresenterFactory viewFactory,
                                         final FollowersPostFeedEntryView view,
                                         final SecurityProvider securityProvider,
                                         @Named("currentLocaleName") final String localeName,
                                         final RecordPickerItemCache recordPickerItemCache,
                                         @Named("isSystemAdmin") final boolean isUserSystemAdmin,
                                         final ParticipantsViewModelDataBinder<FollowersPostFeedEntryView> binder) {
    // The superclass takes isUserSystemAdmin before recordPickerItemCache, the reverse of this
    // parameter list, so keep that order when editing the call.
    super(placeController, scheduler, textBundle, viewFactory, view, securityProvider, localeName, isUserSystemAdmin, recordPickerItemCache, binder);
    // Registered only after the superclass constructor has finished.
    view.setPresenter(this);
  }
}
