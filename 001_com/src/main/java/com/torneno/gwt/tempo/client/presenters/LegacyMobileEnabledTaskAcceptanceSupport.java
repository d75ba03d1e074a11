/*
 * Drives task acceptance for one entry. openTask either fetches the task's attributes and accepts
 * it, or opens its click-through link in a single named browser window. Fetching attributes and
 * accepting each register a response handler on the event bus before firing their command. Based
 * on the attributes, acceptance runs at once, waits for Yes in a confirmation dialog, or does not
 * happen, and No goes back to the previous place. Outcomes other than success are shown through
 * ReactHandleInlineErrorCommand.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesResponse;
import com.torneno.gwt.tempo.client.commands.ReactGoToPreviousPlaceCommand;
import com.torneno.gwt.tempo.client.commands.ReactHandleInlineErrorCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceResponse;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.common.base.Optional;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Delegate class for TaskEntryPresenter that handles the Task Acceptance logic that is
 * specific to Legacy Mobile Enabled TaskEventEntry
 */
public class LegacyMobileEnabledTaskAcceptanceSupport {

  /**
   * Used only to record acceptance responses that cannot be parsed, at FINER level.
   */
  private static final Logger LOG = Logger.getLogger(LegacyMobileEnabledTaskAcceptanceSupport.class.getName());

  /**
   * Static strings from GWT deferred binding, shared by all instances; the dialog texts come from
   * the TempoText field instead.
   */
  private static final TextBundle TEXT_BUNDLE = GWT.create(TextBundle.class);

  public interface TextBundle extends Messages {
    @DefaultMessage("The Requested Task Is Not Available")
    String requestedTaskNotAvailable();

    @DefaultMessage("The task may have been deleted or completed by another assignee.")
    String taskDeletedOrAssigned();

    @DefaultMessage("The Task Could Not Be Submitted")
    String taskCouldNotBeSubmitted();

    @DefaultMessage("The task has already been submitted.")
    String taskAlreadySubmitted();
  }

  // We use this window name to ensure that only one browser window gets used for clicking through a feed message.
  private static final String WINDOW_NAME = "feedClickThrough";

  /**
   * Supplies the links and the opaque task id used by every command built here.
   */
  private final TopEventEntry model;
  private final EventBus eventBus;
  private final TempoText text;
  private final AlertBoxUtils alertBoxUtils;

  public LegacyMobileEnabledTaskAcceptanceSupport(final TopEventEntry model, final EventBus eventBus, final TempoText tempoText, final AlertBoxUtils alertBoxUtils) {
    this.model = model;
    this.eventBus = eventBus;
    this.text = tempoText;
    this.alertBoxUtils = alertBoxUtils;
  }

  public void openTask() {
    // With task attribute and status links, fetch the task attributes and accept the task;
    // otherwise open the click-through link.
    if (model.getTaskAttributesLink() != null && model.getTaskStatusLink() != null) {
      final TaskAcceptanceRunnable runnable = acceptTaskRunnable();
      showAcceptDialog(runnable);
    } else if (model.getClickThrough() != null) {
      WindowOpener.open(model.getClickThrough().getHref(), WINDOW_NAME, "");
    }
  }

  public void showAcceptDialog(final TaskAcceptanceRunnable taskAcceptedRunnable) {
    // Built before the handler so the handler can be given the command it answers.
    final GetTaskAttributesCommand command = new GetTaskAttributesCommand(model.getTaskAttributesLink());
    // Registered before the command is fired so that its response event finds a handler.
    eventBus.addHandler(ResponseEvent.TYPE, new TaskEntryPresenter.OneTimeTaskAttributesResponseHandler(eventBus, command, new CommandCallbackAdapter<GetTaskAttributesResponse>() {
      @Override
      public void onSuccess(final GetTaskAttributesResponse result) {
        // SAIL forms and quick tasks are neither accepted nor confirmed; auto-acceptable tasks are
        // accepted with the fetched attributes; all others wait for the Yes/No dialog.
        if (result.isSailForm() || result.isQuickTask()) {
          // Nothing to do for SAIL forms and quick tasks.
        } else if (result.isAutoAcceptable()) {
          taskAcceptedRunnable.run(Optional.of(result));
        } else {
          buildAndShowDialog(taskAcceptedRunnable);
        }
      }

      @Override
      public void onFailure(final Class<GetTaskAttributesResponse> responseClass, final ErrorCodeException e) {
        // Shows the server's error title and message inline.
        eventBus.fireEvent(new ReactHandleInlineErrorCommand(e.getError().getTitle(), e.getError().getMessage()));
      }
    }));

    eventBus.fireEvent(command);
  }


