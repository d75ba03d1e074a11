/*
 * Builds a tasks feed presenter for My tasks with one task promised as submitted. It sets a feed
 * holding that task and an open one, and checks that only the promised task is removed from the
 * feed. The promised id "3" matches the entry with id "t-3" but not "t-2".
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.views.TempoFeedView;
import com.torneno.gwt.ui.GWTSystem;

/** A submitted task leaves My tasks at once, even when the next feed still lists it. */
@RunWith(GwtMockitoTestRunner.class)
public class TasksFeedPresenterTest {

  @Test
  @SuppressWarnings("unchecked")
  public void submittedTaskIsLeftOutOfTheList() {
    GWTSystem.get().setHostPrefix("http://host/suite/");
    TasksPlace myTasks = new TasksPlace.Tokenizer().getPlace("");
    myTasks.addPromisedTask("3");
    // The factory mock also implements FeedPresenter.Factory, so it can be passed where the
    // presenter needs the plain feed factory type.
    TasksFeedPresenter.Factory factory = mock(TasksFeedPresenter.Factory.class,
        withSettings().extraInterfaces(FeedPresenter.Factory.class));
    when(factory.getTempoFeedView()).thenReturn(mock(TempoFeedView.class));
    TasksFeedPresenter presenter = new TasksFeedPresenter(factory, myTasks);
    TopEventEntry submitted = mock(TopEventEntry.class);
    when(submitted.getId()).thenReturn("t-3");
    TopEventEntry open = mock(TopEventEntry.class);
    when(open.getId()).thenReturn("t-2");
    TopEventAtomFeed feed = mock(TopEventAtomFeed.class);
    when(feed.getEntries()).thenReturn(Arrays.asList(submitted, open));

    // The removal happens within setModel itself, as the verify calls right after it show.
    presenter.setModel(feed);
    verify(feed).removeEntry(submitted);
    verify(feed, never()).removeEntry(open);
  }
}
