/*
 * Shows a server-defined form in a mobile-style layout with an optional save button above it, and
 * saves, reassigns or rejects it through a UIManager. showMobileForm turns the legacy JSON form
 * into a component tree and renders it with a new UIManager kept in a field, so it has to run
 * before saveForm, reassignForm or rejectForm. saveForm collects the field values, fires a save
 * command on the event bus and reports the outcome through the submission callback and alert
 * boxes. setSaveLinkMode decides whether the save button shows, and a click on the button hands
 * the stored mode to the presenter.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetypeImpl;
import com.talsatra.gwt.components.ui.button.ButtonWidgetType;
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
import com.torneno.gwt.tempo.client.places.TempoPlace;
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
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.Map;

public class ReactMobileEnabledFormViewImpl extends Composite implements ReactMobileEnabledFormView {
  /**
   * Style name put on the panel that holds the rendered form.
   */
  public static final String FORM_PANEL = "talsatra-form-panel";
  public static final String SAVE_LINK = "talsatra-form-close";
  /**
   * Icon name handed to the save button when the SAVE mode is applied.
   */
  public static final String FONT_AWESOME_SAVE_ICON = "SAVE";

  private final EventBus eventBus;
  private final SimplePanel formContainer;
  /**
   * Set through setPresenter; read by the save button's click handler and captured by the
   * submission listener in showMobileForm.
   */
  private Presenter presenter;
  private final TextBundle TEXT_BUNDLE = GWT.create(TextBundle.class);
  /**
   * Null until the first showMobileForm, which records the page's vertical scroll; later renders
   * scroll back to this value.
   */
  private Integer scrollHeight;
  private final PlaceController placeController;
  private final StackedModalDialogManager stackedModalDialogManager;
  private final FlowPanel flowPanel;

  /**
   * Last mode given to setSaveLinkMode, NONE at construction; passed back to the presenter on each
   * click of the save button.
   */
  private SaveLinkMode mode;
  private ButtonWidgetArchetype saveButton;
  /**
   * Replaced by each showMobileForm and null before the first one; saveForm, reassignForm and
   * rejectForm all act on it.
   */
  private UIManager uiManager;

  @Inject
  public ReactMobileEnabledFormViewImpl(EventBus eventBus, PlaceController placeController, StackedModalDialogManager stackedModalDialogManager) {
    this.eventBus = Preconditions.checkNotNull(eventBus);
    this.placeController = Preconditions.checkNotNull(placeController);
    this.stackedModalDialogManager = stackedModalDialogManager;
    formContainer = new SimplePanel();
    formContainer.addStyleName(FORM_PANEL);

    saveButton = new ButtonWidgetArchetypeImpl();
    saveButton.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent ignored) {
        // The mode field is read when the click happens, so the presenter gets the mode current at
        // click time rather than the one at construction.
        presenter.onSaveLinkClick(mode);
      }
    });

    mode = SaveLinkMode.NONE;

    // The save button is added first so it sits above the form; asWidget returns this panel.
    flowPanel = new FlowPanel();
    flowPanel.add(saveButton);
    flowPanel.add(formContainer);
  }

  @Override
  public void showMobileForm(String windowTitle, FormUi uiConfigForm, TempoPlace previousPlace) {
    eventBus.fireEvent(new TitleChangeEvent(windowTitle));
    /* cast uiConfigForm.ui into a LegacyFormComponent and call getLegacyForm to get the legacy form JSON string to render */
    Object config = uiConfigForm.getUi();
    // The assert runs only with assertions enabled; without them a wrong type fails at the cast
    // below with ClassCastException.
    assert config instanceof LegacyFormComponent : "Expected LegacyFormComponent but received " + config.toString();
    LegacyFormComponent legacy = (LegacyFormComponent) config;
    String legacyJsonString = legacy.getLegacyForm();

    /* parse the string into a JSONObject */
    JSONObject legacyJson = JSONParser.parseStrict(legacyJsonString).isObject();

    /* translate the legacy json into component json */
    JSONObject componentJson = new FormConfigTransformer(legacyJson).transform();
    // build the top-level Component configuration from the component json
    Component topComponent = new JSONComponentConfigurationFactory().getConfiguration(componentJson);

    // The listener gets the presenter held at this moment, so setPresenter must come before this
    // call for submissions to reach it.
    SubmissionListener submitListener = new ReactMobileEnabledFormSubmissionListener(presenter);
    // A fresh UIManager per render replaces the previous one, so later save, reassign and reject
    // calls act on the form shown last.
    uiManager = new UIManager(eventBus, placeController, submitListener, TalsatraHistorian.get(), GWT.<PlaceHistoryMapper>create(TempoPlaceHistoryMapper.class), new SimplePanel(), previousPlace, stackedModalDialogManager);
    Widget formWidget = uiManager.render(topComponent).asWidget();
    formContainer.setWidget(formWidget);

    // On the first render the current vertical scroll is stored; on each later render the page
    // returns to it while keeping the current horizontal offset. For example, if the first form is
    // shown at scrollTop 240, every later form scrolls back to vertical 240.
    if (scrollHeight == null) {
      scrollHeight = Window.getScrollTop();
    } else {
      Window.scrollTo(Window.getScrollLeft(), scrollHeight);

    }
  }

  @Override
  public void saveForm(final SafeUri saveLink) {
    // The onValidValues path builds and sends the save command; the onValidationFailure path only
    // shows an alert and sends nothing.
    uiManager.getValues(new UIManager.ValidValuesCallback() {
      @Override
      public void onValidValues(Map<Parameter, Object> params, final SubmissionListener.SubmissionCallback callback) {
        // The save link from the caller travels in the command together with the collected field
        // values.
        final SaveMobileFormCommand command = new SaveMobileFormCommand(params, saveLink);

        // Add one time response handler so it is cleaned up after success/failure
        eventBus.addHandler(ResponseEvent.TYPE, new SaveMobileFormOneTimeResponseHandler(eventBus, command, new CommandCallbackAdapter<SaveMobileFormResponse>() {
          @Override
          public void onCatch(Class<SaveMobileFormResponse> cls, ErrorCodeException caught) {
          }

          @Override
          public void onFailure(Class<SaveMobileFormResponse> cls, ErrorCodeException failure) {
            // Command-level errors are handed straight to the submission callback, with no alert
            // shown here.
            callback.onFailure(failure);
          }

          @Override
          public void onSuccess(SaveMobileFormResponse response) {
            // Every failure to complete fails the submission callback; the two known codes show
            // their own alert, and any other code shows the generic retry alert.
            if (response.isFailureToComplete()) {
              ErrorCode errorCode = response.getErrorCode();
              // A failure that carries no error code gets the generic retry message.
              if (null == response.getErrorCode()) {
                callback.onFailure(null);
                AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseTryAgain());
              } else if (ErrorCode.FORMS_ALREADY_SUBMITTED.equals(errorCode)) {
                callback.onFailure(null);
                AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.alreadySubmittedMessage());
              } else if (ErrorCode.FORMS_NO_LONGER_EXISTS.equals(errorCode)) {
                callback.onFailure(null);
                AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.noLongerExistsMessage());
              } else {
                callback.onFailure(null);
                AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseTryAgain());
              }
            } else if (response.getValidationMessages().isEmpty()) {
              // No failure flag and no validation messages means the save went through: the
              // callback succeeds and an inline confirmation appears instead of a modal alert.
              callback.onSuccess();
              AlertBox.inlineConfirmationMessage(TEXT_BUNDLE.formSaved());
            } else {
              // Validation messages returned in the response are passed to the callback, and a
              // correct-the-fields alert is shown.
              callback.onValidationFailure(response.getValidationMessages());
              AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseCorrectTheFields());
            }
          }
        }));

        // Fire command to invoke response handler
        eventBus.fireEvent(command);
      }

      @Override
      public void onValidationFailure() {
        // The values did not pass validation, so no command is fired and only the alert appears.
        AlertBox.show(TEXT_BUNDLE.couldNotSaveForm(), TEXT_BUNDLE.pleaseCorrectTheFields());
      }
    });
  }

  @Override
  public void reassignForm(UiConfigLike form, LinkLike reassignLink) {
    // Reassign and reject differ only in the link passed; both run against the UIManager from the
    // last showMobileForm.
    uiManager.evaluate(evaluateUiCommand(form, reassignLink));
  }

  @Override
  public void rejectForm(UiConfigLike form, LinkLike rejectLink) {
    uiManager.evaluate(evaluateUiCommand(form, rejectLink));
  }

  /**
   * Shared by reassignForm and rejectForm so both build their evaluation request the same way.
   */
  private EvaluateUiCommand evaluateUiCommand(UiConfigLike form, LinkLike link) {
    return new EvaluateUiCommand(form, link, Lists.newArrayList(), "");
  }

  @Override
  public Widget asWidget() {
    // Returns the outer panel rather than formContainer, so the save button is part of the
    // displayed widget.
    return flowPanel;
  }

  @Override
  public void setVisible(boolean visible) {
    // Only the form container is toggled; the save button's display is changed only by
    // setSaveLinkMode.
    formContainer.setVisible(visible);
  }

  @Override
  public boolean isVisible() {
    return formContainer.isVisible();
  }

  @Override
  public void setPresenter(Presenter presenter) {
    // Rejects null at once, since the click handler and the submission listener both call into the
    // presenter.
    this.presenter = Preconditions.checkNotNull(presenter);
  }

  @Override
  public void setSaveLinkMode(SaveLinkMode mode) {
    // Stored before the switch, so the click handler sees it even for modes that change nothing
    // visible; a null mode is stored and then throws NullPointerException at the switch.
    this.mode = mode;
    switch (mode) {
    // CLOSE and NONE are handled the same way: the label is removed and the button is hidden with
    // display none.
    case CLOSE:
    case NONE:
      saveButton.clearLabel();
      saveButton.asWidget().getElement().getStyle().setDisplay(Style.Display.NONE);

      break;
    case SAVE:
      // Clearing the display undoes the hiding done for CLOSE or NONE; the label is cleared before
      // the icon and the HTML-escaped text label are set.
      saveButton.asWidget().getElement().getStyle().clearDisplay();
      saveButton.clearLabel();
      saveButton.setStyle(ButtonWidgetType.LEGACY);
      saveButton.addIcon(FONT_AWESOME_SAVE_ICON, true);
      saveButton.setLabel(new SafeHtmlBuilder().appendEscaped(TEXT_BUNDLE.saveLabel()).toSafeHtml());
      saveButton.styleForToolbar();

      break;
    // Any other mode leaves the button as it was.
    default:
      break;
    }
  }

  /**
   * GWT.create builds the implementation of this Messages interface; each method returns the
   * localized text, falling back to its DefaultMessage, and Meaning gives translators context.
   */
  public static interface TextBundle extends Messages {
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

    @Meaning("Label to display for the link if the form can be saved.")
    @DefaultMessage("Save")
    String saveLabel();
  }
}
