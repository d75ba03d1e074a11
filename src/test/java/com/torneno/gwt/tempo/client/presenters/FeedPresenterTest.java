/*
 * Runs a feed presenter over mocked feeds, a real event bus and a mocked scheduler, firing
 * response and subscription events as the server would. Older pages are requested by
 * GetOlderEntriesCommand, which a bus handler collects. Each response's feed gives the next link,
 * and the entries it adds to the first feed decide whether paging goes on. For subscription
 * changes the scheduler mock runs incremental work at once, so the view calls can be verified
 * right after the event.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.Scheduler.RepeatingCommand;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetOlderEntriesCommand;
import com.torneno.gwt.tempo.client.commands.GetOlderEntriesResponse;
import com.torneno.gwt.tempo.client.commands.SubscriptionChangedEvent;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.torneno.gwt.tempo.client.component.EventEntryRenderer;
import com.torneno.gwt.tempo.client.views.TempoFeedView;

/**
 * Paging the news feed: one request per "next" link at a time; a page with nothing new ends the paging. Unsubscribing
 * from a feed on the All tab keeps its followed entries and drops the others.
 */
@RunWith(GwtMockitoTestRunner.class)
public class FeedPresenterTest {

  @Test
  @SuppressWarnings("unchecked")
  public void loadsOlderEntriesFromTheNextLinkOneAtATime() {
    SimpleEventBus bus = new SimpleEventBus();
    List<GetOlderEntriesCommand> sent = new ArrayList<>();
    bus.addHandler(GetOlderEntriesCommand.TYPE, (CommandEventHandler<GetOlderEntriesCommand>) sent::add);
    TopEventAtomFeed first = mock(TopEventAtomFeed.class);
    when(first.getNextLink()).thenReturn(new Link("Older", "api/tempo/news/home?p=1&c=10"));
    FeedPresenter presenter = new FeedPresenter(mock(TempoFeedView.class), mock(PlaceController.class), first,
        mock(EventEntryRenderer.class), mock(Scheduler.class), NewsPlace.DEFAULT);
    presenter.start(mock(AcceptsOneWidget.class), bus);

    presenter.onLoadMoreEntries();
    // The second call comes while the first request has no response yet, so no second command is
    // fired.
    presenter.onLoadMoreEntries();
    assertEquals(1, sent.size());
    assertEquals("api/tempo/news/home?p=1&c=10", sent.get(0).getHref());

    TopEventAtomFeed older = mock(TopEventAtomFeed.class);
    when(older.getNextLink()).thenReturn(new Link("Older", "api/tempo/news/home?p=2&c=10"));
    // addEntries on the first feed returns the entries that were new; one new entry lets paging go
    // on.
    when(first.addEntries(any())).thenReturn(Collections.singletonList(mock(TopEventEntry.class)));
    bus.fireEvent(new ResponseEvent<>(sent.get(0), new GetOlderEntriesResponse(older)));
    // The next request uses the link of the feed in the response (page 2), not the first feed's
    // page 1.
    presenter.onLoadMoreEntries();
    assertEquals("api/tempo/news/home?p=2&c=10", sent.get(1).getHref());

    // This response adds nothing new, so the presenter stops asking and sent stays at two
    // commands.
    when(first.addEntries(any())).thenReturn(Collections.<TopEventEntry>emptyList());
    bus.fireEvent(new ResponseEvent<>(sent.get(1), new GetOlderEntriesResponse(older)));
    presenter.onLoadMoreEntries();
    assertEquals(2, sent.size());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void unsubscribingOnAllKeepsFollowedEntriesOfTheFeedAndDropsTheOthers() {
    SimpleEventBus bus = new SimpleEventBus();
    TempoFeedView<TopEventEntry, EventEntryView> view = mock(TempoFeedView.class);
    TopEventAtomFeed feed = mock(TopEventAtomFeed.class);
    TopEventEntry followed = entry(1L, true);
    // Both feed-1 entries get the id "e-1" from the helper, and only isFollowed sets them apart.
    TopEventEntry other = entry(1L, false);
    TopEventEntry elsewhere = entry(2L, false);
    when(feed.getEntries()).thenReturn(Arrays.asList(followed, other, elsewhere));
    Scheduler scheduler = mock(Scheduler.class);
    // A plain mock scheduler would never run the scheduled work; this answer runs each
    // RepeatingCommand until it returns false, inside the scheduleIncremental call itself.
    doAnswer(call -> {
      RepeatingCommand work = call.getArgument(0);
      while (work.execute()) {
        // runs every slice at once
      }
      return null;
    }).when(scheduler).scheduleIncremental(any(RepeatingCommand.class));
    new FeedPresenter(view, mock(PlaceController.class), feed, mock(EventEntryRenderer.class), scheduler, NewsPlace.DEFAULT)
        .start(mock(AcceptsOneWidget.class), bus);

    bus.fireEvent(new SubscriptionChangedEvent("e-1", 1L, false));

    // The followed entry stays in the view but is updated as unsubscribed, the other feed-1 entry
    // is removed, and the feed-2 entry is left alone.
    verify(followed).setSubscribed(false);
    verify(view).updateData(followed);
    verify(view).removeData(other);
    verify(view, never()).removeData(elsewhere);
  }

  private static TopEventEntry entry(Long feedId, boolean followed) {
    // Each entry mock answers its feed id, its followed flag and an id built from the feed id, so
    // 1L gives "e-1".
    TopEventEntry e = mock(TopEventEntry.class);
    when(e.getFeedId()).thenReturn(feedId);
    when(e.isFollowed()).thenReturn(followed);
    when(e.getId()).thenReturn("e-" + feedId);
    return e;
  }
}
