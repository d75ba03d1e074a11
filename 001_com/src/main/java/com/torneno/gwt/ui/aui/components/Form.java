/*
 * Builds a form widget from a UiBinder template and exposes setters that show or hide its title,
 * instructions, required-field marker and validation panel. The constructor binds the template
 * first, since every @UiField is null until then, and then sets the initial display state and
 * debug ids. onLoad and onDetach work as a pair: each load registers a native preview handler that
 * stops Enter from submitting the form element, and each detach removes it. setValidations passes
 * messages to the validation panel and marks that panel as a live region. The modal-dialog hooks
 * add or remove dialog-supplied class names on the button-box divider and on the validation panel.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.FormStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.ValidationStyle;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.BoxWithFloatedElementsPanel;
import com.talsatra.gwt.components.ui.ModalDialog;
import com.talsatra.gwt.components.ui.event.Events;
import com.torneno.type.cdt.ValidationMessage;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.FormElement;
import com.google.gwt.dom.client.HeadingElement;
import com.google.gwt.dom.client.ParagraphElement;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

@SailSelectionCompatible
public class Form extends AbstractForm implements FormArchetype {

  /**
   * Deferred binding creates one binder, and every Form instance shares it.
   */
  private static final Binder binder = GWT.create(Binder.class);
  public static final String DEBUG_ID = "talsatra-form";
  public static final String INSTRUCTIONS_DEBUG_ID = "aui_Form_instructions_label";
  public static final String BUTTON_BOX_DEBUG_ID = "button-box-shadow";

  @UiField
  FormElement form;
  @UiField
  HeadingElement title;
  @UiField
  ParagraphElement instructions;
  @UiField
  BoxWithFloatedElementsPanel childContainer;
  @UiField
  SpanElement requiredLabel;
  @UiField
  Element requiredStar;
  @UiField
  BoxWithFloatedElementsPanel buttonContainer;
  @UiField
  Element buttonBoxShadow;
  @UiField
  ValidationPanel validationPanel;
  @UiField
  Element footer;

  /**
   * With provided = true the template uses this instance and does not create its own; the style
   * comes from the shared stylesheet resources.
   */
  @UiField(provided = true)
  final FormStyle formStyle = SailResources.SAIL_USER_CSS.form();
  @UiField(provided = true)
  final ValidationStyle validationStyle = SailResources.SAIL_USER_CSS.validation();

  interface Binder extends UiBinder<HTMLPanel, Form> {
  }

  /**
   * Holds the registration while the form is loaded. It is null before the first load and after
   * each detach, so removal does real work at most once per load.
   */
  private HandlerRegistration stopEnterKeySubmittingForm;

  public Form() {
    // This must run before the lines below, because they dereference fields that createAndBindUi
    // fills in.
    initWidget(binder.createAndBindUi(this));
    // Title and instructions start hidden so a new form shows no empty heading or paragraph.
    // setTitle and setInstructions reveal them when given text.
    title.getStyle().setDisplay(Style.Display.NONE);
    instructions.getStyle().setDisplay(Style.Display.NONE);
    ensureDebugId(DEBUG_ID);
    ensureDebugId(instructions, INSTRUCTIONS_DEBUG_ID);
    ensureDebugId(buttonBoxShadow, BUTTON_BOX_DEBUG_ID);
    // The validation panel starts visible; callers can hide it with
    // setValidationsVisibility(false).
    setValidationsVisibility(true);
    HighlightHelper.makeSelectable(getElement());
  }

  protected HasWidgets childContainer() {
    return childContainer;
  }

  @Override
  protected HasWidgets buttonContainer() {
    return buttonContainer;
  }

  @Override
  protected void onLoad() {
    super.onLoad();
    // The handler is registered on load rather than in the constructor, so the global preview
    // handler exists only while the form is in the DOM.
    addStopEnterKeySubmittingFormNativePreviewHandler();
  }

  private void addStopEnterKeySubmittingFormNativePreviewHandler() {
    stopEnterKeySubmittingForm = Event.addNativePreviewHandler(Events.stopEnterKeySubmittingForm(form));
  }

  @Override
  protected void onDetach() {
    // The preview handler is removed before the base detach runs.
    maybeRemoveStopEnterKeySubmittingFormNativePreviewHandler();
    super.onDetach();
  }

  private void maybeRemoveStopEnterKeySubmittingFormNativePreviewHandler() {
    // The field is copied to a local and cleared before removeHandler, so a second call finds null
    // and does nothing.
    HandlerRegistration stopEnterKeySubmittingForm = this.stopEnterKeySubmittingForm;
    if (null != stopEnterKeySubmittingForm) {
      this.stopEnterKeySubmittingForm = null;
      stopEnterKeySubmittingForm.removeHandler();
    }
  }

  @Override
  public void setTitle(String title) {
    // Null counts as empty, and text made only of whitespace, such as "  ", counts as blank: the
    // heading is hidden and its text cleared. Otherwise display is forced to BLOCK.
    if (!CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(title))) {
      this.title.getStyle().setDisplay(Style.Display.BLOCK);
      this.title.setInnerText(title);
    } else {
      this.title.getStyle().setDisplay(Style.Display.NONE);
      this.title.setInnerText("");
    }
  }

  @Override
  public void setInstructions(String instructions) {
    if (!CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(instructions))) {
      // Unlike the title, showing clears the inline display, so the paragraph takes whatever
      // display its stylesheet gives.
      this.instructions.getStyle().clearDisplay();
      this.instructions.setInnerText(instructions);
    } else {
      this.instructions.getStyle().setDisplay(Style.Display.NONE);
      this.instructions.setInnerText("");
    }
  }

  @Override
  public void setHideRequiredLabel(final boolean hideRequiredLabel) {
    if (hideRequiredLabel) {
      // The star and the label text are always hidden or shown together. Showing clears the inline
      // value instead of setting one.
      requiredStar.getStyle().setDisplay(Style.Display.NONE);
      requiredLabel.getStyle().setDisplay(Style.Display.NONE);
    } else {
      requiredStar.getStyle().clearDisplay();
      requiredLabel.getStyle().clearDisplay();
    }
  }

  @Override
  public void setValidationsVisibility(boolean isVisible) {
    this.validationPanel.getElement().getStyle().setDisplay((isVisible ? Style.Display.BLOCK : Style.Display.NONE));
  }

  public boolean isValid() {
    return true;
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return new ArrayList<ValidationMessage>();
  }

  @Override
  public void setValidations(List<ValidationMessage> messages) {
    // When there are two or more messages, each one gets a bullet and a space in front. This
    // changes the caller's ValidationMessage objects in place. A single message, or an empty list,
    // is passed on unchanged.
    if (messages.size() > 1) {
      for (ValidationMessage m : messages) {
        m.setMessage("\u2022 " + m.getMessage());
      }
    }
    // The array is sized to the list, so toArray fills it instead of allocating a new one.
    ValidationMessage messageArray[] = new ValidationMessage[messages.size()];
    validationPanel.addMessages(messages.toArray(messageArray));

    // Let screen readers announce the validation messages
    validationPanel.getElement().setAttribute("role", "alert");
    validationPanel.getElement().setAttribute("aria-live", "assertive");
  }

  @Override
  final Widget contentWidget() {
    return childContainer;
  }

  @Override
  final Element footerElement() {
    return footer;
  }

  @Override
  void addModalDialogStyles2(ModalDialog dialog) {
    // Adds two class names taken from the dialog. removeModalDialogStyles2 removes the same names,
    // so call both with the same dialog.
    dividerElement().addClassName(dialog.formContentFooterDividerStyle());
    validationMessageElement().addClassName(dialog.formContentFooterValidationMessageStyle());
  }

  @Override
  void removeModalDialogStyles2(ModalDialog dialog) {
    dividerElement().removeClassName(dialog.formContentFooterDividerStyle());
    validationMessageElement().removeClassName(dialog.formContentFooterValidationMessageStyle());
  }

  /**
   * The button-box shadow element serves as the divider that gets the dialog's divider class.
   */
  private Element dividerElement() {
    return buttonBoxShadow;
  }

  private Element validationMessageElement() {
    return validationPanel.getElement();
  }
}
