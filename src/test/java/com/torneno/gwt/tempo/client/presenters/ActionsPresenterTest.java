/*
 * Starts an actions presenter on a real event bus and plays the server's part by firing response
 * events. It then checks what the view is told and which commands the presenter fires. Starring is
 * seen by a handler that collects each StarActionCommand on the bus, and starting an action is
 * seen through the place the controller is sent to.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.applications.ApplicationPresentationBean;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetActionsCommand;
import com.torneno.gwt.tempo.client.commands.GetActionsResponse;
import com.torneno.gwt.tempo.client.commands.StarActionCommand;
import com.torneno.gwt.tempo.client.component.ActionsView;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.ActionsPlace;

/** Actions: the starred tab says when nothing is starred, a star click stars the action, a name click starts it. */
@RunWith(GwtMockitoTestRunner.class)
public class ActionsPresenterTest {

  @Test
  public void emptyStarredTabShowsItsMessageAndStarringSendsTheFavoriteLink() {
    SimpleEventBus bus = new SimpleEventBus();
    ActionsView view = mock(ActionsView.class);
    ActionsPresenter presenter = new ActionsPresenter(view, mock(PlaceController.class), null);
    // The place is set before start, so the presenter already knows it shows the starred tab when
    // the response arrives.
    presenter.setPlace(ActionsPlace.Tokenizer.create("favorites"));
    presenter.start(mock(AcceptsOneWidget.class), bus);

    // The response pairs a command for the favorites feed with an empty list of applications, and
    // that empty list is what brings up the information bar.
    bus.fireEvent(new ResponseEvent<>(new GetActionsCommand(new Link("", "/suite/api/tempo/actions/favorites")),
        new GetActionsResponse(Collections.<ApplicationPresentationBean>emptyList())));
    verify(view).setInformationBarVisibility(true);
    verify(view).setInformationBarMessage("noStarredActionsAvailable");

    List<StarActionCommand> starred = new ArrayList<>();
    // The cast gives the method reference a target type; each StarActionCommand fired on the bus
    // is added to the list.
    bus.addHandler(StarActionCommand.TYPE, (CommandEventHandler<StarActionCommand>) starred::add);
    ApplicationActionPresentationBean action = mock(ApplicationActionPresentationBean.class);
    when(action.getFavoriteLink()).thenReturn("/suite/api/tempo/actions/act-1/favorite");
    // The second argument asks for the star to be set, which the command carries as isFavorite
    // true.
    presenter.onStarClick(action, true);
    assertEquals("/suite/api/tempo/actions/act-1/favorite", starred.get(0).getFavoriteLink().asString());
    assertTrue(starred.get(0).isFavorite());
  }

  @Test
  public void startingAnActionOpensItsStartForm() {
    PlaceController placeController = mock(PlaceController.class);
    ActionsPresenter presenter = new ActionsPresenter(mock(ActionsView.class), placeController, null);
    // The place is held in a variable so the launch place's previous place can be compared with
    // it.
    ActionsPlace all = ActionsPlace.Tokenizer.create("all");
    presenter.setPlace(all);
    presenter.start(mock(AcceptsOneWidget.class), new SimpleEventBus());
    ApplicationActionPresentationBean action = mock(ApplicationActionPresentationBean.class);
    when(action.getOpaqueId()).thenReturn("act-submit-expense");

    // Starting an action goes to an ActionLaunchPlace that carries the action's opaque id and the
    // place it was started from.
    presenter.onStartAction(action);
    ArgumentCaptor<Place> opened = ArgumentCaptor.forClass(Place.class);
    // verify fails unless goTo was called exactly once.
    verify(placeController).goTo(opened.capture());
    ActionLaunchPlace launch = (ActionLaunchPlace) opened.getValue();
    assertEquals("act-submit-expense", launch.getOpaqueActionId());
    assertEquals(all, launch.getPreviousPlace());
  }
}
