/*
 * Interprets the reply to a mobile form submission through a command callback adapter handed to
 * the one-time handler base. Each successful reply first queues a task-count refresh, then is
 * sorted as failure to complete, clean completion, or validation messages. Known error codes end
 * in an alert; completion notifies the caller, shows the chained form or closes the current one,
 * and may end the UI transition. Failures reported through onFailure reach the caller; caught
 * errors are dropped.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.DelayedEventInitiator;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormResponse;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.designer.events.UiTransitionEndEvent;
import com.torneno.gwt.tempo.client.events.FormCloseEvent;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.Place;
import com.google.web.bindery.event.shared.EventBus;

public class SubmitMobileFormOneTimeResponseHandler extends
OneTimeCommandResponseHandler<SubmitMobileFormCommand, SubmitMobileFormResponse> {

public SubmitMobileFormOneTimeResponseHandler(
      final EventBus eventBus,
      final SubmitMobileFormCommand oneTimeCommand,
      final ActivityChainingCallback activityChainingCallback,
      final SubmissionListener.SubmissionCallback callback,
      final Place place)
  {
    super(eventBus, oneTimeCommand, SubmitMobileFormResponse.class, new CommandCallbackAdapter<SubmitMobileFormResponse>() {
      // Localized strings come from a GWT deferred-binding implementation of TextBundle, created
      // once per adapter.
      private final TextBundle TEXT_BUNDLE = GWT.create(TextBundle.class);

      @Override
      public void onSuccess(SubmitMobileFormResponse response) {
        try {
          // The refresh is fired before the response is examined, so it happens for failures and
          // validation errors as well as for completed submissions.
          new DelayedEventInitiator().fireDelayedEvent(eventBus, new GetTaskCountCommand());
        } catch (Error e){ /* errors from firing the task count refresh are ignored */ }

        if(response.isFailureToComplete()) {
            final ErrorCode errorCode = response.getErrorCode();

            // A missing error code is reported to the caller with a null cause, as is any code not
            // matched below.
            if (null == errorCode) {
                callback.onFailure(null);
            } else if (ErrorCode.FORMS_ALREADY_SUBMITTED.equals(errorCode)) {
                // For the three recognised codes the caller's callback is not invoked at all; the
                // user sees only the alert.
                AlertBox.show(
                        TEXT_BUNDLE.couldNotSubmitTitle(),
                        TEXT_BUNDLE.alreadySubmittedMessage());
            } else if (ErrorCode.FORMS_NO_LONGER_EXISTS.equals(errorCode)) {
                AlertBox.show(
                        TEXT_BUNDLE.couldNotSubmitTitle(),
                        TEXT_BUNDLE.noLongerExistsMessage());
            } else if (ErrorCode.FORM_RUNTIME_MISMATCH.equals(errorCode)) {
              // Any other error code is passed to the caller's callback by the branch below.
              AlertBox.show(
                        TEXT_BUNDLE.couldNotDisplayTitle(),
                        TEXT_BUNDLE.couldNotDisplayMessage());
            } else {
                callback.onFailure(null);
            }
        } else if(response.getValidationMessages().isEmpty()) {
          // An empty validation list means the submission completed; the caller hears of success
          // before the form is closed or replaced.
          callback.onSuccess();
          if (response.isActivityChained()){
            // A chained form is shown when the command asks to display it regardless of mobile
            // support, or when the form itself is mobile-enabled; otherwise the current form is
            // just closed.
            if (oneTimeCommand.displayChainedFormIfNotMobile() || response.getChainedForm().isMobileEnabled()) {
              /* show the chained form */
              activityChainingCallback.onNewForm((response.getChainedForm()));
            }
            else {
              /* the chained form is not a mobile form. simply close the current form. */
              eventBus.fireEvent(new FormCloseEvent());
            }
          }
          else {
            eventBus.fireEvent(new FormCloseEvent());
          }

          // if we were activity chained
          if (response.isActivityChained()){
            // Example: a non-mobile chained form shown because displayChainedFormIfNotMobile
            // returned true still gets UiTransitionEndEvent here, while a mobile-enabled chained
            // form gets none from this handler.
            if (!response.getChainedForm().isMobileEnabled()){
              // the chained form is not mobile-enabled, so end the ui transition here
              eventBus.fireEvent(new UiTransitionEndEvent());
            }
          } else {
            // if we weren't activity chained, end the ui transition
            eventBus.fireEvent(new UiTransitionEndEvent());
          }
        } else {
          // Validation messages go back to the caller, and no close or transition events are
          // fired.
          callback.onValidationFailure(response.getValidationMessages());
        }
      }

      @Override
      public void onCatch(Class<SubmitMobileFormResponse> responseClass, ErrorCodeException error) {
        // intentionally ignored
      }

      @Override
      public void onFailure(Class<SubmitMobileFormResponse> responseClass, ErrorCodeException error) {
        // The exception is forwarded as the failure cause, unlike the null cause used for failures
        // reported inside the response.
        callback.onFailure(error);
    }
    });
  }

  /**
   * GWT generates the implementation of this Messages interface; each DefaultMessage is used when
   * no translation for the current locale overrides it.
   */
  public static interface TextBundle extends Messages {
    @Meaning("The title for a alert box explaining that the form can't be submitted")
    @DefaultMessage("Could Not Submit")
    String couldNotSubmitTitle();

    @Meaning("The message for an alert box explaining that the task has been already submitted")
    @DefaultMessage("The task has already been submitted")
    String alreadySubmittedMessage();

    @Meaning("The message for an alert box explaining that the task no longer exists")
    @DefaultMessage("The task no longer exists")
    String noLongerExistsMessage();

    @Meaning("The title for an alert box explaining that the next form could not be displayed")
    @DefaultMessage("Could Not Display Form")
    String couldNotDisplayTitle();

    @Meaning("The message for an alert box explaining that the next form could not be displayed")
    @DefaultMessage("The form contains invalid elements")
    String couldNotDisplayMessage();

    @Meaning("Message for the notification that appears when the submit action succeeds.")
    @DefaultMessage("Action completed")
    String actionCompleted();
  }

  /**
   * Receives the chained form from a completed submission whenever that form is to be shown.
   */
  public static interface ActivityChainingCallback {
    public void onNewForm(FormUi form);
  }
}
