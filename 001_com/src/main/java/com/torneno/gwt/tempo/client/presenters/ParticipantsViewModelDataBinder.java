/*
 * Wires a participants hover panel on a feed entry view to its entry model, so that picking
 * participants sends an add-participants command to the entry's edit link. bindModelToView reads
 * the participants, the public-entry flag, the suggest link and the edit link from the model. It
 * then builds a click handler that fires the command on the shared event bus and listens once for
 * its response. A success republishes the updated entry, and a failure shows the error in an
 * alert.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.commands.AddParticipantsCommand;
import com.torneno.gwt.tempo.client.commands.AddParticipantsResponse;
import com.torneno.gwt.tempo.client.events.FeedEntryUpdatedEvent;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.ui.ParticipantsTaggable;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.tempo.common.Constants;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

/**
 * Binds a participants taggable feed entry view to a toplevel entry model.
 * This class adds the necessary click handler and participant information to the tag.
 * 
 * @param <T> the view
 */
public class ParticipantsViewModelDataBinder<T extends ParticipantsTaggable> implements ViewModelDataBinder<T, TopEventEntry> {
    /**
     * The shared bus is used both to fire the command and to listen for its response.
     */
    private final EventBus eventBus;
    
    @Inject
    public ParticipantsViewModelDataBinder(EventBus eventBus) {
        this.eventBus = eventBus;
    }
    
    @Override
    public T bindModelToView(final T feedEntryView, TopEventEntry model) {
        List<TempoActor> participants = model.getParticipants();
        // The entry counts as open exactly when the model has a public-entry link.
        feedEntryView.setOpenEntry(model.getLink(Constants.LinkRel.PUBLIC_ENTRY) != null);
        SafeUri apiLink = model.getSuggestServletLink();
        // The edit link must be present, because its href is the target of every add-participants
        // command this view sends.
        String uriString = model.getEditLink().getHref();
        final SafeUri uri = UriUtils.fromString(uriString);
        
        ClickHandler handler = new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                
                // The selected participants are read at click time, so each click sends the
                // current selection, not the one at bind time.
                AddParticipantsCommand cmd = new AddParticipantsCommand(uri, feedEntryView.getSelectedParticipants());
                eventBus.fireEvent(cmd);
                // Each click registers its own one-time handler tied to that command instance.
                eventBus.addHandler(ResponseEvent.TYPE, new OneTimeAddParticipantsResponseHandler(
                        eventBus, cmd, new CommandCallbackErrorAdapter<AddParticipantsResponse>(eventBus) {

                            @Override
                            public void onSuccess(AddParticipantsResponse result) {
                                super.onSuccess(result);
                                // Other listeners learn of the change through the updated entry
                                // carried by the response.
                                eventBus.fireEvent(new FeedEntryUpdatedEvent(result.getFeedEntry()));
                            }

                            @Override
                            public void onCatch(Class<AddParticipantsResponse> responseClass, ErrorCodeException cause) {
                                // Replaces the adapter's error handling by showing the error's
                                // title and message in an alert box.
                                AlertBox.show(cause.getError().getTitle(), cause.getError().getMessage());
                            }
                }));
            }
        };
        feedEntryView.initHoverPanel(participants, handler, apiLink);
        return feedEntryView;
    }
    
    /**
     * Fixes the expected response type to AddParticipantsResponse for the one-time handler.
     */
    private static class OneTimeAddParticipantsResponseHandler extends
            OneTimeCommandResponseHandler<AddParticipantsCommand, AddParticipantsResponse> {
        public OneTimeAddParticipantsResponseHandler(EventBus eventBus,
                AddParticipantsCommand cmd, CommandCallback<AddParticipantsResponse> callback) {
            super(eventBus, cmd, AddParticipantsResponse.class, callback);
        }
    }
}
