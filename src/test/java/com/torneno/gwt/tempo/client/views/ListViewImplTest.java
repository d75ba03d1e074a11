/*
 * Tests a real ListViewImpl, made through an empty anonymous subclass, against a mocked
 * FeedComponent and a mocked Scheduler. Its renderer returns a fresh mock widget for each model.
 * The checks look at the calls that reach the feed and at the view's modelToView map. Deferred
 * work is run by capturing the command given to the scheduler and executing it by hand.
 */
package com.torneno.gwt.tempo.client.views;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.google.common.collect.ImmutableSet;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.ui.aui.Renderer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.Mock;

@RunWith(GwtMockitoTestRunner.class)
public class ListViewImplTest {

  @Mock private Scheduler scheduler;
  @Mock private FeedComponent feed;

  private ListViewImpl<String, IsWidget> newView() {
    ListViewImpl<String, IsWidget> view = new ListViewImpl<String, IsWidget>(scheduler, feed) {};
    view.setEntryRenderer(new Renderer<String, IsWidget>() {
      @Override
      public IsWidget render(String model) {
        return mock(IsWidget.class);
      }
    });
    return view;
  }

  @Test
  public void newDataInSailReplacesTheEntriesShownBefore() {
    ListViewImpl<String, IsWidget> view = newView();
    view.setData("all", Arrays.asList("first", "second"), true);
    view.setData("all", Arrays.asList("third"), true);

    InOrder shown = inOrder(feed);
    // The order is pinned: the two first entries are added, then the feed is cleared, then only
    // the new entry is added.
    shown.verify(feed, times(2)).add(any());
    shown.verify(feed).clear();
    shown.verify(feed).add(any());
    // The map must hold only the last batch's model, so the earlier entries are dropped from it as
    // well as from the feed.
    assertEquals(ImmutableSet.of("third"), view.modelToView.keySet());
  }

  @Test
  public void moreItemsTextShowsWhenNothingIsLeftToRender() {
    ListViewImpl<String, IsWidget> view = newView();
    view.setData("all", Arrays.asList("first"), true);
    view.setMoreItems("25 more records");

    ArgumentCaptor<Scheduler.ScheduledCommand> footer = ArgumentCaptor.forClass(Scheduler.ScheduledCommand.class);
    verify(scheduler).scheduleDeferred(footer.capture());
    // The footer reaches the feed only when the deferred command runs, and the mocked scheduler
    // never runs it, so execute is called here.
    footer.getValue().execute();
    verify(feed).setFooterContents("25 more records");
  }
}
