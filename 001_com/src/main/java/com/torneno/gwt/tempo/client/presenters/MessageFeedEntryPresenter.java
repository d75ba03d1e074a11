/*
 * Presents a broadcast feed entry that can be replied to, and adds recipient display on top of the
 * reply support. setModel first lets the superclass bind the entry, then decides from the
 * recipient list. A null list hides the target section, an empty list shows a single EVERYONE
 * recipient, and any other list is shown as given.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.BroadcastFeedEntryView;
import com.google.common.collect.ImmutableList;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.util.List;

public class MessageFeedEntryPresenter extends ReplyableFeedEntryPresenter<BroadcastFeedEntryView>
    implements BroadcastFeedEntryView.Presenter {

  @Inject
  public MessageFeedEntryPresenter(
      PlaceController placeController,
      Scheduler scheduler,
      TempoText textBundle,

      EventEntryViewPresenterFactory events,
      BroadcastFeedEntryView view,
      SecurityProvider securityProvider,
      @Named(value = "currentLocaleName") String localeName,
      @Named(value = "isSystemAdmin") boolean isUserSystemAdmin,
      RecordPickerItemCache recordPickerItemCache,
      ParticipantsViewModelDataBinder<BroadcastFeedEntryView> viewModelDataBinders) {
    super(placeController, scheduler, textBundle, events, view, securityProvider, localeName, isUserSystemAdmin, recordPickerItemCache, viewModelDataBinders);

    view.setPresenter(this);
  }

  @Override
  public void setModel(final TopEventEntry model) {
    // The superclass binds the entry first; the recipient handling below only adds to the view.
    super.setModel(model);

    // Null and empty mean different things here: null hides recipients entirely, while an empty
    // list is shown as everyone.
    if (model.getRecipients() == null) {
      // don't show users/groups
      view.setIsTargetedToGroup(false);
    } else {
      // show users/groups
      view.setIsTargetedToGroup(true);

      final List<TempoActor> recipientLinks = model.getRecipients();
      if (recipientLinks.isEmpty()) {
        TempoActor everyone = TempoActor.EVERYONE;
        view.addRecipients(ImmutableList.of(everyone));
      } else {
        view.addRecipients(recipientLinks);
      }

    }
  }
}
