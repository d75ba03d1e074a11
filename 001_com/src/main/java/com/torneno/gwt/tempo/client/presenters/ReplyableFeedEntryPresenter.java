/*
 * Presenter for a top-level feed entry that takes replies. It loads the entry's record tags,
 * decides which replies and hazards to show from the entry's view state, and posts new comments or
 * deletes the entry. setModel calls renderCommentsAndHazards, which passes each chosen reply to
 * addComment; addComment builds a child view through the factory and records the first visible
 * comment or hazard in the model's ViewState. To post, sendMessage checks the input and calls
 * maybePost, which sets isPending. finishPosting fires a PostCommentCommand only once the
 * PendingPostManager reports that every attachment upload is finished; every command's response
 * handler is registered on the event bus before the command is fired.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.suggest.RecordPickerItem;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.commands.DeleteEntryCommand;
import com.torneno.gwt.tempo.client.commands.DeleteEntryResponse;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryResponse;
import com.torneno.gwt.tempo.client.commands.GetRecordTagsPropertiesFeedCommand;
import com.torneno.gwt.tempo.client.commands.PostCommentCommand;
import com.torneno.gwt.tempo.client.commands.PostCommentResponse;
import com.torneno.gwt.tempo.client.designer.GetRecordTagsPropertiesFeedResponse;
import com.torneno.gwt.tempo.client.events.FeedEntryRemovedEvent;
import com.torneno.gwt.tempo.client.events.FeedEntryUpdatedEvent;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.RecordPropertiesLink;
import com.torneno.gwt.tempo.client.model.RecordTagsPropertiesFeed;
import com.torneno.gwt.tempo.client.model.ReplyEventEntry;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.socialbox.CommentPostRequestBuilder;
import com.torneno.gwt.tempo.client.socialbox.PendingPostController;
import com.torneno.gwt.tempo.client.socialbox.PendingPostManager;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxFileUpload;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxView;
import com.torneno.gwt.tempo.client.ui.CommentFeedEntryView;
import com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.utils.Lambda;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class
    ReplyableFeedEntryPresenter<V extends ReplyableFeedEntryView>
    extends FavoriteFeedEntryPresenter<TopEventEntry, V>
    implements ReplyableFeedEntryView.Presenter
{
  /**
   * Passed to the view in the constructor as the most characters a comment may have.
   */
  private static final int COMMENT_MAX_LENGTH = 4000;

  private final EventEntryViewPresenterFactory viewFactory;
  protected final TempoText textBundle;
  private final Scheduler scheduler;
  private final RecordPickerItemCache recordPickerItemCache;
  private final SecurityProvider securityProvider;

  /**
   * Place at the time start ran; start and onViewDetails use it to choose between task-detail and
   * entry-detail targets.
   */
  private Place currentPlace;
  private final PendingPostManager pendingPostManager;
  /**
   * Set by maybePost and cleared by reset or at the end of finishPosting. finishPosting does
   * nothing while it is false, so a finished upload with no send in progress posts nothing.
   */
  private boolean isPending;

  /**
   * Display modes of the comment list, chosen in renderCommentsAndHazards.
   */
  private enum CommentViewCategory
  {
    NONE,
    ONE_OR_TWO,
    /**
     * Exactly three loaded replies, one of them a hazard: all three are rendered and no links are
     * shown.
     */
    THREE_W_HAZARD,
    SHOW_NONE_W_SHOW_ALL_LINK,
    SHOW_ALL_NO_HIDE,
    SHOW_ALL_W_HIDE,
    COLLAPSED_FIRST_VISIBLE_COMMENT,
    /**
     * Collapsed with a hazard but no recorded first visible comment: the last hazard and the tail
     * of the list are rendered.
     */
    COLLAPSED_HAZARD_NO_FIRST_VISIBLE_COMMENT,
    COLLAPSED_NO_HAZARD_NO_FIRST_VISIBLE_COMMENT
  }

  public ReplyableFeedEntryPresenter(PlaceController placeController, Scheduler scheduler,
      final TempoText textBundle, EventEntryViewPresenterFactory viewFactory, final V view,
      SecurityProvider securityProvider, String localeName, boolean isUserSystemAdmin,
      RecordPickerItemCache recordPickerItemCache, ViewModelDataBinder<V, TopEventEntry>...
      viewModelDataBinders)
  {
    // The superclass gets the view and data binders first; after that the view is initialized and
    // bound to this presenter before the dependencies are checked.
    super(view, placeController, securityProvider, localeName, viewModelDataBinders);

    view.init();
    view.setPresenter(this);

    this.textBundle = Preconditions.checkNotNull(textBundle);
    this.viewFactory = Preconditions.checkNotNull(viewFactory);
    this.scheduler = Preconditions.checkNotNull(scheduler);
    this.securityProvider = Preconditions.checkNotNull(securityProvider);
    this.recordPickerItemCache = Preconditions.checkNotNull(recordPickerItemCache);

    // Runs once every registered pending post has finished. On error it re-enables posting and
    // drops the send; on success it calls finishPosting, which sends only if a send is still
    // pending.
    pendingPostManager = new PendingPostManager()
    {
      @Override
      protected void pendingPostsFinished(boolean hadErrors)
      {
        // Our model cares if it was a success or not
        if (hadErrors)
        {
          ReplyableFeedEntryPresenter.this.reset();
        }
        else
        {
          ReplyableFeedEntryPresenter.this.finishPosting();
        }
      }
    };
    // The view enforces the limit; startRequest reads the text as it is and applies no length
    // check of its own.
    view.setCommentMaxLength(COMMENT_MAX_LENGTH);

    // Comment updating
    Lambda<TopEventEntry, String> updateEntryLambda = new Lambda<TopEventEntry, String>()
    {
      @Override
      public String execute(TopEventEntry newModel)
      {
        //Keep uploads that have a value and cancel the rest
        String inProgressMessage = view.getTextArea().getValue();

        // Uploads that already have a value are carried over to the rebuilt entry. The rest are
        // cancelled and marked so they are not left running against a replaced view.
        List<SocialBoxFileUpload> currentFileAttachments = new ArrayList<>();
        for(SocialBoxFileUpload fileUpload:view.getAttachmentsPlugin().getStartedUploads())
        {
          if(fileUpload.getValue() != null)
          {
            currentFileAttachments.add(fileUpload);
          }
          else
          {
            fileUpload.getUploader().cancel();
            fileUpload.canceledState(); //mark the upload as canceled
          }
        }
        // The unsent text and the kept uploads go with the event so whoever rebuilds the entry can
        // restore them.
        eventBus.fireEvent(new FeedEntryUpdatedEvent(newModel, inProgressMessage, currentFileAttachments));

        TopEventEntry.ViewState viewState = newModel.getViewState();
        // Assumes the updated model holds at least one loaded reply; the last loaded reply is
        // taken as the one just posted.
        String lastEntryId = newModel.getReplies().get(newModel.getReplies().size() - 1).getId();

        // maybe set the first visible id to the last on this list
        if(StringUtils.isBlank(viewState.getFirstVisibleComment()))
        {
          // Example: replies [r1, r2, r3] and a blank first visible comment give r3 as the first
          // visible comment.
          newModel.getViewState().setFirstVisibleComment(lastEntryId);
        }

        // maybeExpandComment compares reply ids with this value, so the new reply is rendered
        // expanded.
        viewState.setJustPostedCommentId(lastEntryId);
        return lastEntryId;
      }
    };

    // Reads the model field when it is called, not when it is created, so the view always gets the
    // model set by the latest setModel.
    Callable<TopEventEntry> getModelCallable = new Callable<TopEventEntry>()
    {
      @Override
      public TopEventEntry call() throws Exception
      {
        return model;
      }
    };
    // The view calls the lambda with the updated entry and uses the returned id of the newest
    // reply.
    view.configureCommentUpdating(getModelCallable, updateEntryLambda);
  }

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#start(com.google.gwt.user.client.ui.AcceptsOneWidget,
   *      com.google.web.bindery.event.shared.EventBus)
   */
  @Override
  public void start(final AcceptsOneWidget panel, final EventBus eventBus)
  {
    // Read before super.start so the stored place matches the one current when the entry was
    // started.
    currentPlace = super.placeController.getWhere();

    super.start(panel, eventBus);

    // Delete is offered only when the server supplied a DELETE link for this entry.
    view.setDeleteVisibility(model.getLink(Constants.LinkRel.DELETE) != null);
    // Example for the non-task branch: root context "/suite", id "42" and query string "?s=1" give
    // "/suite/tempo/entry/42?s=1". The task branch puts the tasks menu suffix and "/task/" in
    // place of "/entry/", so the current query is kept in both.
    if (currentPlace instanceof TasksPlace)
    {
      // construct view detail link to cover all query states in worklist
      view.setViewDetailsHref(getBaseUrl() + "/tempo"
          + "/" + Constants.MenuItem.TASKS.getSuffix()
          + "/task/" + model.getId()
          + getQueryString());
    }
    else
    {
      view.setViewDetailsHref(getBaseUrl() + "/tempo/entry/" + model.getId() + getQueryString());
    }

    /* RECORD TAGS for TOP EVENT ENTRY */
    Link recordTagsPropertiesLink = model.getRecordTagsPropertiesLink();
    // Entries without a record tags properties link skip tag loading completely.
    if (recordTagsPropertiesLink != null)
    {
      String feedEntryId = model.getId();

      // Hope that the cache has this entry
      List<RecordPickerItem> cachedRecordPickerItems = recordPickerItemCache.get(feedEntryId);
      // A cache hit shows the tags right away and sends no request.
      if (cachedRecordPickerItems != null)
      {
        // Called in both branches so the view prepares for tags before they are set.
        view.expectRecordTags();
        view.setRecordTags(cachedRecordPickerItems);
      }
      else
      {
        view.expectRecordTags();

        SafeUri safeUri = UriUtils.fromString(recordTagsPropertiesLink.getHref());
        GetRecordTagsPropertiesFeedCommand command = new GetRecordTagsPropertiesFeedCommand(safeUri);
        // The one-time handler is added before the command is fired at the end of this block, so
        // the response cannot arrive with no listener.
        eventBus.addHandler(ResponseEvent.TYPE,
          new OneTimeGetRecordTagsPropertiesFeedHandler(
            eventBus,
            command,
            new CommandCallbackErrorAdapter<GetRecordTagsPropertiesFeedResponse>(eventBus, textBundle.theEntryIsNoLongerAvailable())
            {
              @Override
              public void onSuccess(GetRecordTagsPropertiesFeedResponse result)
              {
                // The adapter's own success handling runs before the tags are converted and shown.
                super.onSuccess(result);
                handleRecordsPropertiesFeedResponse(result.getFeed(), view,
                  recordPropertiesLinkAsPickerItem, model.getId(), recordPickerItemCache);
              }
            }));
        eventBus.fireEvent(command);
      }
    }
  }

  /**
   * Converts the feed's record links into picker items, shows them, and caches them under the
   * entry id so the next start finds them in recordPickerItemCache.
   */
  @VisibleForTesting
  protected static void handleRecordsPropertiesFeedResponse(RecordTagsPropertiesFeed feed,
    ReplyableFeedEntryView view,
    Function<RecordPropertiesLink, RecordPickerItem> recordPropertiesLinkAsPickerItem,
    String feedEntryId, RecordPickerItemCache recordPickerItemCache)
  {
    List<RecordPropertiesLink> recordPropertiesLinks = feed.getRecordPropertiesLinks();
    Iterable<RecordPickerItem> recordPickerItems = Iterables.transform(recordPropertiesLinks,
      recordPropertiesLinkAsPickerItem);
    // Iterables.transform is lazy and would call the function again on each pass. Copying into a
    // list builds each RecordTagPresenter once, and the view and the cache share those items.
    List<RecordPickerItem> recordPickerItemsList = Lists.newArrayList(recordPickerItems);

    view.setRecordTags(recordPickerItemsList);
    // Stored after display; a later start for the same entry id takes the cache branch.
    recordPickerItemCache.put(feedEntryId, recordPickerItemsList);
  }

  @VisibleForTesting
  protected String getBaseUrl()
  {
    // Root context from GWTSystem; it prefixes the detail links built in start.
    return GWTSystem.get().getRootContext();
  }

  @VisibleForTesting
  protected String getQueryString()
  {
    // GWT's Window.Location query string, appended as is to the detail links.
    return Window.Location.getQueryString();
  }

  // presenter methods

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#onViewDetails()
   */
  @Override
  public void onViewDetails()
  {
    // Follows the same rule as the link built in start: task detail inside the tasks place, entry
    // detail anywhere else.
    if (currentPlace instanceof TasksPlace)
    {
      placeController.goTo(new TaskDetailPlace(model.getId()));
    }
    else
    {
      placeController.goTo(new EntryDetailPlace(model.getId()));
    }
  }

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#onShowAllComments(String)
   */
  @Override
  public void onShowAllComments(String currentComment)
  {
    // Saved so that setModel can put the unsent text back after the reloaded entry is rendered.
    model.getViewState().setCurrentComment(currentComment);

    GetEventFeedEntryCommand getCommentsCmd =
        new GetEventFeedEntryCommand(model, false, false);
    // Registered before the command is fired. The reply is sent out as a FeedEntryUpdatedEvent and
    // is not applied to this presenter directly.
    eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(eventBus, getCommentsCmd,
        new CommandCallbackAdapter<GetEventFeedEntryResponse>()
        {
          @Override
          public void onSuccess(GetEventFeedEntryResponse result)
          {
            eventBus.fireEvent(new FeedEntryUpdatedEvent(result.getFeedEntry()));
          }
        }));
    eventBus.fireEvent(getCommentsCmd);


    // The current state is saved before any flag changes, so that the revertStateToPrevious call
    // in onHideComments restores the state from before the expansion.
    model.getViewState().saveStateToPrevious();
    model.getViewState().setHideVisible(true);
    model.getViewState().setCommentsCollapsedToZero(false);
    model.getViewState().setCommentsCollapsed(false);
    model.getViewState().setShownCommentExpanded(true);
    // After expanding, only the shown-comment-expanded flag decides which replies open, not an
    // earlier post.
    forgetToExpandAnyJustPostedComment();
  }

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#onHideComments(String)
   */
  @Override
  public void onHideComments(String currentComment)
  {
    // The supplied "previous state" is a state saved by the showAll click
    model.getViewState().getPreviousViewState().setCurrentComment(currentComment);

    GetEventFeedEntryCommand getCommentsCmd =
        new GetEventFeedEntryCommand(model, true, false);
    eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(eventBus, getCommentsCmd,
        new CommandCallbackAdapter<GetEventFeedEntryResponse>()
        {
          @Override
          public void onSuccess(GetEventFeedEntryResponse result)
          {
            eventBus.fireEvent(new FeedEntryUpdatedEvent(result.getFeedEntry()));
          }
        }));
    eventBus.fireEvent(getCommentsCmd);


    // Restores the state saved by onShowAllComments, then marks the list as collapsed but not
    // collapsed to zero.
    model.getViewState().revertStateToPrevious();
    model.getViewState().setCommentsCollapsedToZero(false);
    model.getViewState().setCommentsCollapsed(true);
    forgetToExpandAnyJustPostedComment();
  }

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#onPostCommentBlur(boolean)
   */
  @Override
  public void onPostCommentBlur(boolean hasValue)
  {
    // The post box hides on blur only when it is empty and the entry has no replies; if either
    // holds, it stays open.
    if (!hasValue && model.getReplyCount() == 0)
    {
      view.setPostCommentVisible(false);
    }
  }

  // Entry request methods
  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#onDelete()
   */
  @Override
  public void onDelete()
  {
    // Nothing is sent until the user confirms; cancel leaves everything as it is.
    new AlertBox.Builder(textBundle.deleteThisEntry())
        .buttons(AlertBox.Builder.Text.YES_NO)
        .build(new AlertBox.ConfirmationCallback()
        {
          @Override
          public void onOk()
          {
            // Uploads are aborted before the delete so no attachment finishes against an entry
            // being removed.
            view.abortAllAttachmentUploads();
            DeleteEntryCommand deleteCommand = new DeleteEntryCommand(model, model.getEditLink());
            eventBus.addHandler(ResponseEvent.TYPE, new OneTimeDeleteHandler(eventBus, deleteCommand,
                new CommandCallbackAdapter<DeleteEntryResponse>()
                {
                  @Override
                  public void onSuccess(DeleteEntryResponse result)
                  {
                    // On success, listeners get a FeedEntryRemovedEvent; the view is not changed
                    // here.
                    eventBus.fireEvent(new FeedEntryRemovedEvent(model));
                  }

                  @Override
                  public void onCatch(java.lang.Class<DeleteEntryResponse> responseClass,
                      ErrorCodeException e)
                  {
                    // Error codes from the delete are shown to the user in an alert.
                    AlertBox.show(e);
                  };
                }));
            eventBus.fireEvent(deleteCommand);
          }

          @Override
          public void onCancel()
          {

          }
        });
  }

  /**
   * Inner class needed for correct deleting
   */
  public static class OneTimeDeleteHandler
      extends OneTimeCommandResponseHandler<DeleteEntryCommand, DeleteEntryResponse>
  {
    public OneTimeDeleteHandler(EventBus eventBus, DeleteEntryCommand oneTimeCommand,
        CommandCallback<DeleteEntryResponse> callback)
    {
      // The response class passed here lets the base handler match the DeleteEntryResponse for
      // this command.
      super(eventBus, oneTimeCommand, DeleteEntryResponse.class, callback);
    }
  }

  /**
   * One-time handler for the PostCommentResponse of the given comment command, registered by
   * finishPosting.
   */
  public static class OneTimeCommentHandler
      extends OneTimeCommandResponseHandler<PostCommentCommand, PostCommentResponse>
  {
    public OneTimeCommentHandler(EventBus eventBus, PostCommentCommand cmd,
        CommandCallback<PostCommentResponse> callback)
    {
      super(eventBus, cmd, PostCommentResponse.class, callback);
    }
  }

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#sendMessage()
   */
  @Override
  public void sendMessage()
  {
    // Collecting into a fresh builder first works as a check; if the view rejects the data,
    // posting is re-enabled and nothing is sent.
    if (view.collectPostData(startRequest()))
    {
      maybePost();
    }
    else
    {
      reset();
    }
  }

  /**
   * Builds a request from the current model and text area. finishPosting calls it again, so the
   * text that gets posted is read when the send happens, after any uploads.
   */
  private CommentPostRequestBuilder startRequest()
  {
    return new CommentPostRequestBuilder.DefaultCommentPostRequestBuilder()
        .setEntryId(model.getId())
        .setMessage(view.getTextArea().getValue())
        .setCollapsed(model.getViewState().isCommentsCollapsed())
        .setFeedUrl(model.getPostCommentUrl());
  }

  private void maybePost()
  {
    // Posting is disabled and the send marked pending. Then finishPosting is tried at once: with
    // no uploads running it sends now, otherwise pendingPostsFinished calls it again later.
    isPending = true;
    view.setPostCommentEnabled(false);
    finishPosting();
  }

  @Override
  public SocialBoxView<CommentPostRequestBuilder> getSocialBoxView()
  {
    // Raw cast: the view passed to the constructor is expected to also be a SocialBoxView.
    return (SocialBoxView) view;
  }

  @Override
  public PendingPostController newPendingPost()
  {
    // Each pending post is tracked by the manager; when all are done the manager calls
    // pendingPostsFinished, which drives finishPosting.
    return pendingPostManager.newPendingPost();
  }

  protected void finishPosting()
  {
    // Both conditions are needed: a send must have been asked for, and no upload may still be
    // running.
    if (isPending && pendingPostManager.isFinished())
    {
      CommentPostRequestBuilder builder = startRequest();
      if (view.collectPostData(builder))
      {
        PostCommentCommand cmd = builder.build();

        // Registered before the command is fired at the end of this block.
        eventBus.addHandler(
            ResponseEvent.TYPE,
            new OneTimeCommentHandler(
                eventBus,
                cmd,
                new CommandCallbackAdapter<PostCommentResponse>()
                {
                  @Override
                  public void onSuccess(PostCommentResponse result)
                  {
                    // Posting is re-enabled before the updated entry goes out to listeners.
                    reset();
                    eventBus.fireEvent(new FeedEntryUpdatedEvent(result.getFeedEntry()));

                    // Example: an entry with replies [a, b, c] and no first visible comment gets
                    // c, the new reply, as its first visible comment.
                    if (StringUtils.isBlank(result.getFeedEntry().getViewState().getFirstVisibleComment()))
                    {
                      int lastCommentIndex = result.getFeedEntry().getReplies().size() - 1;
                      ReplyEventEntry lastCommentEntry = result.getFeedEntry().getReplies().get(lastCommentIndex);
                      String lastCommentEntryId = lastCommentEntry.getId();

                      result.getFeedEntry().getViewState().setFirstVisibleComment(lastCommentEntryId);
                    }

                    // Marks the newest reply as just posted so it is rendered expanded.
                    updateJustPostedComment(result);
                  };

                  private void updateJustPostedComment(PostCommentResponse posted)
                  {
                    TopEventEntry feed = posted.getFeedEntry();
                    TopEventEntry.ViewState viewState = feed.getViewState();
                    List<ReplyEventEntry> entries = feed.getReplies();

                    // Assumes the response holds at least one reply; the last one is the comment
                    // just posted.
                    viewState.setJustPostedCommentId(entries.get(entries.size() - 1).getId());
                  }

                  @Override
                  public void onFailure(Class<PostCommentResponse> responseClass,
                      ErrorCodeException e)
                  {
                    // Forget the presses
                    reset();
                  }

                  @Override
                  public void onCatch(Class<PostCommentResponse> responseClass,
                      ErrorCodeException e)
                  {
                    // The two known error codes get specific messages; any other code gets a
                    // generic retry message.
                    if (ErrorCode.TEMPO_ENGINE_FEED_ENTRY_DOES_NOT_EXIST.equals(e.getCode()))
                    {
                      AlertBox.show(
                          textBundle.yourCommentCouldntBePosted(),
                          textBundle.theEntryIsNoLongerAvailable());
                    }
                    else if (ErrorCode.TEMPO_ENGINE_ENTRY_NOT_ACCESSIBLE.equals(e.getCode()))
                    {
                      AlertBox.show(
                          textBundle.yourCommentCouldntBePosted(),
                          textBundle.youDontHavePermissionToComment());
                    }
                    else
                    {
                      AlertBox.show(
                          textBundle.yourCommentCouldntBePosted(),
                          textBundle.pleaseTryAgain());
                    }
                  }
                }));

        eventBus.fireEvent(cmd);
      }
      // Cleared whether or not a command was fired, so a later manager callback cannot send the
      // same post twice.
      isPending = false;
    }
  }

  /**
   * Clears the pending state and re-enables posting.
   */
  protected void reset()
  {
    // Called after a successful post, a failed post, failed uploads, or rejected input.
    isPending = false;
    view.setPostCommentEnabled(true);
  }

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#setCollapsedText(java.lang.String)
   */
  @Override
  public void setCollapsedText(String text)
  {
    // This presenter always throws here; collapsed text is not supported.
    throw new UnsupportedOperationException();
  }

  /**
   * @see com.torneno.gwt.tempo.client.ui.ReplyableFeedEntryView.Presenter#setCollapsedIconVisible(boolean)
   */
  @Override
  public void setCollapsedIconVisible(boolean visible)
  {
    // Always throws; the collapsed icon is not supported.
    throw new UnsupportedOperationException();
  }

  // View-facing method(s)

  /**
   * Chooses which comments and hazards to show and adds them to the view.
   */
  private void renderCommentsAndHazards(TopEventEntry model)
  {
    TopEventEntry.ViewState viewState = model.getViewState();

    boolean hasFirstVisibleComment = StringUtils.isNotBlank(viewState.getFirstVisibleComment());
    // A last hazard index of -1 means the loaded replies have no hazard.
    boolean hasHazard = model.getLastHazardIndex() != -1;

    // The server's total reply count can be larger than the number of replies loaded; link text
    // uses the total, and layout uses the loaded count.
    int totalCommentsForEntry = model.getReplyCount();
    int commentsToRender = model.getReplies().size();
    // Show-all holds only when the list is neither collapsed nor collapsed to zero.
    boolean showAll = !viewState.isCommentsCollapsedToZero() && !viewState.isCommentsCollapsed();

    // Pick the category - use the comments and hazards criteria in the well-defined order
    CommentViewCategory commentViewCategory;

    // The first matching branch wins. Example: total 5, three loaded, one of them a hazard gives
    // THREE_W_HAZARD whatever the collapse flags, unless the list is collapsed to zero with no
    // first visible comment.
    if (totalCommentsForEntry == 0)
    {
      // Suppress
      commentViewCategory = CommentViewCategory.NONE;
    }
    else if (viewState.isCommentsCollapsedToZero() && totalCommentsForEntry != 0
        && !hasFirstVisibleComment)
    {
      commentViewCategory = CommentViewCategory.SHOW_NONE_W_SHOW_ALL_LINK;
    }
    else if (commentsToRender < 3)
    {
      // With fewer than three loaded replies, everything is shown and no links appear.
      commentViewCategory = CommentViewCategory.ONE_OR_TWO;
    }
    else if (commentsToRender == 3 && hasHazard)
    {
      commentViewCategory = CommentViewCategory.THREE_W_HAZARD;
    }
    else if (showAll && viewState.isHideVisible())
    {
      // From here on at least three replies are loaded, and exactly three only if none is a
      // hazard.
      commentViewCategory = CommentViewCategory.SHOW_ALL_W_HIDE;
    }
    else if (showAll && !viewState.isHideVisible())
    {
      commentViewCategory = CommentViewCategory.SHOW_ALL_NO_HIDE;
    }
    else if (hasFirstVisibleComment)
    {
      // A recorded first visible comment takes precedence over the hazard-based layouts.
      commentViewCategory = CommentViewCategory.COLLAPSED_FIRST_VISIBLE_COMMENT;
    }
    else if (hasHazard)
    {
      commentViewCategory = CommentViewCategory.COLLAPSED_HAZARD_NO_FIRST_VISIBLE_COMMENT;
    }
    else
    {
      // Collapsed, with no hazard and no first visible comment
      commentViewCategory = CommentViewCategory.COLLAPSED_NO_HAZARD_NO_FIRST_VISIBLE_COMMENT;
    }

    // ---------- Link texts
    if (totalCommentsForEntry == 1)
    {
      // One comment gets its own text; any other total is passed to the count-based message.
      view.setShowAllCommentsLinkText(textBundle.showOneComment());
    }
    else
    {
      view.setShowAllCommentsLinkText(textBundle.showComments(totalCommentsForEntry));
    }
    view.setHideCommentsLinkText(textBundle.hideComments());

    // ---------- Visibility setters and resets. Turn off everything, then turn on what we need.
    view.setShowAllCommentsPanelVisible(false);
    view.setShowAllCommentsLinkVisible(false);
    view.setHideCommentsLinkVisible(false);

    // Each case may turn back on only what it needs; anything not set here stays hidden.
    switch (commentViewCategory)
    {
      case NONE:
        // No replies, so the entry is not treated as collapsed.
        viewState.setCommentsCollapsed(false);
        break;
      case ONE_OR_TWO:
      {
        // Render every reply in list order
        for (ReplyEventEntry replyModel : model.getReplies())
        {
          addComment(replyModel);
        }
        viewState.setCommentsCollapsed(false);
      }
        break;
      case THREE_W_HAZARD:
      {
        // Same as above
        for (ReplyEventEntry replyModel : model.getReplies())
        {
          addComment(replyModel);
        }
        viewState.setCommentsCollapsed(false);
      }
        break;
      case SHOW_NONE_W_SHOW_ALL_LINK:
        // Only the link is shown and no replies are rendered.
        view.setShowAllCommentsPanelVisible(true);
        view.setShowAllCommentsLinkVisible(true);
        break;
      case SHOW_ALL_NO_HIDE:
      {
        // Same as above
        for (ReplyEventEntry replyEventEntry : model.getReplies())
        {
          addComment(replyEventEntry);
        }
      }
        break;
      case SHOW_ALL_W_HIDE:
        // Render all comments, then show the hide link
        for (ReplyEventEntry replyEventEntry : model.getReplies())
        {
          addComment(replyEventEntry);
        }
        view.setShowAllCommentsPanelVisible(true);
        view.setHideCommentsLinkVisible(true);
        break;
      // Renders the first visible hazard and every hazard after it. When the first visible comment
      // is reached, it and every remaining reply are rendered. Example: [c1, h1, c2, c3] with
      // hazard h1 and comment c2 renders h1, c2, c3; 3 of 4 shown, so the show-all link appears.
      case COLLAPSED_FIRST_VISIBLE_COMMENT:
      {
        int commentsDisplayed = 0;

        Iterator<ReplyEventEntry> it = model.getReplies().iterator();
        boolean pastFirstVisibleHazard = false;
        while (it.hasNext())
        {
          ReplyEventEntry replyModel = it.next();
          if (replyModel.getId().equals(viewState.getFirstVisibleHazard()))
          {
            addComment(replyModel);
            commentsDisplayed++;
            pastFirstVisibleHazard = true;
          }
          else if (pastFirstVisibleHazard && replyModel.isHazard())
          {
            addComment(replyModel);
            commentsDisplayed++;
          }
          else if (replyModel.getId().equals(viewState.getFirstVisibleComment()))
          {
            addComment(replyModel);
            commentsDisplayed++;

            // Everything after the first visible comment is rendered
            while (it.hasNext())
            {
              replyModel = it.next();
              addComment(replyModel);
              commentsDisplayed++;
            }
          }
        }
        
        // Compared with the loaded replies, not the server total; the link appears only when some
        // loaded reply was skipped.
        if (commentsDisplayed < commentsToRender)
        {
          // Set anchor but do not render
          view.setShowAllCommentsPanelVisible(true);
          view.setShowAllCommentsLinkVisible(true);
        }
      }
        break;
      case COLLAPSED_HAZARD_NO_FIRST_VISIBLE_COMMENT:
      {
        int commentsDisplayed = 0;

        final int indexToStart;
        // At least four replies are loaded here. Example with 6: last hazard at 4 gives indices 3,
        // 4, 5. Last hazard at 1 renders index 1 first, then indices 4 and 5, so the hazard is
        // never drawn twice.
        if (model.getLastHazardIndex() > commentsToRender - 4)
        {
          // The last hazard is among the last three replies; render those three
          indexToStart = commentsToRender - 3;
        }
        else
        {
          // The last hazard is earlier; render it, then the last two replies
          indexToStart = commentsToRender - 2;

          ReplyEventEntry replyModel = model.getReplies().get(model.getLastHazardIndex());
          addComment(replyModel);
          commentsDisplayed++;
        }

        for (int i = indexToStart; i < commentsToRender; i++)
        {
          ReplyEventEntry replyModel = model.getReplies().get(i);
          addComment(replyModel);
          commentsDisplayed++;
        }
        
        // Always true when the start index is above zero; with four replies and the hazard at
        // index 1 or later, three of four are shown.
        if (commentsDisplayed < commentsToRender)
        {
          // Set anchor but do not render
          view.setShowAllCommentsPanelVisible(true);
          view.setShowAllCommentsLinkVisible(true);
        }
      }
        break;
      case COLLAPSED_NO_HAZARD_NO_FIRST_VISIBLE_COMMENT:
        // Render the last two replies
        addComment(model.getReplies().get(commentsToRender - 2));
        addComment(model.getReplies().get(commentsToRender - 1));

        // Set anchor but do not render
        view.setShowAllCommentsPanelVisible(true);
        view.setShowAllCommentsLinkVisible(true);
        break;
    }


    // Sync first visible comment and hazard after potentially adding a hazard to the list
    if (StringUtils.isBlank(model.getViewState().getFirstVisibleComment())
        && !StringUtils.isBlank(model.getViewState().getFirstVisibleHazard()))
    {
      model.getViewState().setFirstVisibleComment(model.getViewState().getFirstVisibleHazard());
      model.getViewState().setFirstVisibleHazard("");
    }
    else if (!StringUtils.isBlank(model.getViewState().getFirstVisibleComment())
        && !StringUtils.isBlank(model.getViewState().getFirstVisibleHazard())
        && model.getViewState().getFirstVisibleComment()
           .equals(model.getViewState().getFirstVisibleHazard()))
    {
      model.getViewState().setFirstVisibleHazard("");
    }
  }

  /**
   * Send a reply to the view
   */
  public void addComment(ReplyEventEntry reply)
  {
    // First visible comment and first visible hazard are tracked separately
    if (reply.isComment() &&
        StringUtils.isBlank(model.getViewState().getFirstVisibleComment()))
    {
      setFirstVisibleComment(reply.getId());
    }
    else if (reply.isHazard() &&
        StringUtils.isBlank(model.getViewState().getFirstVisibleHazard()))
    {
      setFirstVisibleHazard(reply.getId());
    }

    // The factory makes a presenter for the reply, and its view is expected to be a comment view.
    CommentFeedEntryView comment = (CommentFeedEntryView) viewFactory.create(reply).getView();
    maybeExpandComment(comment, reply.getId());
    view.addComment(comment);
  }

  private void maybeExpandComment(CommentFeedEntryView comment, String id)
  {
    // A reply opens expanded when it was just posted, when the state asks for shown comments
    // expanded, or when the entry is in details mode.
    comment.setExpandedMessageView(isJustPostedComment(id) || isShownCommentExpanded() || isDetailsMode());
  }

  private boolean isShownCommentExpanded()
  {
    return model.getViewState().isShownCommentExpanded();
  }

  private boolean isJustPostedComment(String id)
  {
    // False when no just-posted id is set, since the reply id is compared with null.
    return id.equals(model.getViewState().getJustPostedCommentId());
  }

  void setFirstVisibleComment(String firstVisibleComment)
  {
    model.getViewState().setFirstVisibleComment(firstVisibleComment);
  }

  void setFirstVisibleHazard(String firstVisibleHazard)
  {
    model.getViewState().setFirstVisibleHazard(firstVisibleHazard);
  }

  private void forgetToExpandAnyJustPostedComment()
  {
    // Null clears the mark, so isJustPostedComment is false for every reply afterwards.
    model.getViewState().setJustPostedCommentId(null);
  }

  @Override
  public void setEnabledPostTypes(List<FeedEntryCategory> postTypes)
  {
    // Always throws; only the comment post type exists here.
    throw new UnsupportedOperationException("This presenter only supports comments");
  }

  @Override
  public void setPostType(FeedEntryCategory type)
  {
    // Checked only when assertions are enabled; otherwise every type is accepted silently.
    assert(type == FeedEntryCategory.COMMENT) : "Unhandled FeedEntryCategory " + type.name();
  }

  @Override
  public FeedEntryCategory getPostType()
  {
    // Always COMMENT, matching the restriction above.
    return FeedEntryCategory.COMMENT;
  }

  @Override
  public void setModel(final TopEventEntry model)
  {
    // The superclass runs first; the comment list is then rebuilt from the new model's view state.
    super.setModel(model);
    renderCommentsAndHazards(model);

    if (StringUtils.isNotBlank(model.getViewState().getCurrentComment()))
    {
      // Restored in a deferred command, after rendering has finished, so the text lands in the
      // rebuilt text area. It is then cleared so the same text is not restored again.
      scheduler.scheduleDeferred(new Scheduler.ScheduledCommand()
      {
        @Override
        public void execute()
        {
          view.setComment(model.getViewState().getCurrentComment());
          model.getViewState().setCurrentComment("");
        }
      });


    }

  }

  /**
   * Inner class needed for correct record tag feed handling.
   */
  public static class OneTimeGetRecordTagsPropertiesFeedHandler extends
      OneTimeCommandResponseHandler<GetRecordTagsPropertiesFeedCommand, GetRecordTagsPropertiesFeedResponse>
  {
    public OneTimeGetRecordTagsPropertiesFeedHandler(EventBus eventBus,
      GetRecordTagsPropertiesFeedCommand oneTimeCommand,
      CommandCallback<GetRecordTagsPropertiesFeedResponse> callback)
    {
      // Binds the record tags response class so the base handler answers only for this command's
      // response.
      super(eventBus, oneTimeCommand, GetRecordTagsPropertiesFeedResponse.class, callback);
    }
  }

  /**
   * Guava function that transforms Links to RecordPickerItems
   */
  @VisibleForTesting
  protected Function<RecordPropertiesLink, RecordPickerItem> recordPropertiesLinkAsPickerItem =
    new Function<RecordPropertiesLink, RecordPickerItem>()
    {
      @Override
      public RecordPickerItem apply(RecordPropertiesLink input)
      {
        // Each link gets its own RecordTagPresenter, which is built before its component is
        // returned. It reads the presenter's place controller, event bus and security provider
        // when the function is applied.
        RecordTagPresenter recordTagPresenter = new RecordTagPresenter(
          placeController, input, eventBus, securityProvider);
        recordTagPresenter.build();
        return recordTagPresenter.getComponent();
      }
    };
}
