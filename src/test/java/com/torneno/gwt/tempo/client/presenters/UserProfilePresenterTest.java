/*
 * Drives the profile presenter only through a real event bus. Starting it must fire exactly one
 * feed-metadata command, which a bus handler catches. The test then answers that command with a
 * response event carrying a mocked records feed, and that answer must make the presenter navigate.
 * The place controller is a mock, so the target place is read from the argument captured on goTo.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.model.RecordsAtomFeed;
import com.torneno.gwt.tempo.client.model.SafeFeedLink;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.tempo.common.Constants;

/** Opening my profile: the records metadata names my user record, whose summary view is opened. */
@RunWith(GwtMockitoTestRunner.class)
public class UserProfilePresenterTest {

  @Test
  public void opensTheUserRecordOfTheRecordsMetadata() {
    SimpleEventBus bus = new SimpleEventBus();
    List<GetFeedMetadataCommand> asked = new ArrayList<>();
    // Collecting each fired command lets the test answer the very command instance the presenter
    // sent, because the response event is built from it.
    bus.addHandler(GetFeedMetadataCommand.TYPE, (CommandEventHandler<GetFeedMetadataCommand>) asked::add);
    PlaceController places = mock(PlaceController.class);
    new UserProfilePresenter(places).start(null, bus);
    assertEquals(1, asked.size());

    RecordsAtomFeed records = mock(RecordsAtomFeed.class);
    when(records.getLink(Constants.LinkRel.USER_RECORD))
        .thenReturn(SafeFeedLink.build("Ada Admin", "api/tempo/records/type/users/item/admin/view/summary"));
    bus.fireEvent(new ResponseEvent<>(asked.get(0), new GetFeedMetadataResponse(records)));

    ArgumentCaptor<Place> to = ArgumentCaptor.forClass(Place.class);
    verify(places).goTo(to.capture());
    // The expected dashboard URL is the link's href without its leading api/tempo/ segments, so
    // this pins down that the prefix is stripped.
    assertEquals("records/type/users/item/admin/view/summary", ((RecordViewPlace) to.getValue()).getRecordDashboardUrl());
  }
}
