/*
 * Shows a single feed entry together with its comments. start registers a one-time handler for a
 * GetEventFeedEntryCommand built from the place. In a deferred step it fires that command if the
 * place holds a valid entry, and otherwise reports an error through fail. A successful response
 * sets the page title from the author and, for messages, the recipients, then passes the entry to
 * onUpdate, which expands its comments and event data. Deleting the entry navigates to the default
 * news place.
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
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

/**
 * Feed for displaying the single news item and its comments
 */
public class EntryDetailsPresenter extends FeedPresenter {

  private final TempoText tempoText;

  private EntryDetailPlace place;

  public EntryDetailsPresenter(Factory factory, EntryDetailPlace place) {
    super(factory, place, null);
    this.tempoText = factory.getTempoText();
    this.view.setFilterInfoBoxVisible(false);
    this.place = place;
  }

  @Override
  public void start(AcceptsOneWidget panel, final EventBus eventBus) {
    super.start(panel, eventBus);
    // The handler is added before the deferred step fires the command, so the response already has
    // a listener.
    final GetEventFeedEntryCommand getCommentsCmd = new GetEventFeedEntryCommand(place, false, false);
    eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(eventBus, getCommentsCmd,
        new CommandCallbackAdapter<GetEventFeedEntryResponse>() {
          @Override public void onSuccess(GetEventFeedEntryResponse result) {
            TopEventEntry feedEntry = result.getFeedEntry();
            String title = feedEntry.getAuthor().getName();
            // Example: author Ann with recipients Bob and Cy gives "Ann > Bob, Cy"; with no
            // recipients it gives "Ann > " plus the localized everyone text; entries that are not
            // messages use the author name alone.
            if (feedEntry.getCategory().equals(FeedEntryCategory.MESSAGE)) {
              final List<TempoActor> recipients = feedEntry.getRecipients();
              if (recipients != null && !recipients.isEmpty()) {
                Joiner joiner = Joiner.on(", ");
                title += " > " + joiner.join(getRecipientDisplayNames(recipients));
              } else {
                title += " > " + DEFAULT_TEXT.everyone();
              }
            }
            eventBus.fireEvent(new TitleChangeEvent(title));
            onUpdate(feedEntry);
          }

          @Override
          public void onFailure(Class<GetEventFeedEntryResponse> responseClass, ErrorCodeException e) {
            fail();
          }
        }));
    // Deferred, so the validity check and the command run after start has returned.
    scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        if (place.isValidEntry()) {
          eventBus.fireEvent(getCommentsCmd);
        } else {
          fail();
        }
      }
    });
  }

  /**
   * Called both for an invalid place and for a failed response, so both cases show the same
   * caption and message.
   */
  public void fail() {
    eventBus.fireEvent(new TalsatraErrorEvent(tempoText.entryDetailsInvalidCaption(), tempoText.entryDetailsInvalidMessage()));
  }

  /**
   * Iterables.transform returns a lazy view, so the display names are read only when the Joiner
   * iterates over it.
   */
  public static Iterable<String> getRecipientDisplayNames(Iterable<TempoActor> recipients) {
    return Iterables.transform(recipients, toDisplayName);
  }

  public static final Function<TempoActor, String> toDisplayName = new Function<TempoActor, String>() {
    public String apply(TempoActor recipient) {
      return recipient.getDisplayName();
    }
  };

  @Override
  protected void onUpdate(final TopEventEntry entry) {
    // Both flags are cleared before the base update so that the entry renders expanded.
    entry.getViewState().setCommentsCollapsed(false);
    entry.getViewState().setEventDataCollapsed(false);
    super.onUpdate(entry);
  }

  @Override
  protected void onDelete(TopEventEntry feedEntry) {
    // Once the entry being shown is deleted there is nothing left to display here.
    placeController.goTo(NewsPlace.DEFAULT);
  }

  /**
   * GWT.create supplies the Messages implementation, so everyone() yields the text for the current
   * locale, with "Everyone" as the default.
   */
  protected static final Text DEFAULT_TEXT = GWT.create(Text.class);

  // Externalize "Everyone" string, so things aren't as broken across languages.
  // Will show up as John Smith > Everyone
  public static interface Text extends Messages {
    @LocalizableResource.Meaning("When a message is sent to 'everyone', will show up as John Smith > Everyone")
    @DefaultMessage("Everyone")
    String everyone();
  }
}
