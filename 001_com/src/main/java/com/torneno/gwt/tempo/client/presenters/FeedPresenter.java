/*
 * Presenter for a feed of top event entries that loads the feed over an event bus, pages in older
 * entries and keeps the view in step with entry and subscription events. start either fires a
 * GetEventFeedCommand with a known href or sets respondToMetadataResponse, so the feed-metadata
 * handler picks the matching view tab and fires the command later. A feed response passes through
 * onFeedUpdate, which replaces the model, copies the tab title and resets the next link.
 * onLoadMoreEntries and the older-entries handler share the next link, outstandingNextRequest and
 * ignoreNextResponse, which drop a response made stale by a newer feed.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetOlderEntriesCommand;
import com.torneno.gwt.tempo.client.commands.GetOlderEntriesResponse;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskCountResponse;
import com.torneno.gwt.tempo.client.commands.SubscriptionChangedEvent;
import com.torneno.gwt.tempo.client.commands.SubscriptionChangedHandler;
import com.torneno.gwt.tempo.client.component.EventEntryRenderer;
import com.torneno.gwt.tempo.client.events.FeedEntryAddedEvent;
import com.torneno.gwt.tempo.client.events.FeedEntryRemovedEvent;
import com.torneno.gwt.tempo.client.events.FeedEntryUpdatedEvent;
import com.torneno.gwt.tempo.client.events.UpdateTimeEvent;
import com.torneno.gwt.tempo.client.events.UpdateTimeHandler;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.ReportsPlace;
import com.torneno.gwt.tempo.client.places.SearchPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.UserProfilePlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxFileUpload;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView;
import com.torneno.gwt.tempo.client.views.TempoFeedView;
import com.torneno.gwt.ui.IterableRepeatingCommand;
import com.torneno.gwt.ui.SafeHTMLString;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.Lambda;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.tempo.common.SortBy;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FeedPresenter extends FeedEntriesListViewPresenter<TopEventEntry, EventEntryView, TempoFeedView<TopEventEntry, EventEntryView>>
    implements TempoFeedView.Presenter {
  private static final Logger LOG = Logger.getLogger(FeedPresenter.class.getName());
  /**
   * Deferred-binding message bundle; each method returns its default message with {0} filled from
   * its argument.
   */
  private static final TextBundle TEXT_BUNDLE = GWT.create(TextBundle.class);

  /**
   * Only places whose facet filter is one of these tabs insert newly added entries at the top of
   * the view; the constructor checks this once.
   */
  private static final Set<ViewTab> VIEWTABS_SUPPORTING_ENTRY_ADDITION = ImmutableSet.<ViewTab> of(
      NewsViewTabs.HOME,
      NewsViewTabs.UPDATES,
      NewsViewTabs.PARTICIPATING,
      NewsViewTabs.KUDOS);

  protected final TempoFeedView<TopEventEntry, EventEntryView> view;
  protected final Scheduler scheduler;
  protected final TempoPlace place;

  /**
   * Set when the feed href is unknown at start; the metadata handler fires the feed command only
   * while it is true and clears it first, so metadata fires the command at most once per setting.
   */
  protected boolean respondToMetadataResponse;
  /**
   * When true, the next feed or older-entries response is discarded and the flag is cleared, so it
   * drops exactly one response.
   */
  protected boolean ignoreNextResponse;

  /**
   * Link to the next page of older entries; null means no more pages, and onLoadMoreEntries then
   * does nothing.
   */
  protected Link next;
  /**
   * True from firing GetOlderEntriesCommand until its response or failure arrives; blocks
   * duplicate page requests while scrolling.
   */
  protected boolean outstandingNextRequest;
  private final boolean displayAddedEntries;

  /**
   * Set through setDisableLoadOnScroll; when true, scrolling loads no older entries.
   */
  private boolean disableLoadOnScroll;

  public FeedPresenter(Factory factory, TempoPlace place, TopEventAtomFeed feed) {
    this(factory.getTempoFeedView(), factory.getPlaceController(), feed, factory.getFeedEntryRenderer(), factory.getScheduler(), place);
  }

  /**
   * Passes a null PlaceController.
   */
  public FeedPresenter(TempoFeedView<TopEventEntry, EventEntryView> view, TopEventAtomFeed model, EventEntryRenderer renderer, Scheduler scheduler, TempoPlace place) {
    this(view, null, model, renderer, scheduler, place);
  }

  /**
   * Test constructor that uses the default news place.
   */
  @VisibleForTesting
  public FeedPresenter(TempoFeedView<TopEventEntry, EventEntryView> view, TopEventAtomFeed model, EventEntryRenderer renderer, Scheduler scheduler) {
    this(view, null, model, renderer, scheduler, NewsPlace.DEFAULT);
  }

  public FeedPresenter(TempoFeedView<TopEventEntry, EventEntryView> view, PlaceController placeController, TopEventAtomFeed model, EventEntryRenderer renderer, Scheduler scheduler,
      TempoPlace place) {
    super(view, placeController, model, renderer);
    this.view = view;
    // With no initial model there is no next link, so paging stays off until a feed response
    // supplies one.
    this.next = model != null ? model.getNextLink() : null;
    this.scheduler = scheduler;
    this.view.setPresenter(this);
    this.place = place;
    // A null place, a null facet or a null filter gives a null filter, and the immutable set's
    // contains returns false for it, so displayAddedEntries is false.
    ViewTab placeFilter = place != null && place.getTempoFacet() != null ? place.getTempoFacet().getFilter() : null;
    this.displayAddedEntries = VIEWTABS_SUPPORTING_ENTRY_ADDITION.contains(placeFilter);
  }

  /**
   * May return null when the place has no facet; most callers check before use.
   */
  protected TempoViewTab getCurrentFilter() {
    return this.place.getTempoFacet();
  }

  @Override
  protected TopEventAtomFeed createModel(TopEventEntry entry) {
    return new TopEventAtomFeed(Lists.newArrayList(entry));
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onUpdate() {
    updateFilterMessageBox();
  }

  @Override
  protected void setViewData(Feed<TopEventEntry> model) {
    // The filter's suffix is handed to the view with the entries; it stays null when there is no
    // filter.
    String rel = null;
    if (getCurrentFilter() != null && getCurrentFilter().getFilter() != null) {
      rel = getCurrentFilter().getFilter().getSuffix();
    }
    this.view.setData(rel, model.getEntries());

    updateFilterMessageBox();
  }

  @Override
  public void onLoadMoreEntries() {
    // For example, while a page request is pending, a second scroll event returns here, so at most
    // one GetOlderEntriesCommand is in flight.
    if (next == null || outstandingNextRequest || disableLoadOnScroll) {
      return;
    }
    // Cleared again in the older-entries handler on both success and failure.
    outstandingNextRequest = true;
    eventBus.fireEvent(new GetOlderEntriesCommand(next));
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    if (place instanceof SearchPlace) {
      SearchPlace tsp = (SearchPlace) place;

      // An existing model's search link wins over the one stored in the place.
      TopEventAtomFeed model = (TopEventAtomFeed) getModel();
      Link searchLink = model != null ? model.getSearchLink() : tsp.getSearchLink();
      // Without a search link, the plain feed is requested only to trigger metadata; its response
      // is ignored, and the metadata handler then builds the search href from the feed's search
      // link.
      if (searchLink == null) {
        respondToMetadataResponse = true;
        ignoreNextResponse = true;
        eventBus.fireEvent(new GetEventFeedCommand());
      } else {
        // Builds the search tab from the link and the place's query and requests it directly.
        eventBus.fireEvent(new GetEventFeedCommand(TempoViewTab.search(searchLink.getHref(), tsp.getQuery()).getHref()));
      }
    } else if (place instanceof NewsPlace || place instanceof UserProfilePlace || place instanceof RecordViewPlace) {
      TempoViewTab currentFilter = place.getTempoFacet();
      // A blank href means the tab's link is not yet known, so the request waits for the metadata
      // response.
      if (StringUtils.isNotBlank(currentFilter.getHref())) {
        eventBus.fireEvent(new GetEventFeedCommand(currentFilter.getHref()));
      } else {
        respondToMetadataResponse = true;
      }
    }
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    super.addResponseHandlers(eventBus);
    eventBus.addHandler(ResponseEvent.TYPE, new GetFeedMetadataResponseHandler() {
      @Override
      public void onSuccess(GetFeedMetadataResponse result) {
        // Acts only when no model is loaded yet or a deferred request is pending, and only for a
        // place with a filter or a search place.
        if ((getModel() == null || respondToMetadataResponse) && (getCurrentFilter() != null || place instanceof SearchPlace)) {
          GetEventFeedCommand cmd = null;
          if (result.getFeed() instanceof TopEventAtomFeed) {
            TopEventAtomFeed feed = (TopEventAtomFeed) result.getFeed();
            if ((place instanceof SearchPlace || place instanceof ReportsPlace) && feed.getSearchLink() != null) {
              cmd = new GetEventFeedCommand(TempoViewTab.search(feed.getSearchLink().getHref(), ((SearchPlace) place).getQuery()).getHref());
            } else if (place instanceof RecordViewPlace && (((RecordViewPlace) place).getViewTabType() == RecordDashboardViewTab.Tabs.RECORD_NEWS || ((RecordViewPlace) place).getViewTabType() == RecordDashboardViewTab.Tabs.SUMMARY)) {
              return;
            } else if (getCurrentFilter() != null) {
              // Picks the metadata tab equal to the current filter and uses its href.
              for (TempoViewTab f : feed.getViewTabs()) {
                if (getCurrentFilter().equals(f)) {
                  cmd = new GetEventFeedCommand(f.getHref());
                  break;
                }
              }
            }
            // When no tab matches, e.g. a filter no longer offered by the server, the user is sent
            // to the default news place.
            if (cmd == null) {
              placeController.goTo(NewsPlace.DEFAULT);
              return;
            }
            // With a null model but no deferred flag, the command is built only to check for a
            // match and is not fired.
            if (respondToMetadataResponse) {
              respondToMetadataResponse = false;
              eventBus.fireEvent(cmd);
            }
          } else if (result.getFeed() instanceof BaseAtomFeed) {
            // Plain feeds are only logged; they never change state.
            LOG.log(Level.FINE, "Ignoring BaseAtomFeed " + result + ";\n" +
                "respondToMetadataRequest: " + respondToMetadataResponse + "\n" +
                "getModel(): " + getModel() + "\n" +
                "currentFilter: " + getCurrentFilter() + "\n" +
                "place: " + place);
          } else {
            LOG.log(Level.FINE, "Ignoring unknown feed type " + result.getFeed().getClass() + ";");
          }
        }
      }
    });
    eventBus.addHandler(ResponseEvent.TYPE, new GetFeedResponseHandler() {
      @Override
      public void onSuccess(GetFeedResponse<TopEventAtomFeed> result) {
        // Feed responses of other types belong to other presenters and are dropped.
        if (!(result.getFeed() instanceof TopEventAtomFeed)) {
          if (LOG.isLoggable(Level.FINE)) {
            LOG.log(Level.FINE, "Ignoring feed response " + result.getFeed() + " because it's not an instance of TopEventAtomFeed");
          }
          return;
        }

        // Consumes the one-shot flag, e.g. the plain feed fired by start for a search place
        // without a search link.
        if (ignoreNextResponse) {
          if (LOG.isLoggable(Level.FINE)) {
            LOG.log(Level.FINE, "Ignoring feed response " + result.getFeed() + " because ignoreNextResponse=true");
          }
          ignoreNextResponse = false;
          return;
        }
        if (outstandingNextRequest) {
          // We received a "get events", but that means we've previously issued a "get older entries"
          // which we now need to ignore because the model has changed
          ignoreNextResponse = true;
        }
        // The newer feed replaces the model, and the pending older-entries response will be
        // discarded through the flag set above.
        onFeedUpdate(result.getFeed());
      }
    });

    eventBus.addHandler(ResponseEvent.TYPE, new GetOlderEntriesResponseHandler() {
      @Override
      public void onSuccess(GetOlderEntriesResponse result) {
        // A stale page is dropped; clearing both flags lets the next scroll request a page built
        // from the new model's next link.
        if (ignoreNextResponse) {
          ignoreNextResponse = false;
          outstandingNextRequest = false;
          return;
        }
        next = result.getFeed().getNextLink();
        // Only the entries that addEntries returns are appended; if it returns none, next is
        // nulled, which stops further paging.
        Collection<TopEventEntry> olderOnes = getModel().addEntries(result.getFeed().getEntries());
        if (olderOnes != null && !olderOnes.isEmpty()) {
          view.addData(olderOnes);
        } else {
          next = null;
        }
        outstandingNextRequest = false;
      }

      @Override
      public void onFailure(Class<GetOlderEntriesResponse> response, ErrorCodeException e) {
        // On failure only the pending flag is cleared; next is kept, so a later scroll retries the
        // same link.
        outstandingNextRequest = false;
      }
    });

    // Whenever the display needs to update the timestamps, it goes through each entry view in the feed and runs an
    // incremental command on its display timestamp
    eventBus.addHandler(UpdateTimeEvent.TYPE, new UpdateTimeHandler() {
      @Override
      public void onUpdateTimeEvent(UpdateTimeEvent event) {
        // The incremental command redisplays the date on one entry view per step, so a long feed
        // does not block the UI in one pass.
        scheduler.scheduleIncremental(new IterableRepeatingCommand<EventEntryView>(view.getViews()) {
          @Override
          protected void execute(EventEntryView item) {
            item.reDisplayDate();
          }
        });
      }
    });

    // We want to make sure all places that the feed entry id appears in are updated when the subscription changes
    eventBus.addHandler(SubscriptionChangedEvent.TYPE,
        new SubscriptionChangedHandler() {
          @Override
          public void onSubscriptionChanged(final SubscriptionChangedEvent event) {
            // Iterates a copy of the entries taken now, so entries removed from the view during
            // the incremental run do not disturb iteration.
            scheduler.scheduleIncremental(new IterableRepeatingCommand<TopEventEntry>(new ArrayList<TopEventEntry>(getModel().getEntries())) {
              @Override
              protected void execute(TopEventEntry model) {
                // Every entry of the changed feed gets the new subscription flag.
                if (Objects.equal(model.getFeedId(), event.getFeedId())) {
                  model.setSubscribed(event.isSubscribed());
                  if (model.isFollowed()) {
                    view.updateData(model);
                  } else if (getCurrentFilter() != null && (getCurrentFilter().getFilter() == NewsViewTabs.HOME || getCurrentFilter().getFilter() == NewsViewTabs.UPDATES)) {
                    removeData(model);
                  } else if (!model.getId().equals(event.getFeedEntryId())) {
                    view.updateData(model);
                  }
                }
              }
            });
          }
        }
        );

    eventBus.addHandler(FeedEntryAddedEvent.TYPE,
        new FeedEntryAddedEvent.Handler() {
          @Override
          public void onEntryAdded(TopEventEntry entry) {
            // The model always gets the entry, even when it is not shown.
            getModel().addEntry(entry);
            // Tasks are not rendered in the news feed.
            boolean isTask = entry.getCategory() == FeedEntryCategory.SOCIAL_TASK;
            boolean isNews = place instanceof NewsPlace;
            // Tasks stay in the model but are never drawn on a news place.
            if (isNews && isTask) {
              return;
            } else if (displayAddedEntries) {
              view.insertData(entry, 0);
              // Hides the info box, which may still show an empty-feed message.
              view.setFilterInfoBoxVisible(false);
            } else if (isTask && place instanceof TasksPlace) {
              TasksPlace tasksPlace = (TasksPlace) place;
              if (shouldAddEntryToTasksList(tasksPlace, entry)) {
                // With newest-first sorting the task goes to the top; any other sort appends it at
                // the end.
                if (SortBy.PUB_TIME_NEWEST_FIRST.getKey().equals(tasksPlace.getSortBy())) {
                  view.insertData(entry, 0);
                } else {
                  view.addData(ImmutableList.of(entry));
                }
                view.setFilterInfoBoxVisible(false);
              }
            } else {
              // All other places let the view decide how to show the entry.
              view.onEntryAdded(entry);
            }
          }
        });

    eventBus.addHandler(FeedEntryUpdatedEvent.TYPE,
        new FeedEntryUpdatedEvent.Handler() {
          @Override
          public void onEntryUpdated(FeedEntryUpdatedEvent event) {
            final TopEventEntry updatedEntry = event.getUpdatedEntry();

            // An entry closed while the place lists only open entries is removed instead of
            // updated.
            if (isEntryInvalid(updatedEntry)) {
              onDelete(updatedEntry);
            } else {
              final String inProgressMessage = event.getInProgressMessage();
              final List<SocialBoxFileUpload> uploadedFileAttachments = event.getFileUploads();
              // The callback runs on an entry view; only replyable views get the in-progress
              // comment (if non-empty) and the uploads (if non-null).
              onUpdate(updatedEntry, new Lambda<EventEntryView, Void>() {
                @Override
                public Void execute(EventEntryView v) {
                  if (v instanceof ReplyableFeedEntryView) {
                    ReplyableFeedEntryView view = (ReplyableFeedEntryView) v;

                    if (!Strings.isNullOrEmpty(inProgressMessage)) {
                      view.setComment(inProgressMessage);
                    }

                    if (uploadedFileAttachments != null) {
                      view.addFileUploads(uploadedFileAttachments);
                    }
                  }
                  // Returns null because the callback's result type is Void.
                  return null;
                }
              });
            }
          }
        }
    );

    eventBus.addHandler(FeedEntryRemovedEvent.TYPE,
        new FeedEntryRemovedEvent.Handler() {
          @Override
          public void onEntryRemoved(TopEventEntry entry) {
            onDelete(entry);
          }
        }
    );
  }

  /**
   * Open status is the only facet option under which a new task may be added to the list.
   */
  private static final Set<String> FACET_OPTION_IDS_ALLOWING_TASKS_LIST_UPDATE = ImmutableSet.of(Constants.FacetOptions.STATUS_OPEN.getId());

  /**
   * Decides whether a newly added task belongs in the tasks list shown by the given place.
   *
   * @param place the current tasks place
   * @param entry the added task entry
   * @return true if the entry should be shown in the list
   */
  @VisibleForTesting
  static boolean shouldAddEntryToTasksList(TasksPlace place, TopEventEntry entry) {
    // Any filter id other than open status rejects the entry; an empty filter list passes. For
    // example, filters {open} pass, while {open, another id} return false.
    for (String facetOptionId : place.getIdsToFilterOn()) {
      if (!FACET_OPTION_IDS_ALLOWING_TASKS_LIST_UPDATE.contains(facetOptionId)) {
        return false;
      }
    }

    boolean recipientsContainsMe = false;
    // Sets the flag when any recipient is the current user.
    for (TempoActor recipient : entry.getRecipients()) {
      if (recipient.isMe()) {
        recipientsContainsMe = true;
      }
    }

    TasksViewTab.Tabs viewTab = place.getViewTabType();
    // On MY_TASKS a task with the current user among its recipients is shown; on SENT_BY_ME it is
    // shown only if the user is not a recipient.
    if (TasksViewTab.Tabs.MY_TASKS.equals(viewTab)) {
      return recipientsContainsMe;
    } else if (TasksViewTab.Tabs.SENT_BY_ME.equals(viewTab)) {
      return !recipientsContainsMe;
    } else {
      // Not a task type that we are expecting (MY_TASKS or SENT_BY_ME)
      return false;
    }
  }

  /**
   * Checks if a feed entry is invalid given the place on the screen.
   *
   * An entry is invalid when it is closed and the place only shows OPEN entries;
   * such an entry should be removed from the feed.
   *
   * @param entry the entry to check
   * @return the invalidity of the entry and if it needs to be removed from the screen.
   */
  protected boolean isEntryInvalid(TopEventEntry entry) {
    // An entry counts as closed when it has no close-task link. For example, a place filtering on
    // open status and an entry without that link give true.
    boolean closedEntry = entry.getLink(Constants.LinkRel.CLOSE_SOCIAL_TASK) == null;
    boolean onlyShowOpenEntries = place.getIdsToFilterOn().contains(Constants.FacetOptions.STATUS_OPEN.getId());
    return onlyShowOpenEntries && closedEntry;
  }

  @Override
  protected void onFeedUpdate(Feed<TopEventEntry> taf) {
    TopEventAtomFeed result = (TopEventAtomFeed) taf;
    // The model is replaced before super runs, so super works with the new feed.
    setModel(result);
    for (TempoViewTab filter : result.getViewTabs()) {
      // Matches the feed's tab equal to the current filter and copies its title into the place's
      // facet, which the favorites message then shows.
      if (filter.equals(getCurrentFilter())) {
        // Take the current filter's title from the matching tab of the feed
        getCurrentFilter().setTitle(filter.getTitle());
        break;
      }
    }
    // Resets paging to the new feed's first older page.
    next = result.getNextLink();
    super.onFeedUpdate(result);
  }

  protected void onDelete(TopEventEntry feedEntry) {
    // The view changes only when the model actually removed the entry, so an unknown or already
    // deleted entry leaves the view alone.
    if (getModel().removeEntry(feedEntry)) {
      removeData(feedEntry);
    }
  }

  protected void updateFilterMessageBox() {
    String message = null;
    ViewTab f = getCurrentFilter() != null ? getCurrentFilter().getFilter() : null;
    // With entries shown, only favorites and search get a message; other tabs leave it null and
    // the box is hidden.
    if (!getModel().getEntries().isEmpty()) {
      if (f == NewsViewTabs.FAVORITES) {
        message = TEXT_BUNDLE.showingEntries(getCurrentFilter().getTitle());
      } else if (f == NewsViewTabs.SEARCH) {
        // The query is escaped before it is wrapped in bold tags, so only those tags act as
        // markup; e.g. the query a<b is shown as text.
        SafeHtml safeHtml = new SafeHTMLString(TEXT_BUNDLE.showingResultsFor("<b>" + SafeHtmlUtils.htmlEscape(getCurrentFilter().getQuery()) + "</b>"));
        // Search returns early because its message is SafeHtml rather than a plain string.
        view.setFilterInfoBoxVisible(true);
        view.setFilterMessage(safeHtml);
        return;
      }
    } else {
      // An empty feed always shows a message: starred or kudos text for those tabs, the generic
      // text otherwise.
      if (f == NewsViewTabs.FAVORITES) {
        message = TEXT_BUNDLE.noStarredEntriesAvailable();
      } else if (f == NewsViewTabs.KUDOS) {
        message = TEXT_BUNDLE.noKudosAvailable();
      } else {
        message = TEXT_BUNDLE.noEntriesAvailable();
      }
    }
    // A blank message hides the box.
    view.setFilterInfoBoxVisible(StringUtils.isNotBlank(message));
    view.setFilterMessage(message);
  }

  /**
   * Supplies the view and renderer to the factory-based constructor.
   */
  public interface Factory extends ClientResourceFactory {
    TempoFeedView<TopEventEntry, EventEntryView> getTempoFeedView();

    EventEntryRenderer getFeedEntryRenderer();

    TempoText getTempoText();
  }

  public interface TextBundle extends Messages {
    @Meaning("Message to show when in a filter")
    @DefaultMessage("Showing {0} entries")
    String showingEntries(String filterTitle);

    @Meaning("Message to show when searching")
    @DefaultMessage("Showing search results for {0}")
    String showingResultsFor(String query);

    @Meaning("Message to show when there's no entries")
    @DefaultMessage("No entries available")
    String noEntriesAvailable();

    @Meaning("Message to show when there's no starred entries")
    @DefaultMessage("No starred entries available")
    String noStarredEntriesAvailable();

    @Meaning("Message to show when there are no kudos")
    @DefaultMessage("No kudos available")
    String noKudosAvailable();
  }

  /**
   * The raw class cast is needed because a class literal cannot name the generic type
   * GetFeedResponse<TopEventAtomFeed>.
   */
  protected static class GetFeedResponseHandler extends CommandCallbackResponseHandlerAdapter<GetEventFeedCommand, GetFeedResponse<TopEventAtomFeed>> {
    GetFeedResponseHandler() {
      super((Class) GetFeedResponse.class);
    }
  }

  protected static class GetTaskCountResponseHandler extends CommandCallbackResponseHandlerAdapter<GetTaskCountCommand, GetTaskCountResponse> {
    GetTaskCountResponseHandler() {
      super(GetTaskCountResponse.class);
    }
  }

  protected static class GetFeedMetadataResponseHandler extends CommandCallbackResponseHandlerAdapter<GetFeedMetadataCommand, GetFeedMetadataResponse> {
    GetFeedMetadataResponseHandler() {
      super(GetFeedMetadataResponse.class);
    }
  }

  private static class GetOlderEntriesResponseHandler extends CommandCallbackResponseHandlerAdapter<GetOlderEntriesCommand, GetOlderEntriesResponse> {
    GetOlderEntriesResponseHandler() {
      // Raw class cast, as in GetFeedResponseHandler.
      super((Class) GetOlderEntriesResponse.class);
    }
  }

  /**
   * When true, onLoadMoreEntries returns at once and fires no older-entries request.
   */
  void setDisableLoadOnScroll(boolean disableLoadOnScroll) {
    this.disableLoadOnScroll = disableLoadOnScroll;
  }
}
