package com.torneno.gwt.action;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.SubmitMobileFormOneTimeResponseHandler;
import com.torneno.gwt.tempo.client.commands.GetStartFormCommand;
import com.torneno.gwt.tempo.client.commands.GetStartFormResponse;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.events.FormCloseEvent;
import com.torneno.gwt.tempo.client.events.FormCloseHandler;
import com.torneno.gwt.tempo.client.places.HasFacets;
import com.torneno.gwt.tempo.client.places.HasForm;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.LinkLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.LinkHelper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles all the logic surrounding launching an action, including
 * displaying a form if necessary and/or redirecting to a page.
 */
public abstract class AbstractActionLauncher<T extends TempoPlace & HasForm & HasFacets> {
  private static final Logger LOG = Logger.getLogger(AbstractActionLauncher.class.getName());

  private final PlaceController placeController;

  private T place;

  private FormUi<?> form;

  private Text TEXT_BUNDLE;

  protected EventBus eventBus;

  @VisibleForTesting
  interface Text extends Messages {
    @Meaning("The title for an alert box explaining that the start form could not be displayed")
    @DefaultMessage("Could Not Display Form")
    String couldNotDisplayTitle();

    @Meaning("The message for an alert box explaining that the start form could not be displayed due to a runtime mismatch error")
    @DefaultMessage("The form contains invalid elements")
    String runtimeMismatchMessage();

    @Meaning("The message for an alert box explaining that the start form could not be displayed because the form no longer exists ")
    @DefaultMessage("The form no longer exists")
    String formNoLongerExistsMessage();

    @Meaning("The message for an alert box explaining that the start form could not be displayed because the form has already been submitted")
    @DefaultMessage("The form has already been submitted")
    String formAlreadySubmittedMessage();

    @Meaning("The title for an alert box when no additional information is available")
    @DefaultMessage("An Error Has Occurred")
    String genericErrorTitle();

    @Meaning("The message for an alert box when no additional information is available")
    @DefaultMessage("An error has occurred when retrieving the requested form.")
    String genericErrorMessage();
  }

  protected AbstractActionLauncher(PlaceController placeController) {
    this.placeController = placeController;
  }

  /**
   * @return the placeController
   */
  protected PlaceController getPlaceController() {
    return placeController;
  }


  /**
   * @return the place
   */
  public T getPlace() {
    return place;
  }

  /**
   * @param place
   *          the place to set
   */
  public void setPlace(T place) {
    this.place = place;
  }

  protected void setForm(FormUi<?> form) {
    this.form = form;
  }

  protected FormUi<?> getForm() {
    return form;
  }

  private Runnable goBackRunnable = new Runnable() {
    @Override
    public void run() {
      goBack();
    }
  };

  /**
   * Displays the legacy form in a pop-up window.
   *
   * @param actionBean the action for rendering a form.
   */
  protected void showLegacyForm(ApplicationActionPresentationBean actionBean) {
    onHandleForm();

    // The pop-up is opened and then the launcher navigates back right away, so the current place
    // does not stay on the action.
    windowOpen(getLegacyActionFormUrl(actionBean), "startFormWin", "width=800,height=500,scrollbars=yes,resizable=yes,toolbar=no");
    goBack();
  }

  public static String getLegacyActionFormUrl(ApplicationActionPresentationBean action) {
    if (action == null) {
      return null;
    }
    // The description is appended to the URL without encoding.
    return GWTSystem.get().getRootContext() + "/process/configureprocess.simplepopup?" + "processModelId=" + action.getProcessModelId() + "&isDetailsView=false&redirect=none&inpopupwindow=true&windowTitle=" + action.getDescription();
  }

  @VisibleForTesting
  void windowOpen(String url, String name, String features) {
    WindowOpener.open(url, name, features);
  }

  /**
   * Handles a mobile or non-mobile form.
   */
  protected void handleForm(String actionName, String actionOpaqueId, FormUi<?> form) {
    onHandleForm();
    setForm(form);
    // The form is stored before dispatch, so subclasses can read it through getForm during mobile
    // handling.
    if (form.isMobileEnabled()) {
      handleMobileForm(actionName, actionOpaqueId, form);
    } else {
      // Take the task id from the self link, falling back to the task id of the form
      LinkLike self = LinkHelper.find(Constants.LinkRel.SELF, form.getLinks());
      // The self link takes precedence, and form.getTaskId is used only when that link carries no
      // task id.
      Long longTaskId = LinkHelper.TaskIdExtension.from(self);
      String taskId;
      if (longTaskId == null) {
        LOG.log(Level.FINE, "No taskId found in \"self\" link.");
        taskId = form.getTaskId();
      } else {
        taskId = longTaskId.toString();
      }

      handleNonMobileForm(taskId);
    }
  }

