/*
 * Parses task tab tokens into places and checks each place's tab, sort, feed URI and the token it
 * gives back.
 */
package com.torneno.gwt.tempo.client.places;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.tempo.common.shared.filters.TasksViewTab;

/** Listing tasks: a tab's token gives its feed, newest first, and a task report keeps its url stub as token. */
@RunWith(GwtMockitoTestRunner.class)
public class TasksPlaceTest {

  @Test
  public void tabTokensGiveTheirSortedFeed() {
    TasksPlace sent = new TasksPlace.Tokenizer().getPlace("sent");
    assertEquals(TasksViewTab.Tabs.SENT_BY_ME, sent.getViewTabType());
    // The token holds no sort, so "pt-desc" is the place's own default, and it is carried into the
    // feed URI as the s parameter.
    assertEquals("pt-desc", sent.getSortBy());
    assertEquals("api/tempo/tasks/sent?s=pt-desc", sent.getTaskViewFeedUri());
    assertEquals("sent", new TasksPlace.Tokenizer().getToken(sent));
  }

  @Test
  public void tasksMenuOpensMyTasks() {
    // An empty token, as the tasks menu gives, falls back to My tasks.
    TasksPlace mine = new TasksPlace.Tokenizer().getPlace("");
    assertEquals(TasksViewTab.Tabs.MY_TASKS, mine.getViewTabType());
    assertEquals("api/tempo/tasks/assignedtome?s=pt-desc", mine.getTaskViewFeedUri());
  }

  @Test
  public void reportTokenRoundTrips() {
    // A token that names no tab gives OTHER_TAB and is kept as it is, so getToken returns it
    // unchanged.
    TasksPlace report = new TasksPlace.Tokenizer().getPlace("open-tasks");
    assertEquals(TasksViewTab.Tabs.OTHER_TAB, report.getViewTabType());
    assertEquals("open-tasks", new TasksPlace.Tokenizer().getToken(report));
  }
}
