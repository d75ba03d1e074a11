/*
 * Navigates between client places, adding a server round trip when a record view place carries a
 * related action id. In that case goTo builds a link from a URI template and fires a command on
 * the event bus. When the response supplies the quick task id, it is set on the place and
 * navigation continues. Every navigation ends in goToInternal, where the dirty-form handler can
 * stop it before the current place is updated and PlaceChangeEvent is fired.
 */
package com.torneno.gwt.tempo.client;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.global.client.CustomPlaceController;
import com.torneno.gwt.global.client.DirtyFormHandler;
import com.torneno.gwt.tempo.client.commands.GetTransparentQuickTaskIdCommand;
import com.torneno.gwt.tempo.client.commands.GetTransparentQuickTaskIdResponse;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.tempo.common.Constants;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Level;

public class TempoCustomPlaceController extends CustomPlaceController
{
    public TempoCustomPlaceController(EventBus eventBus)
    {
        super(eventBus);
    }

    @Override
    public void goTo(final Place newPlace)
    {
        // If it's a Record View Page from a related action, fetch the transparent quick task id
        // for the opaque id and set it on the place before navigating to the page.
        if (newPlace instanceof RecordViewPlace
                && ((RecordViewPlace) newPlace).hasRelatedActionId())
        {
            final UriTemplateProvider uriTemplateProvider = GWTSystem.get().getUriTemplateProvider();
            UriTemplate uriTemplate = uriTemplateProvider.getUriTemplate(Constants.UriTemplateKeys.DEOPAQUE_QUICK_TASK_ID.getKey());
            final RecordViewPlace tempoRecordViewPlace = (RecordViewPlace) newPlace;
            // The template's opaqueId variable is filled with the place's related action id, and
            // the expanded URI becomes the link the command carries.
            final Link deopaqueTaskIdLink = new Link(null, uriTemplate.expand(ImmutableMap.of("opaqueId", tempoRecordViewPlace.getRelatedActionId())));
            final GetTransparentQuickTaskIdCommand command = new GetTransparentQuickTaskIdCommand(deopaqueTaskIdLink);
            // The response handler is added before the command is fired at the end of this branch,
            // so it is already listening when a response comes back.
            eventBus.addHandler(ResponseEvent.TYPE, new OneTimeCommandResponseHandler<GetTransparentQuickTaskIdCommand, GetTransparentQuickTaskIdResponse>(
                    eventBus, command, GetTransparentQuickTaskIdResponse.class, new CommandCallbackAdapter<GetTransparentQuickTaskIdResponse>()
                    {
                        @Override
                        public void onSuccess(GetTransparentQuickTaskIdResponse result)
                        {
                            tempoRecordViewPlace.setTransparentQuickTaskId(result.getQuickTaskId());
                            // Navigation resumes with the same place object, now holding the
                            // resolved id, and still passes through the dirty-form check.
                            goToInternal(eventBus, tempoRecordViewPlace);
                        }

                        @Override
                        public void onFailure(Class<GetTransparentQuickTaskIdResponse> theClass, ErrorCodeException e)
                        {
                            // On failure only an alert is shown. goToInternal is not called, so
                            // the current place stays as it was.
                            AlertBox.show(e.getError().getTitle(), e.getError().getMessage());
                        }
                    })
            {
            });
            eventBus.fireEvent(command);
        }
        else
        {
            goToInternal(eventBus, newPlace);
        }
    }

    private void goToInternal(final EventBus eventBus, final Place newPlace)
    {
        // When the check returns false, where is not changed and no event is fired.
        if (!DirtyFormHandler.getHandler().dirtyFormCheck())
        {
            return;
        }
        if (LOG.isLoggable(Level.FINE))
        {
            // The RuntimeException is never thrown; it only puts the caller's stack trace in the
            // log.
            LOG.log(Level.FINE, "Going to place " + newPlace, new RuntimeException());
        }
        where = newPlace;
        eventBus.fireEvent(new PlaceChangeEvent(newPlace));
    }
}