  /**
   * Key and values in the JSON body of an acceptance response, for example {"result":"success"}.
   */
  private static final String RESPONSE_STATUS_KEY = "result";
  private static final String SUCCESS_RESPONSE_STATUS = "success";
  private static final String ALREADY_ACCEPTED_RESPONSE_STATUS = "accepted_by_another";
  private static final String NOT_ASSIGNEE_CAN_COMPLETE_STATUS = "not_assignee_can_complete";

  private TaskAcceptanceRunnable acceptTaskRunnable() {
    return new TaskAcceptanceRunnable() {

      @SuppressWarnings("hiding")
      @Override
      public void run(final Optional<GetTaskAttributesResponse> response) {

        // The task is identified by the entry's opaque id.
        final String taskId = model.getOpaqueId();

        // Add handler for the response when the task is "opened".
        final TaskAcceptanceCommand command = new TaskAcceptanceCommand(model, taskId);
        eventBus.addHandler(ResponseEvent.TYPE, new TaskEntryPresenter.TaskAcceptanceResponseHandler(eventBus, command, new CommandCallbackAdapter<TaskAcceptanceResponse>() {
          @Override
          public void onSuccess(final TaskAcceptanceResponse result) {
            final String resultStatus;
            try {
              // Invalid JSON, a non-object body, a missing result key or a non-string result each
              // end in an exception that the catch below handles.
              final JSONValue jsonValue = JSONParser.parseStrict(result.getResponseText());
              final JSONObject jsonObject = jsonValue.isObject();
              resultStatus = jsonObject.get(RESPONSE_STATUS_KEY).isString().stringValue();
            } catch (final Exception e) {
              // unknown success case response
              LOG.log(Level.FINER, "Unable to parse resultStatus for responseText: " + result.getResponseText(), e);
              // An unreadable response gets the same message as a task taken by someone else.
              eventBus.fireEvent(new ReactHandleInlineErrorCommand(TEXT_BUNDLE.requestedTaskNotAvailable(), TEXT_BUNDLE.taskDeletedOrAssigned()));
              return;
            }

            // success and not_assignee_can_complete show nothing; accepted_by_another reports the
            // task as unavailable; any other value, for example "error", reports it as already
            // submitted.
            switch (resultStatus) {
              case SUCCESS_RESPONSE_STATUS:
              case NOT_ASSIGNEE_CAN_COMPLETE_STATUS:
                break;
              case ALREADY_ACCEPTED_RESPONSE_STATUS:
                eventBus.fireEvent(new ReactHandleInlineErrorCommand(TEXT_BUNDLE.requestedTaskNotAvailable(), TEXT_BUNDLE.taskDeletedOrAssigned()));
                break;
              default:
                eventBus.fireEvent(new ReactHandleInlineErrorCommand(TEXT_BUNDLE.taskCouldNotBeSubmitted(), TEXT_BUNDLE.taskAlreadySubmitted()));
                break;
            }
          }

          @Override
          public void onFailure(final Class<TaskAcceptanceResponse> responseClass, final ErrorCodeException e) {
            eventBus.fireEvent(new ReactHandleInlineErrorCommand(e.getError().getTitle(), e.getError().getMessage()));

          }
        }));

        // Fired only after its handler is registered.
        eventBus.fireEvent(command);
      }
    };
  }

  /**
   * Yes runs acceptance with an absent attributes response; No fires a command to return to the
   * previous place.
   */
  private AlertBox buildAndShowDialog(final TaskAcceptanceRunnable runnable) {
    return alertBoxUtils.createAlertBoxBuilder(text.acceptTaskDialogTitle()).message(text.acceptTaskDialogMessage()).buttons(AlertBox.Builder.Text.YES_NO).build(new AlertBox.ConfirmationCallback() {
      @Override
      public void onOk() {
        runnable.run(Optional.<GetTaskAttributesResponse> absent());
      }

      @Override
      public void onCancel() {
        eventBus.fireEvent(new ReactGoToPreviousPlaceCommand());
      }
    });
  }
}
