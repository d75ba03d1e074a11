/*
 * Hosts a server-described mobile form inside one panel and routes its save, reject and reassign
 * actions. showMobileForm turns the form description into a widget through a UIManager and keeps
 * that manager in a field; saveForm, rejectForm and reassignForm all call it, so they only work
 * after showMobileForm has run. Saving collects the form's values, sends a SaveMobileFormCommand
 * on the event bus and answers through a response handler that maps the server result to the
 * form's callback and an alert. The presenter must be set before a legacy form is shown, because
 * the submission listener built there captures it.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.SaveMobileFormOneTimeResponseHandler;
import com.torneno.gwt.tempo.client.commands.SaveMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SaveMobileFormResponse;
import com.torneno.gwt.tempo.client.designer.EvaluateUiCommand;
import com.torneno.gwt.tempo.client.designer.FormConfigTransformer;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.designer.UIManager;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.places.TempoPlaceHistoryMapper;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.cdt.LegacyFormComponent;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.FormUi;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.Map;

public class MobileFormViewImpl implements MobileFormView {

  /**
   * Localized titles and messages for the alerts and notifications raised by saveForm.
   */
  public interface TextBundle extends Messages {

    @Meaning("Title for the alert box that appears when the save action fails.")
    @DefaultMessage("Could Not Save")
    String couldNotSaveForm();

    @Meaning("The message for an alert box explaining that the task has been already submitted")
    @DefaultMessage("The task has already been submitted")
    String alreadySubmittedMessage();

    @Meaning("The message for an alert box explaining that the task no longer exists")
    @DefaultMessage("The task no longer exists")
    String noLongerExistsMessage();

    @Meaning("Message for the alert box that appears when the save action fails due validation.")
    @DefaultMessage("Please correct the indicated fields and try again")
    String pleaseCorrectTheFields();

    @Meaning("Message for the alert box that appears when the save action unexpectedly fails.")
    @DefaultMessage("Please try again")
    String pleaseTryAgain();

    @Meaning("Message for the notification that appears when the save action succeeds.")
    @DefaultMessage("Form saved successfully")
    String formSaved();

    @Meaning("Message for the notification that the form has been rejected.")
    @DefaultMessage("Form reassigned successfully")
    String formReassigned();

    @Meaning("Message for the notification that the form has been reassigned.")
    @DefaultMessage("Form rejected successfully")
    String formRejected();
  }

  private final EventBus eventBus;
  private final SimplePanel formContainer;
  private MobileFormView.Presenter presenter;
  private final TextBundle TEXT_BUNDLE = (TextBundle)GWT.create(TextBundle.class);

  /**
   * Scroll offset taken the first time a form is shown; null until then.
   */
  private Integer scrollHeight;
  /**
   * Replaced on each showMobileForm call and used by every action method; null before the first
   * call.
   */
  private UIManager uiManager;

  public static final String FORM_PANEL = "talsatra-form-panel";
  private final PlaceController placeController;
  private final StackedModalDialogManager stackedModalDialogManager;

  @Inject
  public MobileFormViewImpl(EventBus eventBus, PlaceController placeController, StackedModalDialogManager stackedModalDialogManager) {
    this.eventBus = Preconditions.checkNotNull(eventBus);
    this.placeController = Preconditions.checkNotNull(placeController);
    // Not null-checked, unlike the other two dependencies; it is only handed on to each UIManager.
    this.stackedModalDialogManager = stackedModalDialogManager;
    formContainer = new SimplePanel();
    // Style hook for the single panel that asWidget returns and that each shown form replaces.
    formContainer.addStyleName(FORM_PANEL);
  }

  @Override
  public void showMobileForm(String windowTitle, FormUi uiConfigForm, Place previousPlace) {
    // The title change is announced before rendering, so it fires even if parsing the form later
    // throws.
    eventBus.fireEvent(new TitleChangeEvent(windowTitle));

    SubmissionListener submitListener = null;

    Component topComponent;
    // Legacy forms carry their layout as a JSON string, which is parsed strictly, transformed and
    // turned into a component tree; only these get a MobileFormSubmissionListener that forwards
    // submits to the presenter.
    if (uiConfigForm.getUi() instanceof LegacyFormComponent) {
      LegacyFormComponent legacy = (LegacyFormComponent)uiConfigForm.getUi();
      String jsonForm = legacy.getLegacyForm();
      // parseStrict throws on input that is not valid JSON, and isObject yields null when the
      // top-level value is not an object.
      JSONObject legacyForm = JSONParser.parseStrict(jsonForm).isObject();
      legacyForm = new FormConfigTransformer(legacyForm).transform();

      topComponent = new JSONComponentConfigurationFactory().getConfiguration(legacyForm);
      // The presenter field is read now, so a later setPresenter does not reach this listener.
      submitListener = new MobileFormSubmissionListener(presenter);
    } else {
      // Other forms are rendered directly from the FormUi itself.
      topComponent = uiConfigForm;
      submitListener = new SubmissionListener() {
        @Override
        public void onSubmit(Map<Parameter, Object> values, SubmissionCallback callback) {
          // do nothing
        }
      };
    }
    // A new manager is built for every form, with a fresh detached SimplePanel and the previous
    // place, replacing the manager of any earlier form.
    uiManager = new UIManager(eventBus, placeController, submitListener, TalsatraHistorian.get(),
        GWT.<PlaceHistoryMapper> create(TempoPlaceHistoryMapper.class), new SimplePanel(), previousPlace, stackedModalDialogManager);
    Widget formWidget = uiManager.render(topComponent).asWidget();
    // setWidget swaps out whatever form the container held before.
    formContainer.setWidget(formWidget);

    // The first form records the current scroll offset and every later form scrolls back to it,
    // keeping the horizontal position; for example, first shown at scrollTop 240, a later form
    // opened at 900 is moved back to 240.
    if (scrollHeight == null) {
      scrollHeight = Window.getScrollTop();
    } else {
      Window.scrollTo(Window.getScrollLeft(), scrollHeight);
    }
  }

  @Override
  public void saveForm(final SafeUri saveLink) {
    // Values reach onValidValues together with a callback for reporting the server's verdict back
    // to the form; onValidationFailure only shows an alert and no command is sent.
    uiManager.getValues(new UIManager.ValidValuesCallback() {
      @Override
      public void onValidValues(Map<Parameter, Object> values, final SubmissionListener.SubmissionCallback callback) {
        final SaveMobileFormCommand command = new SaveMobileFormCommand(values, saveLink);
        // The response handler is registered before the command is fired, so the reply cannot
        // arrive before anything listens; it receives the command itself along with the result
        // adapter.
        eventBus.addHandler(ResponseEvent.TYPE, new SaveMobileFormOneTimeResponseHandler(eventBus, command,
            new CommandCallbackAdapter<SaveMobileFormResponse>() {
              @Override
              public void onSuccess(SaveMobileFormResponse response) {
                // For failures with a known error code only an alert is shown and the callback is
                // not called; a missing or unknown code fails the callback and asks to try again.
                if (response.isFailureToComplete()) {
                  ErrorCode errorCode = response.getErrorCode();
                  if (null == response.getErrorCode()) {
                    callback.onFailure(null);
                    AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseTryAgain());
                  } else if (ErrorCode.FORMS_ALREADY_SUBMITTED.equals(errorCode)) {
                    AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.alreadySubmittedMessage());
                  } else if (ErrorCode.FORMS_NO_LONGER_EXISTS.equals(errorCode)) {
                    AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.noLongerExistsMessage());
                  } else {
                    callback.onFailure(null);
                    AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseTryAgain());
                  }
                } else if (response.getValidationMessages().isEmpty()) {
                  callback.onSuccess();
                  AlertBox.inlineConfirmationMessage(TEXT_BUNDLE.formSaved());
                } else {
                  callback.onValidationFailure(response.getValidationMessages());
                  AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseCorrectTheFields());
                }
              }

              @Override
              public void onCatch(Class<SaveMobileFormResponse> responseType, ErrorCodeException exception) {
              }

              // Command failures go straight to the form's callback, with no alert.
              @Override
              public void onFailure(Class<SaveMobileFormResponse> responseType, ErrorCodeException exception) {
                callback.onFailure(exception);
              }
            }));
        eventBus.fireEvent(command);
      }

      @Override
      public void onValidationFailure() {
        AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseCorrectTheFields());
      }
    });

  }

  @Override
  public void reassignForm(UiConfigLike form, LinkLike reassignLink) {
    // Reassign and reject both evaluate the form against the given link through the current
    // manager and differ only in the link passed.
    uiManager.evaluate(evaluateUiCommand(form, reassignLink));
  }

  @Override
  public void rejectForm(UiConfigLike form, LinkLike rejectLink) {
    uiManager.evaluate(evaluateUiCommand(form, rejectLink));
  }

  private EvaluateUiCommand evaluateUiCommand(UiConfigLike form, LinkLike link) {
    return new EvaluateUiCommand(form, link, Lists.newArrayList(), "");
  }

  @Override
  public Widget asWidget() {
    // The container is the view's whole widget, so the visibility methods below act on it and keep
    // working across form swaps.
    return formContainer;
  }

  @Override
  public void setVisible(boolean visible) {
    formContainer.setVisible(visible);
  }

  @Override
  public boolean isVisible() {
    return formContainer.isVisible();
  }

  @Override
  public void setPresenter(Presenter presenter) {
    // Null is rejected here because the legacy submission listener built in showMobileForm calls
    // this presenter.
    this.presenter = Preconditions.checkNotNull(presenter);
  }

}
