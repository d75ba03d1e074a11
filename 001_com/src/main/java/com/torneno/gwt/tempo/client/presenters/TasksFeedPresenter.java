/*
 * Feed presenter for the tasks list. The feed URL is built from the root context and the place's
 * feed URI, and the feed is requested once when the presenter starts. Before the model is passed
 * up, entries whose ids are among the place's promised task ids are removed. Removing an entry
 * triggers a delayed task-count request. An empty feed shows a message that depends on the current
 * tab.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.tempo.client.commands.DelayedEventInitiator;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.component.EventEntryRenderer;
import com.torneno.gwt.tempo.client.events.FeedEntryRemovedEvent;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.torneno.gwt.tempo.client.views.TempoFeedView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

public class TasksFeedPresenter extends FeedPresenter {
  private final String url;
  private final TempoTasksFeedTextBundle textBundle;

  public TasksFeedPresenter(TasksFeedPresenter.Factory factory, TasksPlace place) {
    super((FeedPresenter.Factory) factory, place, null);
    // Example: root context "/app" and feed URI "feed/tasks" give "/app/feed/tasks".
    url = GWTSystem.get().getRootContext() + "/" + place.getTaskViewFeedUri();
    textBundle = factory.getTempoTasksFeedTextBundle();
  }

  @Override
  public void start(AcceptsOneWidget panel, final EventBus eventBus) {
    super.start(panel, eventBus);
    // Just trigger one request.
    eventBus.fireEvent(new GetEventFeedCommand(url));
    // The inherited flag is cleared only after the single feed request has been fired.
    respondToMetadataResponse = false;
  }

  @Override
  protected void addResponseHandlers(final EventBus eventBus) {
    super.addResponseHandlers(eventBus);
    eventBus.addHandler(FeedEntryRemovedEvent.TYPE, new FeedEntryRemovedEvent.Handler() {
      @Override
      public void onEntryRemoved(TopEventEntry entry) {
        // The count request goes out through DelayedEventInitiator rather than being fired
        // directly.
        new DelayedEventInitiator().fireDelayedEvent(eventBus, new GetTaskCountCommand());
      }
    });
  }

  @Override
  protected void updateFilterMessageBox() {
    // The message box is shown only for an empty feed. MY_TASKS and OTHER_TAB share the same text,
    // and any other tab value shows the box without setting a message.
    if (getModel().getEntries().isEmpty()) {
      TasksViewTab.Tabs tabType = ((TasksPlace) place).getViewTabType();
      switch (tabType) {
      case MY_TASKS:
        view.setFilterMessage(textBundle.noTasksAvailable());
        break;

      case SENT_BY_ME:
        view.setFilterMessage(textBundle.noTasksSentByMe());
        break;

      case FAVORITES:
        view.setFilterMessage(textBundle.noStarredTasksAvailable());
        break;

      case OTHER_TAB:
        view.setFilterMessage(textBundle.noTasksAvailable());
        break;

      default:
        // Do nothing
      }

      view.setFilterInfoBoxVisible(true);
    } else {
      view.setFilterInfoBoxVisible(false);
    }
  }

  @Override
  protected <T extends Feed<TopEventEntry>> void setModel(T model) {
    // With a null model or place, filtering is skipped, but super.setModel still receives the
    // model.
    if (null != model && null != place) {
      for (TopEventEntry entry : model.getEntries()) {
        GWT.log(entry.toString());
      }
      // For each promised id, only the first entry whose id maps to it through toId is removed;
      // ids with no matching entry are ignored because find returns null.
      for (String promisedTaskId : ((TasksPlace) place).getPromisedTaskIds()) {
        TopEventEntry entry = Iterables.find(
          model.getEntries(), Predicates.compose(Predicates.equalTo(promisedTaskId), toId), null);
        if (null != entry) {
          model.removeEntry(entry);
        }
      }
    }
    super.setModel(model);
  }

  /**
   * Maps an entry id to the string form that is compared with the promised task ids.
   */
  private static Function<TopEventEntry, String> toId = new Function<TopEventEntry, String>() {
    @Override
    public String apply(TopEventEntry input) {
      return FeedEntryCategory.getStringId(input.getId());
    }
  };

  public interface Factory extends ClientResourceFactory {
    TempoFeedView<TopEventEntry, EventEntryView> getTempoFeedView();

    EventEntryRenderer getFeedEntryRenderer();

    TempoText getTempoText();

    TempoTasksFeedTextBundle getTempoTasksFeedTextBundle();
  }
}
