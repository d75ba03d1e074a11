/*
 * Presents a single task chosen by its place. For a regular task it fetches the feed entry under
 * the task id prefix and hands it to TaskAcceptanceSupport, which accepts or opens the task and
 * falls back to the tasks list; on this path super.start is not called. For a social task it
 * starts the feed view and fetches the entry by its plain id. It then sets the page title to who
 * the task is from or for, and shows the entry fully expanded. In both cases a failed lookup fires
 * an error event, and the fetch command is fired deferred after its handler is registered.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.global.client.event.TalsatraErrorEvent;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryResponse;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.Place;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class TaskDetailPresenter extends FeedPresenter {

  private final TempoText tempoText;
  private TaskDetailPlace place;
  /**
   * Message bundle used for titles and error events; set to TEXT by the constructor.
   */
  private Text bundle;
  protected static final Text TEXT = GWT.create(Text.class);

  public TaskDetailPresenter(Factory factory, TaskDetailPlace place) {
    super(factory, place, null);

    tempoText = factory.getTempoText();

    // The filter info box is hidden on this single-task page.
    view.setFilterInfoBoxVisible(false);
    this.place = place;
    setTextBundle(TEXT);
  }

	/**
	 * Package-visible setter that replaces the GWT-generated messages with another bundle.
	 */
	void setTextBundle(Text bundle) {
		this.bundle = bundle;
  }

  @Override
  public void start(final AcceptsOneWidget panel, final EventBus eventBus) {
    this.eventBus = eventBus;

    final GetEventFeedEntryCommand getCommand;
    // Regular tasks go through task acceptance; social tasks are shown as a feed entry.
    if (!this.place.isSocialTask()) {
      // The task category prefix is prepended to the place id here. The two boolean flags differ
      // from the social path, which uses the raw id.
      getCommand = new GetEventFeedEntryCommand(
          FeedEntryCategory.TASK.getIdPrefix() + this.place.getId(), false, true);

      eventBus.addHandler(ResponseEvent.TYPE,
          new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(
              eventBus, getCommand,
              new CommandCallbackAdapter<GetEventFeedEntryResponse>() {

                @Override
                public void onSuccess(GetEventFeedEntryResponse result) {
                  TaskAcceptanceSupport taskAcceptanceSupport = new TaskAcceptanceSupport(result.getFeedEntry(), eventBus, tempoText, placeController, new AlertBoxUtils());
                  Place returnPlace = TaskDetailPresenter.this.place.getPreviousPlace();
                  // With no previous place, cancelling or falling back returns the user to the
                  // tasks list.
                  returnPlace = returnPlace == null ? new TasksPlace() : returnPlace;
                  taskAcceptanceSupport.openTask(returnPlace);
                }

                @Override
                public void onFailure(Class<GetEventFeedEntryResponse> responseClass,
                    ErrorCodeException e) {
                  eventBus.fireEvent(new TalsatraErrorEvent(bundle
                      .taskDetailsInvalidCaption(), bundle
                      .taskDetailsInvalidMessage()));
                }
              }));
    } else {
      super.start(panel, eventBus);

      getCommand = new GetEventFeedEntryCommand(
          this.place.getId(), false, false);

      eventBus.addHandler(ResponseEvent.TYPE,
      new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(
          eventBus, getCommand,
          new CommandCallbackAdapter<GetEventFeedEntryResponse>() {

            @Override
            public void onSuccess(GetEventFeedEntryResponse result) {
              TopEventEntry feedEntry = result.getFeedEntry();
              String assigner = feedEntry.getAuthor().getName();
              // The entry counts as addressed to the current user when its recipient-user link
              // carries a name attribute in the ME_ABOUT extension.
              boolean toMe = feedEntry.getAtomLinkJso(
                  Constants.LinkRel.RECIPIENT_USER).getLinkExtensionAttributeByName(Constants.LinkRel.ME_ABOUT.toString(),
                  "name") != null;
              final List<TempoActor> recipients = feedEntry.getRecipients();

              Joiner joiner = Joiner.on(", ");
              String recipientsJoined = joiner.join(getRecipientDisplayNames(recipients));

              // Example: if the entry is not addressed to me and the recipients display as Ann and
              // Bo, the title is "Task for Ann, Bo". If it is addressed to me and the author is
              // Cy, the title is "Task from Cy".
              String title = toMe ?
                  bundle.taskFromPhrase() + assigner :
                  bundle.taskForPhrase() + recipientsJoined;

              eventBus.fireEvent(new TitleChangeEvent(title));
              onUpdate(feedEntry);
            }

            @Override
            public void onFailure(Class<GetEventFeedEntryResponse> responseClass, ErrorCodeException e) {
              // Both paths report a failed lookup the same way: an error event carrying the
              // bundle's caption and message.
              eventBus.fireEvent(new TalsatraErrorEvent(bundle.taskDetailsInvalidCaption(), bundle.taskDetailsInvalidMessage()));
            }
          }));
    }

    // Deferred, so the command is fired only after start and the current browser event finish, by
    // which point the response handler above is registered.
    scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        eventBus.fireEvent(getCommand);
      }
    });

  }

  /**
   * Returns a lazy view: each display name is read from its actor only when the result is
   * iterated, here by the Joiner.
   */
  public static Iterable<String> getRecipientDisplayNames(
      Iterable<TempoActor> recipients) {
    return Iterables.transform(recipients, toDisplayName);
  }

  public static final Function<TempoActor, String> toDisplayName = new Function<TempoActor, String>() {
    @Override
    public String apply(TempoActor recipient) {
      return recipient.getDisplayName();
    }
  };

  @Override
  protected void onUpdate(TopEventEntry entry) {
    // Opens comments and event data fully before the inherited update renders the entry.
    entry.getViewState().setCommentsCollapsed(false);
    entry.getViewState().setCommentsCollapsedToZero(false);
    entry.getViewState().setEventDataCollapsed(false);
    super.onUpdate(entry);
  }

  @Override
  protected void onDelete(TopEventEntry feedEntry) {
    // Deleting the shown entry leaves nothing to display here, so the user is sent to the default
    // news place.
    this.placeController.goTo(NewsPlace.DEFAULT);
  }

  @Override
  protected boolean isEntryInvalid(TopEventEntry entry) {
    // No entry is rejected as invalid on this page.
    return false;
  }

  public interface Text extends Messages {

    @Meaning("Phrase stating that a task is from a user")
    @DefaultMessage("Task from ")
    String taskFromPhrase();

    @Meaning("Phrase stating that a task is for a user")
    @DefaultMessage("Task for ")
    String taskForPhrase();

    @Meaning("Caption for message stating that the desired task is not retrievable")
    @DefaultMessage("The requested task is not available.")
    String taskDetailsInvalidCaption();

    @Meaning("Message stating that the desired task is not retrievable")
    @DefaultMessage("You may not have permission to view the task, or it may have been deleted.")
    String taskDetailsInvalidMessage();

  }

}
