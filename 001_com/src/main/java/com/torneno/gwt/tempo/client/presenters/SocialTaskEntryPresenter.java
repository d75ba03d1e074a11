/*
 * Binds a social task feed entry to its view. setModel shows the first recipient either as "Me" or
 * by name, with links when a stats link exists, and sets the view mode and the closed state.
 * onCloseTask disables the close button and sends a close command through a one-time response
 * handler. On success it publishes the updated entry and fires a delayed task count request. On
 * failure it re-enables the button, and each caught error code maps to a specific alert.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.commands.CloseSocialTaskCommand;
import com.torneno.gwt.tempo.client.commands.CloseSocialTaskResponse;
import com.torneno.gwt.tempo.client.commands.DelayedEventInitiator;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.component.TempoAuthor;
import com.torneno.gwt.tempo.client.events.FeedEntryUpdatedEvent;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.SocialTaskEntryView;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Responsible for all logic related to a $Doc$social_task feed item. Binds the view:
 * {@link SocialTaskEntryView} with the model: {@link TopEventEntry}.
 *
 */
public class SocialTaskEntryPresenter extends ReplyableFeedEntryPresenter<SocialTaskEntryView>
    implements SocialTaskEntryView.Presenter {
  /**
   * Dependencies come from injection, and the presenter registers itself on the view it receives.
   */
  @Inject
  public SocialTaskEntryPresenter(
      PlaceController placeController,
      Scheduler scheduler,
      TempoText textBundle,
      EventEntryViewPresenterFactory viewFactory,
      SocialTaskEntryView view,
      SecurityProvider securityProvider,
      @Named("currentLocaleName") String localeName,
      @Named("isSystemAdmin") boolean isUserSystemAdmin,
      RecordPickerItemCache recordPickerItemCache) {
    super(placeController, scheduler, textBundle, viewFactory, view, securityProvider, localeName, isUserSystemAdmin, recordPickerItemCache);
    view.setPresenter(this);
  }

  /**
   * Messages shared by all instances, created once through deferred binding.
   */
  private static final SocialText TEXT = GWT.create(SocialText.class);

  @Override
  public void setModel(TopEventEntry model) {
    super.setModel(model);
    TempoAuthor recipientView = new TempoAuthor();
    // Only the first recipient is used, so the model must have at least one recipient or get(0)
    // throws.
    TempoActor recipient = model.getRecipients().get(0);
    boolean isSentToMe = recipient.isMe();
    if (isSentToMe) {
      recipientView.setText(TEXT.me());
      recipientView.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LABEL);
      // A "Me" label has no links, so false is passed.
      view.addTargetedRecipient(recipientView, false);
    } else {
      view.setAvatar(model.getAvatar(), recipient.getUserStatsLink(), recipient.getUserRecordLink());
      recipientView.setText(recipient.getDisplayName());
      // Only the stats link decides whether links are shown, but when they are, the record link is
      // set as well.
      boolean hasLinks = recipient.getUserStatsLink() != null;
      if (hasLinks) {
        recipientView.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LINK);
        recipientView.setUserRecordApiLink(recipient.getUserRecordLink());
        recipientView.setUserStatsLink(recipient.getUserStatsLink());
      } else {
        recipientView.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LABEL);
      }
      view.addTargetedRecipient(recipientView, hasLinks);
    }
    // An entry sent to the current user is NORMAL; any other entry is shown as sent by the current
    // user.
    view.setMode(isSentToMe ? SocialTaskEntryView.Mode.NORMAL : SocialTaskEntryView.Mode.SENT_BY_ME);
    // The entry counts as closed when it has no close-social-task link, since without that link it
    // cannot be closed.
    view.setClosed(model.getLink(Constants.LinkRel.CLOSE_SOCIAL_TASK) == null);
  }

  @Override
  public void updateImageWithModel(TopEventEntry model) {
    super.updateImageWithModel(model);
    // The recipient is worked out the same way as in setModel; this method only turns clickability
    // off and never turns it back on.
    TempoActor recipient = model.getRecipients().get(0);
    boolean isSentToMe = recipient.isMe();
    // without a stats link for the recipient, the avatar image is not clickable
    if (!isSentToMe && recipient.getUserStatsLink() == null) {
      view.setImageClickable(false);
    }
  }

  @Override
  public void onCloseTask(String comment) {
    // Disable the close task button while the call runs; it is re-enabled on failure.
    view.setCloseSocialTaskEnabled(false);
    // The command carries the entry id, the comment, whether comments are collapsed and the
    // entry's post-comment URL.
    CloseSocialTaskCommand cmd = new CloseSocialTaskCommand(model.getId(), comment, model.getViewState().isCommentsCollapsed(), model.getPostCommentUrl());
    // The one-time handler is registered before the command is fired, so it catches the response.
    eventBus.addHandler(ResponseEvent.TYPE,
        new OneTimeCloseSocialTaskHandler(eventBus, cmd, new CommandCallbackAdapter<CloseSocialTaskResponse>() {

          @Override
          public void onSuccess(CloseSocialTaskResponse result) {
            // The updated entry from the server is published so that listeners can refresh it.
            eventBus.fireEvent(new FeedEntryUpdatedEvent(result.getFeedEntry()));
            // The task count request is fired through DelayedEventInitiator rather than directly.
            new DelayedEventInitiator().fireDelayedEvent(eventBus, new GetTaskCountCommand());
          }

          @Override
          public void onFailure(Class<CloseSocialTaskResponse> responseClass, ErrorCodeException e) {
            // If there is an error we re-enable the button and allow them to retry
            view.setCloseSocialTaskEnabled(true);
          }

          @Override
          public void onCatch(Class<CloseSocialTaskResponse> responseClass, ErrorCodeException e) {
            // A missing task shows the server's own error title and message, an inaccessible entry
            // and any unknown code use the comment-posting texts, and an already closed task uses
            // this presenter's own messages.
            if (ErrorCode.TEMPO_ENGINE_SOCIAL_TASK_DOES_NOT_EXIST.equals(e.getCode())) {
              TalsatraError error = e.getError();
              AlertBox.show(error.getTitle(), error.getMessage());
            } else if (ErrorCode.TEMPO_ENGINE_ENTRY_NOT_ACCESSIBLE.equals(e.getCode())) {
              AlertBox.show(textBundle.yourCommentCouldntBePosted(), textBundle.youDontHavePermissionToComment());
            } else if (ErrorCode.TEMPO_ENGINE_SOCIAL_TASK_ALREADY_CLOSED.equals(e.getCode())) {
              AlertBox.show(TEXT.taskCannotBeClosed(), TEXT.itHasAlreadyBeenClosed());
            } else {
              AlertBox.show(textBundle.yourCommentCouldntBePosted(), textBundle.pleaseTryAgain());
            }
          }
        }));
    eventBus.fireEvent(cmd);
  }

  /**
   * Binds a CloseSocialTaskCommand to its CloseSocialTaskResponse for one-time response handling.
   */
  public static class OneTimeCloseSocialTaskHandler extends OneTimeCommandResponseHandler<CloseSocialTaskCommand, CloseSocialTaskResponse> {
    public OneTimeCloseSocialTaskHandler(final EventBus eventBus, final CloseSocialTaskCommand cmd, final CommandCallback<CloseSocialTaskResponse> callback) {
      super(eventBus, cmd, CloseSocialTaskResponse.class, callback);
    }
  }

  /**
   * Local messages for the "Me" label and the already-closed alert, with English defaults.
   */
  interface SocialText extends Messages {

    @Meaning("Me")
    @DefaultMessage("Me")
    String me();

    @Meaning("Error message heading for closing a task which is already closed.")
    @DefaultMessage("Task cannot be closed.")
    String taskCannotBeClosed();

    @Meaning("Error message body for closing a task which is already closed.")
    @DefaultMessage("It has already been closed.")
    String itHasAlreadyBeenClosed();
  }

}