  /**
   * Mobile specific handle form.
   *
   * @param actionOpaqueId The action or routing opaque ID.
   */
  protected abstract void handleMobileForm(String actionName, String actionOpaqueId, FormUi<?> form);

  /**
   * Handles a non-mobile form by opening up the legacy form UI and goes back.
   */
  private void handleNonMobileForm(String taskId) {
    // Empty name and features open the task form with default window settings.
    windowOpen(getLegacyTaskFormUrl(taskId), "", "");
    goBack();
  }

  public static String getLegacyTaskFormUrl(String taskId) {
    if (taskId == null) {
      return null;
    }
    return GWTSystem.get().getRootContext() + "/apps/system.tasks/active/task/" + taskId;
  }

  /**
   * Submits an empty start form.
   */
  private void submitEmptyForm(final ApplicationActionPresentationBean actionBean,
                               final SubmissionListener.SubmissionCallback callback) {
    final SubmitMobileFormCommand command = getSubmitMobileFormCommand(actionBean, SubmitMobileFormCommand.ChainType.NO_START_FORM);

    SubmitMobileFormOneTimeResponseHandler.ActivityChainingCallback activityChainingCallback = new SubmitMobileFormOneTimeResponseHandler.ActivityChainingCallback() {
      @Override
      public void onNewForm(FormUi form) {
        handleForm(actionBean.getDisplayLabel(), actionBean.getOpaqueId(), form);
      }
    };
    // The handler must be registered before the command is fired so it is listening when the
    // response comes in.
    eventBus.addHandler(ResponseEvent.TYPE, new SubmitMobileFormOneTimeResponseHandler(eventBus, command, activityChainingCallback, callback, getPlaceController().getWhere()));
    eventBus.fireEvent(command);
  }

  @VisibleForTesting
  SubmitMobileFormCommand getSubmitMobileFormCommand(ApplicationActionPresentationBean actionBean, SubmitMobileFormCommand.ChainType chainType) {
    final String href;
    // Submit through the related action href if there is one, else through the initiate action href
    if(!Strings.isNullOrEmpty(actionBean.getRelatedActionHref())) {
      href = actionBean.getRelatedActionHref();
    } else {
      href = actionBean.getInitiateActionHref();
    }
    return new SubmitMobileFormCommand(Maps.newHashMap(), UriUtils.fromString(href), chainType);
  }

  /**
   * Handles the action depending on whether the action has a start form or not.
   *
   * @param actionBean the action for rendering a form.
   */
  public void onStartAction(final ApplicationActionPresentationBean actionBean) {
    if (actionBean.getFormHref() != null) {
      // New form (mobile start form)
      retrieveStartForm(actionBean, actionBean.getFormHref());
    } else {
      showLegacyForm(actionBean);
    }
  }

  /**
   * Retrieves the start form.
   *
   * @param actionBean the action for rendering a form.
   */
  protected void retrieveStartForm(final ApplicationActionPresentationBean actionBean, String startHref) {
    final GetStartFormCommand command = new GetStartFormCommand(actionBean.getDisplayLabel(), UriUtils.fromString(startHref));
    final GetStartFormOneTimeResponseHandler handler = new GetStartFormOneTimeResponseHandler(eventBus, command, actionBean);

    eventBus.addHandler(ResponseEvent.TYPE, handler);
    eventBus.fireEvent(command);
  }

  /**
   * Shows an alert dialog for a given title and message.
   *
   * @param title the title of the dialog
   * @param message the displayed message for the dialog
   */
  @VisibleForTesting
  void showDialog(String title, String message) {
    AlertBox.show(title, message);
  }

  /**
   * @return The list of constant texts needed for handleStartFormResponseError().
   */
  @VisibleForTesting
  Text getText() {
    // The bundle is created once on first use and then reused.
    if (TEXT_BUNDLE == null) {
      TEXT_BUNDLE = (Text)GWT.create(Text.class);
    }
    return TEXT_BUNDLE;
  }

  /**
   * Handles an error that is sent from the server in response to a {@link GetStartFormCommand}.
   *
   * @param errorCode The error code sent from the server.
   * @param errorMessage The optional error message sent from the server
   * @param callback The callback to invoke to fall back to the legacy form.
   */
  protected void handleStartFormResponseError(ErrorCode errorCode, String errorMessage,
        CommandCallbackAdapter<GetStartFormResponse> callback) {
    // Only these three codes get an explanatory dialog, and every other code falls back to the
    // callback with a null exception, which shows the legacy form.
    if (ErrorCode.FORM_RUNTIME_MISMATCH.equals(errorCode)) {
      showDialog(getText().couldNotDisplayTitle(), getText().runtimeMismatchMessage());
    } else if (ErrorCode.FORMS_NO_LONGER_EXISTS.equals(errorCode)) {
      showDialog(getText().couldNotDisplayTitle(), getText().formNoLongerExistsMessage());
    } else if (ErrorCode.FORMS_ALREADY_SUBMITTED.equals(errorCode)) {
      showDialog(getText().couldNotDisplayTitle(), getText().formAlreadySubmittedMessage());
    } else {
      callback.onFailure(GetStartFormResponse.class, null);
    }
  }

