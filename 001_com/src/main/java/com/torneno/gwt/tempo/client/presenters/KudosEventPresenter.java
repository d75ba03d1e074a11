/*
 * Presenter for the kudos entry card. Besides the reply behavior from ReplyableFeedEntryPresenter,
 * it shows the entry's first recipient and ties the avatar links, image alt text and clickability
 * to that recipient.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.KudosFeedEntryView;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class KudosEventPresenter extends ReplyableFeedEntryPresenter<KudosFeedEntryView> implements KudosFeedEntryView.Presenter {

  @Inject
  public KudosEventPresenter(final PlaceController placeController,
                             final Scheduler scheduler,
                             final TempoText textBundle,
                             final EventEntryViewPresenterFactory viewFactory,
                             final KudosFeedEntryView view,
                             final SecurityProvider securityProvider,
                             @Named("currentLocaleName") final String localeName,
                             final RecordPickerItemCache recordPickerItemCache,
                             @Named("isSystemAdmin") final boolean isUserSystemAdmin,
                             final ParticipantsViewModelDataBinder<KudosFeedEntryView> dataBinder) {

    // As in the followers-post presenter, the admin flag goes before the record picker cache in
    // the super call.
    super(placeController, scheduler, textBundle, viewFactory, view, securityProvider, localeName, isUserSystemAdmin, recordPickerItemCache, dataBinder);

    view.setPresenter(this);
  }
  
  @Override
  public void setModel(final TopEventEntry model) {
    super.setModel(model);
    
    // Requires at least one recipient, the first being a TempoActor; an empty list throws
    // IndexOutOfBoundsException and another type a ClassCastException.
    final TempoActor recipient = (TempoActor) model.getRecipients().get(0);
    this.view.setRecipient(recipient);

    // The avatar image comes from the entry, but its stats and record links come from the
    // recipient.
    this.view.setAvatar(model.getAvatar(), recipient.getUserStatsLink(), recipient.getUserRecordLink());
    
  }

  @Override
  public void updateImageWithModel(final TopEventEntry model) {
    // On the Kudos card the image belongs to the first recipient.
    final TempoActor recipient = (TempoActor) model.getRecipients().get(0);
    this.view.setImageAltText(this.getTextBundle().userAltText(recipient.getDisplayName()));
    // Clickable only when the recipient has a stats link; a null link leaves the image inert.
    this.view.setImageClickable(recipient.getUserStatsLink() != null);
  }

}
