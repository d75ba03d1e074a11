/*
 * Drives a broadcast composer. It takes the post type, message and feed URL, lets the view add its
 * data to a request builder, and fires a BroadcastMessageCommand on the event bus. A send can wait
 * on pending posts from the PendingPostManager: isPending marks that a send is wanted, and
 * finishPosting sends once every pending post is finished. Feed metadata responses fill in the
 * feed URL and the recipient suggestion links. The view is disabled while a send is pending and
 * re-enabled by reset on abort, pending-post errors or a server response.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.BroadcastMessageCommand;
import com.torneno.gwt.tempo.client.commands.BroadcastMessageResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.events.FeedEntryAddedEvent;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class SocialBroadcastPresenterImpl extends PresenterSupport<SocialBroadcastView> implements SocialBoxPresenter {
  /**
   * Character limit handed to the view in the constructor.
   */
  private static final int BROADCAST_MAX_LENGTH = 4000;
  private String messageNotPosted;
  private String tryAgain;
  /**
   * Post target taken from feed metadata. It stays null until a TopEventAtomFeed response arrives,
   * and startRequest copies it into each request.
   */
  private String feedURL;
  private final String yourTaskCouldntBeSent;
  private final String yourPostCouldntBeCreated;
  private final String yourKudosCouldntBeSent;
  private final String taskSentSuccessfully;
  /**
   * True from maybePost until the command is sent or reset runs. finishPosting only sends while it
   * is set, so a pendingPostsFinished call after a reset sends nothing.
   */
  private boolean isPending;

  // Shared by all instances of this presenter
  private static  FeedEntryCategory postType = FeedEntryCategory.POST;

  public interface Factory extends ClientResourceFactory {
    SocialBroadcastView getSocialBroadcastView();
    TempoText getTempoText();
  }

  private final PendingPostManager pendingPosts;

  public SocialBroadcastPresenterImpl(Factory factory) {
    super(factory.getSocialBroadcastView());
    TempoText text = factory.getTempoText();
    this.messageNotPosted = text.yourMessageCouldntBePosted();
    this.tryAgain = text.pleaseTryAgain();

    this.taskSentSuccessfully= text.taskSentSuccessfully();
    this.yourTaskCouldntBeSent= text.yourTaskCouldntBeSent();
    this.yourPostCouldntBeCreated = text.yourPostCouldntBeCreated();
    this.yourKudosCouldntBeSent = text.yourKudosCouldntBeGiven();
    this.view.setPresenter(this);
    this.view.setMaxLength(BROADCAST_MAX_LENGTH);

    // With errors, the wanted send is dropped and the view re-enabled. Otherwise finishPosting is
    // tried again, and it now sends if isPending is still set.
    pendingPosts = new PendingPostManager() {
      @Override
      protected void pendingPostsFinished(boolean hadErrors) {
        if (hadErrors) {
          reset();
        } else {
          finishPosting();
        }
      }
    };
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    // Handles every metadata response on the bus. The broadcast link is read only from a
    // TopEventAtomFeed, but the three suggestion links are set for any feed type.
    eventBus.addHandler(ResponseEvent.TYPE, new GetMetadataResponseHandler() {
      @Override
      public void onSuccess(GetFeedMetadataResponse response) {
        BaseAtomFeed<?> feed = response.getFeed();
        if (feed instanceof TopEventAtomFeed) {
          feedURL = ((TopEventAtomFeed) feed).getPostBroadcastLink().getHref();
        }
        view.setTasksSuggestLink(feed.getLink(Constants.LinkRel.SUGGESTED_TASKS_RECIPIENTS));
        view.setKudosSuggestLink(feed.getLink(Constants.LinkRel.SUGGESTED_KUDOS_RECIPIENTS));
        view.setMessagesAndParticipantsSuggestLink(feed.getLink(Constants.LinkRel.SUGGESTED_RECIPIENTS));
      }
    });
  }

  private static class GetMetadataResponseHandler extends CommandCallbackResponseHandlerAdapter<GetFeedMetadataCommand, GetFeedMetadataResponse> {
    GetMetadataResponseHandler() {
      super(GetFeedMetadataResponse.class);
    }
  }

  /**
   * The one-time handler is registered before the command is fired, so it is in place when the
   * response arrives. The callback is built fresh for each send, so its messages belong to this
   * post.
   */
  private void sendCommand(BroadcastMessageCommand postCommand, String failureMessage, String successMessage) {
    eventBus.addHandler(ResponseEvent.TYPE, new OneTimeBroadcastHandler(eventBus, postCommand, getCommandCallback(failureMessage, successMessage)));
    eventBus.fireEvent(postCommand);
  }

  /**
   * Creates the command callback for processing the server response to the given post command. This callback is created fresh
   * for each post request.
   *
   * @param failureMessage the message to display on failure
   * @param successMessage the message to display on success
   */
  @VisibleForTesting
  CommandCallbackAdapter<BroadcastMessageResponse> getCommandCallback(final String failureMessage, final String successMessage) {
    // Clears the pending flag as the callback is built, which happens inside sendCommand just
    // before the command is fired.
    isPending = false;

    return new CommandCallbackAdapter<BroadcastMessageResponse>() {
      @Override
      public void onSuccess(BroadcastMessageResponse result) {
        reset();
        eventBus.fireEvent(new FeedEntryAddedEvent(result.getFeedEntry()));
        view.collapse(true);
        // Only SOCIAL_TASK gets a non-empty success message from startRequest, so POST, MESSAGE
        // and KUDOS posts show no confirmation.
        if (!Strings.isNullOrEmpty(successMessage)) {
          showSuccessMessage(successMessage);
        }

      }

      @Override
      public void onFailure(Class<BroadcastMessageResponse> responseClass, ErrorCodeException e) {
        reset();
        showFailureMessage(failureMessage);
      }
    };
  }

  @VisibleForTesting
  void showSuccessMessage(String successMessage) {
    AlertBox.inlineConfirmationMessage(successMessage);
  }

  @VisibleForTesting
  void showFailureMessage(String failureMessage) {
    AlertBox.show(failureMessage, tryAgain);
  }

  public static class OneTimeBroadcastHandler extends OneTimeCommandResponseHandler<BroadcastMessageCommand, BroadcastMessageResponse> {
    public OneTimeBroadcastHandler(EventBus eventBus, BroadcastMessageCommand oneTimeCommand, CommandCallback<BroadcastMessageResponse> callback) {
      super(eventBus, oneTimeCommand, BroadcastMessageResponse.class, callback);
    }
  }

  @Override
  public void sendMessage() {
    // The view may veto the post here. A false return leaves nothing pending and re-enables the
    // view.
    if (view.collectPostData(startRequest())) {
      maybePost();
    } else {
      // Want to exit out of pending posts
      reset();
    }
  }

  private BroadcastPostRequestBuilder startRequest() {
    // The success message defaults to empty so the callback skips the confirmation. Each type
    // below picks its failure text, and a type with no case keeps a null failure message.
    BroadcastPostRequestBuilder rb = new BroadcastPostRequestBuilder.DefaultBroadcastPostRequestBuilder(getPostType()).
        setMessage(view.getMessage()).
        setFeedUrl(feedURL).
        setSuccessMessage("").
        setLocked(false);
    switch (getPostType()) {
    case POST:
      rb.setFailureMessage(yourPostCouldntBeCreated);
      break;
    case MESSAGE:
      rb.setFailureMessage(messageNotPosted);
      break;
    case SOCIAL_TASK:
      rb.setFailureMessage(yourTaskCouldntBeSent).setSuccessMessage(taskSentSuccessfully);
      break;
    case KUDOS:
      rb.setFailureMessage(yourKudosCouldntBeSent);
      break;
    default:
    }
    return rb;
  }


  @Override
  public PendingPostController newPendingPost() {
    return pendingPosts.newPendingPost();
  }

  /**
   * Disables the view so the user cannot resubmit while pending posts finish. finishPosting sends
   * at once if no pending post is outstanding.
   */
  private void maybePost() {
    isPending = true;
    view.setEnabled(false);
    finishPosting();
  }

  private void reset() {
    isPending = false;
    view.setEnabled(true);
  }

  private void finishPosting() {
    // Builds a new request instead of reusing the one from sendMessage, so data the view collects
    // after pending posts complete is included. If collectPostData returns false, no command is
    // sent, but isPending is still cleared.
    if (isPending && pendingPosts.isFinished()) {
      BroadcastPostRequestBuilder builder = startRequest();
      if (view.collectPostData(builder)) {
        sendCommand(builder.build(), builder.getFailureMessage(), builder.getSuccessMessage());
      }
      isPending = false;
    }
  }

  @Override
  public void setCollapsedText(String text) {
    view.setCollapsedText(text);
  }

  @Override
  public void setCollapsedIconVisible(boolean visible) {
    view.setCollapsedIconVisible(visible);

  }

  @Override
  public void setEnabledPostTypes(List<FeedEntryCategory> postTypes) {
    // Null or empty lists are rejected, so the view is never given zero post types.
    if (postTypes == null || postTypes.isEmpty()) {
      throw new UnsupportedOperationException("Must support at least one post type");
    }
    this.view.setEnabledPostTypes(postTypes);
  }

  @Override
  public void setPostType(FeedEntryCategory type) {
    // Writes the static field, so the next startRequest of any presenter instance uses this type.
    postType = type;
  }

  @Override
  public FeedEntryCategory getPostType() {
    return postType;
  }

  @Override
  public SocialBoxView<BroadcastPostRequestBuilder> getSocialBoxView() {
    return view;
  }
}
