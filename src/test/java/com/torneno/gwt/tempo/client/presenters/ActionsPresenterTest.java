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
import com.torneno.gwt.tempo.client.places.ActionsPlace;

/** Actions: the starred tab says when nothing is starred, and a star click stars the action. */
@RunWith(GwtMockitoTestRunner.class)
public class ActionsPresenterTest {

  @Test
  public void emptyStarredTabShowsItsMessageAndStarringSendsTheFavoriteLink() {
    SimpleEventBus bus = new SimpleEventBus();
    ActionsView view = mock(ActionsView.class);
    ActionsPresenter presenter = new ActionsPresenter(view, mock(PlaceController.class), null);
    presenter.setPlace(ActionsPlace.Tokenizer.create("favorites"));
    presenter.start(mock(AcceptsOneWidget.class), bus);

    bus.fireEvent(new ResponseEvent<>(new GetActionsCommand(new Link("", "/suite/api/tempo/actions/favorites")),
        new GetActionsResponse(Collections.<ApplicationPresentationBean>emptyList())));
    verify(view).setInformationBarVisibility(true);
    verify(view).setInformationBarMessage("noStarredActionsAvailable");

    List<StarActionCommand> starred = new ArrayList<>();
    bus.addHandler(StarActionCommand.TYPE, (CommandEventHandler<StarActionCommand>) starred::add);
    ApplicationActionPresentationBean action = mock(ApplicationActionPresentationBean.class);
    when(action.getFavoriteLink()).thenReturn("/suite/api/tempo/actions/act-1/favorite");
    presenter.onStarClick(action, true);
    assertEquals("/suite/api/tempo/actions/act-1/favorite", starred.get(0).getFavoriteLink().asString());
    assertTrue(starred.get(0).isFavorite());
  }
}