  protected abstract void goBack();

  protected void onHandleForm() {
    // NOOP
  }

  /**
   * Configures this handler to retrieve a start form and handle the response.
   */
  public class GetStartFormOneTimeResponseHandler extends OneTimeCommandResponseHandler<GetStartFormCommand, GetStartFormResponse> {

    public GetStartFormOneTimeResponseHandler(EventBus eventBus, GetStartFormCommand oneTimeCommand, final ApplicationActionPresentationBean actionBean) {
      super(eventBus, oneTimeCommand, GetStartFormResponse.class, new CommandCallbackAdapter<GetStartFormResponse>() {
        private HandlerRegistration onFormCloseRegistration;
        @Override
        public void onSuccess(GetStartFormResponse response) {
          // The check order matters, because a failed response may have no usable form, so failure
          // is tested before the form's emptiness.
          if (response.isFailureToComplete()) {
            ErrorCode errorCode = response.getErrorCode();
            handleStartFormResponseError(errorCode, response.getErrorMessage(), this);
          } else if (response.getForm().isEmpty()) {
            noMobileForm();
          } else {
            handleForm(actionBean.getDisplayLabel(), actionBean.getOpaqueId(), response.getForm());
          }
        }

        @Override
        public void onFailure(Class<GetStartFormResponse> responseClass, ErrorCodeException e) {
          // A null exception or a not-mobile-enabled form means the legacy pop-up form is shown
          // instead of an error.
          if (e == null || ErrorCode.FORMS_NOT_MOBILE_ENABLED.equals(e.getCode())) {
            showLegacyForm(actionBean);
          } else {
            AlertBox.show(e, goBackRunnable);
          }
        }

        private void noMobileForm() {
          @SuppressWarnings("unchecked")
          final AbstractActionLauncher<T> self = AbstractActionLauncher.this;

          // The close handler is registered before the empty form is submitted, so a close event
          // caused by the submission is not missed; the handler removes itself after its first
          // call.
          onFormCloseRegistration = eventBus.addHandler(FormCloseEvent.TYPE, new FormCloseHandler() {
            @Override
            public void onFormClose(final FormCloseEvent event) {
              onFormCloseRegistration.removeHandler();
              self.onEmptyFormComplete(actionBean);
            }
          });
          submitEmptyForm(actionBean, new SubmissionListener.SubmissionCallback() {
            @Override
            public void onSuccess() {
              // Removal is deferred so a FormCloseEvent fired during the current success handling
              // still reaches the close handler and triggers onEmptyFormComplete.
              Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
                @Override
                public void execute() {
                  onFormCloseRegistration.removeHandler();
                }
              });
            }

            @Override
            public void onValidationFailure(Map<String, GwtValidationMessage> messages) {
              // Unexpected for an empty form; nothing to do
            }

            @Override
            public void onFailure(ErrorCodeException e) {
              showLegacyStartFormWrapper(e, actionBean);
            }
          });
        }

        private void showLegacyStartFormWrapper(ErrorCodeException e, ApplicationActionPresentationBean actionBean) {
          // A server error code takes precedence; without one, a known action falls back to the
          // legacy form, and only otherwise is a generic alert shown.
          if (e != null) {
            if (ErrorCode.FORMS_NOT_MOBILE_ENABLED.equals(e.getCode())) {
              showLegacyForm(actionBean);
            } else {
              AlertBox.show(e, goBackRunnable);
            }
          } else if (actionBean != null) {
            showLegacyForm(actionBean);
          } else {
            AlertBox.show(getText().genericErrorTitle(), getText().genericErrorMessage(), goBackRunnable, Collections.EMPTY_LIST);
          }
        }

        @Override
        public void onCatch(Class<GetStartFormResponse> responseClass, ErrorCodeException e) {
          // Errors are not intercepted here
        }
      });
    }
  }

  /**
   * Called when the submitted empty start form has been closed.
   *
   * Can be overridden by clients.
   *
   * @param actionBean The action associated with the form.
   */
  protected void onEmptyFormComplete(ApplicationActionPresentationBean actionBean) {
  }

  /**
   * Sets the event bus to sync up events.
   */
  public void setEventBus(EventBus eventBus) {
    // This must be set before any action starts, since launching, submitting and listening all go
    // through this bus.
    this.eventBus = eventBus;
  }
}
