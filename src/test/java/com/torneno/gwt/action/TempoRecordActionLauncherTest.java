/*
 * Checks the launcher's two-step flow for a record action that has a form link. Starting the
 * action fires a GetStartFormCommand on the event bus. A response event for that same command then
 * makes the launcher open a RecordActionFormPlace holding the returned form. The test plays the
 * command handler itself: it captures the fired command and answers it, so onStartAction must run
 * before the response is fired.
 */
package com.torneno.gwt.action;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetStartFormCommand;
import com.torneno.gwt.tempo.client.commands.GetStartFormResponse;
import com.torneno.gwt.tempo.client.places.RecordActionFormPlace;
import com.torneno.type.cdt.UiConfig;

/** A record action with a start form fetches it and opens it in a record action form place. */
@RunWith(GwtMockitoTestRunner.class)
public class TempoRecordActionLauncherTest {

  @Test
  public void recordActionOpensItsStartForm() {
    SimpleEventBus bus = new SimpleEventBus();
    // A one-element array lets the anonymous handler store the command, which an assignable local
    // captured by the inner class could not do.
    final GetStartFormCommand[] sent = new GetStartFormCommand[1];
    bus.addHandler(GetStartFormCommand.TYPE, new CommandEventHandler<GetStartFormCommand>() {
      @Override
      public void onCommand(GetStartFormCommand command) {
        sent[0] = command;
      }
    });
    PlaceController places = mock(PlaceController.class);
    // Only the texts, the place controller and the bus are given; the first constructor argument
    // is left null.
    TempoRecordActionLauncher launcher = new TempoRecordActionLauncher(null, mock(RecordActionsTextBundle.class), places, bus);
    ApplicationActionPresentationBean action = new ApplicationActionPresentationBean();
    // The form link is what marks this action as one with a start form to fetch.
    action.setFormHref("/suite/api/tempo/actions/item/a1/form");

    launcher.onStartAction(action);
    UiConfig ui = mock(UiConfig.class);
    when(ui.getUi()).thenReturn("form layout");
    // The response wraps the command captured by the handler; if onStartAction fired no command,
    // sent[0] is still null here.
    bus.fireEvent(new ResponseEvent<GetStartFormCommand, GetStartFormResponse>(sent[0], new GetStartFormResponse("Start", ui)));

    ArgumentCaptor<Place> opened = ArgumentCaptor.forClass(Place.class);
    // verify with no count expects exactly one goTo call.
    verify(places).goTo(opened.capture());
    // The cast fails if any other kind of place was opened, and the ui string ties that place's
    // form to the UiConfig sent in the response.
    assertEquals("form layout", ((RecordActionFormPlace) opened.getValue()).getForm().getUi());
  }
}
