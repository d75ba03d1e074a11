/*
 * Drives a mobile task form screen. start shows the first form, and every later form (the next
 * form after a submit, a previous form, or a form from an evaluated UI response) passes through
 * handleForm0. handleForm0 stores it as the current form, records its "previous" link for back
 * navigation, works out the window title and fires FormReadyEvent. Handlers registered in
 * addResponseHandlers act on the current form's links for close, save, reject and reassign. Submit
 * and back each add a response handler for their command before firing it. When the return place
 * is a TasksPlace, closing or chaining records the task id there as promised.
 */
package com.torneno.gwt.tempo.client.presenters;

import static com.torneno.gwt.tempo.client.places.ActionLaunchPlace.unwrap;
import static com.torneno.gwt.tempo.client.places.ActionsPlace.DEFAULT;
import static com.torneno.tempo.common.Constants.LinkRel.PREVIOUS;
import static com.torneno.uidesigner.conf.LinkHelper.Method.PUT;
import static java.util.logging.Level.FINE;
import static java.util.logging.Level.SEVERE;

import com.torneno.core.expr.portable.cdt.FormType;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.OneTimeGetPreviousFormResponseHandler;
import com.torneno.gwt.tempo.client.SubmitMobileFormOneTimeResponseHandler;
import com.torneno.gwt.tempo.client.SubmitMobileFormOneTimeResponseHandler.ActivityChainingCallback;
import com.torneno.gwt.tempo.client.commands.DelayedEventInitiator;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormCommand;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormResponse;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.designer.ButtonClicked;
import com.torneno.gwt.tempo.client.designer.ButtonClickedHandler;
import com.torneno.gwt.tempo.client.designer.EvaluateUiCommand;
import com.torneno.gwt.tempo.client.designer.EvaluateUiResponse;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener.SubmissionCallback;
import com.torneno.gwt.tempo.client.events.FormCloseEvent;
import com.torneno.gwt.tempo.client.events.FormCloseHandler;
import com.torneno.gwt.tempo.client.events.FormReadyEvent;
import com.torneno.gwt.tempo.client.events.FormSaveEvent;
import com.torneno.gwt.tempo.client.events.FormSaveHandler;
import com.torneno.gwt.tempo.client.events.ShowFormReassignEvent;
import com.torneno.gwt.tempo.client.events.ShowFormReassignHandler;
import com.torneno.gwt.tempo.client.events.ShowFormRejectEvent;
import com.torneno.gwt.tempo.client.events.ShowFormRejectHandler;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.ui.MobileFormView;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.LinkHelper;
import com.torneno.uidesigner.conf.LinkHelper.TaskIdExtension;
import com.torneno.uidesigner.conf.UiConfigBackedForm;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class MobileFormPresenter extends PresenterSupport<MobileFormView> implements MobileFormView.Presenter, HasFullWidthFlag {

  /**
   * GWT.create produces the localized Messages implementation of Text.
   */
  private static final Text TEXT = GWT.create(Text.class);
  private static final Logger LOG = Logger.getLogger(MobileFormPresenter.class.getName());

  private final String defaultWindowTitle;
  private final String actionName;
  private final FormUi firstForm;
  private final PlaceController placeController;
  private final Place returnPlace;
  /**
   * Set only by setGoBackUrl and left unchanged when new links carry no "previous" rel, so it can
   * still hold an earlier form's link; it is null until one is seen, and onFormBack passes it as
   * is.
   */
  private SafeUri goBackUrl;
  /**
   * Null until start calls handleForm, so every handler that reads form.getLinks() relies on start
   * having run first.
   */
  private FormUi form;

  public MobileFormPresenter(PlaceController placeController, MobileFormView view, FormUi firstForm, Place returnPlace, String defaultWindowTitle,
      String actionName) {
    super(view);
    view.setPresenter(this);
    this.placeController = placeController;
    this.firstForm = firstForm;
    // Only the result of unwrap with DEFAULT is kept, and both navigation and promiseTask use it.
    this.returnPlace = unwrap(returnPlace, DEFAULT);
    this.defaultWindowTitle = defaultWindowTitle;
    this.actionName = actionName;
  }

  @Override
  public void onFormSubmit(Map<Parameter,Object> values, SubmissionCallback callback) {
    // The current form must carry a submit link, because getHref is called on the result without a
    // null check.
    LinkLike submitLink = LinkHelper.find(Constants.LinkRel.SUBMIT, form.getLinks());

    SubmitMobileFormCommand command = new SubmitMobileFormCommand(values, UriUtils.fromString(submitLink.getHref()),
        SubmitMobileFormCommand.ChainType.TASK_FORM);
    // Runs when the submission chains to another form: it takes the task id from the new form's
    // self link, promises it, then shows the new form.
    ActivityChainingCallback activityChainingCallback = new ActivityChainingCallback() {
      @Override
      public void onNewForm(FormUi form) {
        LinkLike self = LinkHelper.find(Constants.LinkRel.SELF, form.getLinks());
        Long longTaskId = TaskIdExtension.from(self);
        String taskId;
        if (longTaskId == null) {
          LOG.log(FINE, "No taskId found in \"self\" link.");
          // The parameter shadows the field, so the qualified name reads the form being left;
          // handleForm has not replaced it yet at this point.
          taskId = MobileFormPresenter.this.form.getTaskId();
        } else {
          taskId = longTaskId.toString();
        }
        promiseTask(taskId);
        handleForm(form);
      }
    };
    // The handler is added before the command is fired so the response cannot arrive unobserved;
    // it also receives the place current at submit time.
    eventBus.addHandler(ResponseEvent.TYPE, new SubmitMobileFormOneTimeResponseHandler(eventBus, command, activityChainingCallback, callback,
        placeController.getWhere()));
    eventBus.fireEvent(command);
  }

  @Override
  public void onFormBack() {
    GetPreviousFormCommand command = new GetPreviousFormCommand(goBackUrl);
    CommandCallback<GetPreviousFormResponse> callback = new CommandCallbackAdapter<GetPreviousFormResponse>() {
      @Override
      public void onSuccess(GetPreviousFormResponse response) {
        // The task count refresh is scheduled after every successful response, including when the
        // previous form cannot be shown.
        new DelayedEventInitiator().fireDelayedEvent(eventBus, new GetTaskCountCommand());
        if (response.isFormSupported()) {
          handleForm(response.getForm());
        } else {
          AlertBox.show(TEXT.formNotAvailable(), TEXT.previousFormCannotBeDisplayed());
        }
      }

      @Override
      public void onCatch(Class<GetPreviousFormResponse> responseClass, ErrorCodeException e) {
        // onfailure handles the errors.
      }

      @Override
      public void onFailure(Class<GetPreviousFormResponse> responseClass, ErrorCodeException e) {
        // A failure without an exception falls back to the same alert as an unsupported form.
        if (e != null) {
          AlertBox.show(e);
        } else {
          AlertBox.show(TEXT.formNotAvailable(), TEXT.previousFormCannotBeDisplayed());
        }
      }
    };
    eventBus.addHandler(ResponseEvent.TYPE, new OneTimeGetPreviousFormResponseHandler(eventBus, command, callback));
    eventBus.fireEvent(command);
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    super.addResponseHandlers(eventBus);
    eventBus.addHandler(FormCloseEvent.TYPE, new FormCloseHandler() {
      @Override
      public void onFormClose(FormCloseEvent event) {
        // This resolves the task id the same way as onNewForm, but here the unqualified form is
        // the field, the form being closed.
        LinkLike self = LinkHelper.find(Constants.LinkRel.SELF, form.getLinks());
        Long longTaskId = TaskIdExtension.from(self);
        String taskId;
        if (longTaskId == null) {
          LOG.log(FINE, "No taskId found in \"self\" link.");
          taskId = form.getTaskId();
        } else {
          taskId = longTaskId.toString();
        }
        promiseTask(taskId);
        // The task is promised before navigating, so the return place already holds it when it is
        // shown.
        placeController.goTo(returnPlace);
      }
    });
    eventBus.addHandler(FormSaveEvent.TYPE, new FormSaveHandler() {
      @Override
      public void onFormSave(FormSaveEvent event) {
        // The save target is the save link, or else the self link with method PUT; one of the two
        // must exist, since getHref is called unconditionally.
        LinkLike saveLink = LinkHelper.find(Constants.LinkRel.SAVE, form.getLinks());
        if (saveLink == null) {
          saveLink = LinkHelper.find(Constants.LinkRel.SELF, form.getLinks(), PUT);
        }
        view.saveForm(UriUtils.fromString(saveLink.getHref()));
      }
    });
    eventBus.addHandler(ShowFormRejectEvent.TYPE, new ShowFormRejectHandler() {
      @Override
      public void onShowFormReject(ShowFormRejectEvent event) {
        LinkLike rejectLink = LinkHelper.find(Constants.LinkRel.TASK_REJECT, form.getLinks());
        // With no reject link, the error is logged at SEVERE and the assert fails only when
        // assertions are enabled; otherwise the event does nothing.
        if (rejectLink == null) {
          String error = "ShowFormRejectEvent fired without reject link present";
          LOG.log(SEVERE, error);
          assert false : error;
        } else {
          view.rejectForm(form, rejectLink);
        }
      }
    });
    eventBus.addHandler(ShowFormReassignEvent.TYPE, new ShowFormReassignHandler() {
      @Override
      public void onShowFormReassign(ShowFormReassignEvent event) {
        LinkLike reassignLink = LinkHelper.find(Constants.LinkRel.TASK_REASSIGN, form.getLinks());
        // Same handling as reject: a SEVERE log, an assertion when enabled, and no view call.
        if (reassignLink == null) {
          String error = "ShowFormReassignEvent fired without reassign link present";
          LOG.log(SEVERE, error);
          assert false : error;
        } else {
          view.reassignForm(form, reassignLink);
        }
      }
    });
    eventBus.addHandler(ButtonClicked.TYPE, new ButtonClickedHandler() {
      @Override
      public void onButtonClicked(ButtonClicked event) {
        // Every ButtonClicked event on this bus leads to a back request; the event's contents are
        // not examined.
        onFormBack();
      }
    });
    // Updates state from evaluated UI configs without redrawing: handleForm0 stores the form and
    // fires FormReadyEvent, but view.showMobileForm is not called here.
    eventBus.addHandler(ResponseEvent.TYPE, new EvaluateUiResponseHandler() {
      @Override
      public void onSuccess(EvaluateUiResponse response) {
        UiConfigLike uiConfig = response.getUiConfig();
        if (uiConfig != null) {
          // The back URL is taken from the config links even when no form can be built from them.
          setGoBackUrl(uiConfig.getLinks());
          try {
            FormUi form = UiConfigBackedForm.get(uiConfig);
            handleForm0(form);
          } catch (Exception e) {
            // Any exception from building the form is only logged at FINE and treated as a config
            // without a form.
            LOG.log(FINE, "No form set. Is this a redirect action (rel=\"next\")");
          }
        }
      }
    });
  }

  private void promiseTask(String taskId) {
    // For any other kind of return place, the task id is dropped.
    if (returnPlace instanceof TasksPlace) {
      ((TasksPlace) returnPlace).addPromisedTask(taskId);
    }
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    // The first form is handled only after super.start, and FormReadyEvent is fired from inside
    // handleForm0.
    handleForm(firstForm);
  }

  private void handleForm(FormUi form) {
    // handleForm0 runs first as the argument, so the current form and the back URL are updated
    // before the view renders.
    view.showMobileForm(handleForm0(form), form, returnPlace);
  }

  /**
   * The title is the self link's title if non-empty, otherwise the form's title. Start forms use
   * actionName instead. A null or all-whitespace result becomes defaultWindowTitle. For example, a
   * task form with self title "" and form title "Approve" gives "Approve", and a start form with
   * actionName "  " gives defaultWindowTitle.
   */
  private String handleForm0(FormUi form) {
    this.form = form;
    setGoBackUrl(form.getLinks());
    LinkLike self = LinkHelper.find(Constants.LinkRel.SELF, form.getLinks());
    String title;
    if (self != null && !Strings.isNullOrEmpty(self.getTitle())) {
      title = self.getTitle();
    } else {
      LOG.log(FINE, "No title found in \"self\" link.");
      title = form.getTitle();
    }

    String windowTitle = isStartForm(form.getFormType()) ? this.actionName : title;
    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(windowTitle))) {
      windowTitle = this.defaultWindowTitle;
    }

    eventBus.fireEvent(new FormReadyEvent(form));
    return windowTitle;
  }

  private static boolean isStartForm(FormType type) {
    // A null type compares unequal, so it counts as not a start form.
    return FormType.START_FORM == type;
  }

  private void setGoBackUrl(List<? extends LinkLike> links) {
    // The whole list is scanned, so if several links are "previous" the last one wins; with none,
    // goBackUrl keeps its old value.
    for (LinkLike l : links) {
      if (l.getRel().equals(PREVIOUS.toString())) {
        goBackUrl = UriUtils.fromString(l.getHref());
      }
    }
  }

  /**
   * Passing EvaluateUiResponse.class ties this handler to that response type; callers override
   * onSuccess.
   */
  private static class EvaluateUiResponseHandler extends CommandCallbackResponseHandlerAdapter<EvaluateUiCommand, EvaluateUiResponse> {
    EvaluateUiResponseHandler() {
      super(EvaluateUiResponse.class);
    }
  }

  public static interface Factory extends ClientResourceFactory {
    MobileFormView getMobileFormView();
  }

  static interface Text extends Messages {
    // Title for the alert box that appears when stepping back in the chain to a non-mobile enabled form.
    @Meaning("Title for the alert box that appears when stepping back in the chain to a non-mobile enabled form.")
    @DefaultMessage("Form Not Available")
    String formNotAvailable();

    // Message for the alert box that shows when stepping back in the chain to a non-mobile enabled form
    @Meaning("Message for the alert box that shows when stepping back in the chain to a non-mobile enabled form.")
    @DefaultMessage("The previous form cannot be displayed")
    String previousFormCannotBeDisplayed();
  }

  @Override
  public boolean isFullWidth() {
    // Always true, so this presenter is always laid out at full width.
    return true;
  }

  public Place getReturnPlace() {
    return returnPlace;
  }
}
