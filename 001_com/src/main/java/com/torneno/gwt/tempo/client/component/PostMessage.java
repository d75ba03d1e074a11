/*
 * Wraps a DefaultExpandableTextInput so it can act as a social box view that collects the text of
 * a comment post. Most methods forward to the text input. This class adds its own value-change
 * events, an enable rule based on whitespace, and the step that copies the message into a
 * CommentPostRequestBuilder. setPresenter must be called before addWidgetPending, because that
 * method asks the presenter for a pending-post controller. createTextInput lets subclasses supply
 * a different input before the template is bound.
 */
package com.torneno.gwt.tempo.client.component;

import com.talsatra.gwt.components.framework.HasEmptyText;
import com.torneno.gwt.tempo.client.socialbox.CommentPostRequestBuilder;
import com.torneno.gwt.tempo.client.socialbox.DefaultExpandableTextInput;
import com.torneno.gwt.tempo.client.socialbox.PendingPostController;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPlugin;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPluginType;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPresenter;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxView;
import com.torneno.gwt.ui.Button;
import com.torneno.gwt.ui.adapters.ButtonAdapter;
import com.torneno.gwt.ui.components.TextArea;
import com.google.common.base.CharMatcher;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

/**
 * A message box, containing only a growing-capable text box and post buttons. That's it.
 *
 * Clients must make sure to show and hide this widget as necessary. When programmatically hiding the widget, the
 * text box's value should be programmatically cleared.
 */
public class PostMessage extends Composite implements
    HasValue<String>, HasEnabled, HasFocusHandlers, HasEmptyText, SocialBoxView<CommentPostRequestBuilder> {

  interface Binder extends UiBinder<Widget, PostMessage> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  @UiField FocusPanel panel;
  @UiField(provided = true) DefaultExpandableTextInput textInput;
  private SocialBoxPresenter socialBox;


  public PostMessage(EventBus eventBus) {
    // The input must exist before createAndBindUi, because the field is marked provided and the
    // binder reads it from this object.
    this.textInput = createTextInput(eventBus);
    initWidget(binder.createAndBindUi(this));
    // A tab index of -1 lets the panel take focus from code while keeping it out of the tab order,
    // and a zero outline hides the focus ring.
    panel.setTabIndex(-1);
    panel.getElement().getStyle().setProperty("outline", 0, Style.Unit.PX);
  }

  /**
   * Runs inside the constructor before initWidget, so an override cannot rely on its own subclass
   * fields, which are not yet assigned.
   */
  protected DefaultExpandableTextInput createTextInput(EventBus eventBus) {
    return new DefaultExpandableTextInput(eventBus);
  }

  public Button getPostButton() {
    return new ButtonAdapter(textInput.getPostButton());
  }

  public DefaultExpandableTextInput getTextInput() {
    return textInput;
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler) {
    // Handlers register on this composite, not on the text input, so here only setValue(value,
    // true) fires them.
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public String getValue() {
    return textInput.getValue();
  }

  @Override
  public void setValue(String value) {
      // Never fires change events.
      textInput.setValue(value, false);
  }

  public void setValueEditMode(String value) {
    setVisible(true);
    textInput.setFocus(true);
    textInput.setValueEditMode(value);
    // Enables the post button no matter what the edit value contains.
    textInput.getPostButton().setEnabled(true);
  }

  @Override
  public void setValue(String value, boolean fireEvents) {
    // The old value is read before the overwrite so fireIfNotEqual can compare. Setting "a" over
    // "a" fires nothing, while setting "b" over "a" fires one event.
    String oldValue = textInput.getValue();
    textInput.setValue(value, false);
    if (fireEvents) {
      ValueChangeEvent.fireIfNotEqual(this, oldValue, value);
    }
  }

  public void setPostButtonText(String postButtonText) {
    textInput.setPostButtonText(postButtonText);
  }

  @Override
  public void setEmptyText(String emptyText) {
    textInput.setEmptyText(emptyText);
  }

  @Override
  public String getEmptyText() {
    return textInput.getEmptyText();
  }

  @Override
  public void setTitle(String title) {
    textInput.setTitle(title);
  }

  public void setPlaceholderText(String placeholderText) {
    textInput.setPlaceholderText(placeholderText);
  }

  @Override
  public boolean isEnabled() {
    return textInput.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Toggles the post button and the input together, so a disabled box cannot post.
    textInput.getPostButton().setEnabled(enabled);
    textInput.setEnabled(enabled);
  }

  public void setMaxLength(int maxLength) {
    textInput.setMaxLength(maxLength);
  }

  public void setOuterInstructions(String outerInstructionsText) {
    textInput.setOuterInstructions(outerInstructionsText);
  }

  public void setOuterInstructionsVisible(boolean visible) {
    textInput.setOuterInstructionsVisible(visible);
  }

  public void showAndFocus() {
    setVisible(true);
    textInput.setFocus(true);
    // Buttons are refreshed after focusing, so their state matches the text already present.
    textInput.refreshButtons();
  }

  public HandlerRegistration addBlurHandler(Runnable handler) {
    return textInput.addBlurHandler(handler);
  }

  @Override
  public HandlerRegistration addFocusHandler(FocusHandler handler) {
    return textInput.addFocusHandler(handler);
  }

  @Override
  public PendingPostController addWidgetPending(IsWidget w, SocialBoxPluginType type) {
    addWidget(w, type);
    // Needs setPresenter to have run first; with no presenter, socialBox is null and this call
    // throws a NullPointerException.
    return this.socialBox.newPendingPost();
  }

  @Override
  public void addWidget(IsWidget w, SocialBoxPluginType type) {
    textInput.addPluginWidget(w, type);
  }

  @Override
  public void setPresenter(SocialBoxPresenter presenter) {
    this.socialBox = presenter;
    textInput.setSocialBox(presenter);
  }


  @Override
  public boolean shouldEnable() {
    // True only when the text has at least one non-whitespace character. "" and "  " give false,
    // because matchesAllOf is true on empty input, while " a " gives true.
    return !CharMatcher.whitespace().matchesAllOf(textInput.getValue());
  }

  @Override
  public TextArea getTextArea() {
    return textInput.getTextArea();
  }

  public void setOptional(boolean optional) {
    textInput.setOptional(optional);
  }

  @Override
  public boolean collectPostData(CommentPostRequestBuilder rb) {
    // The message is always written to the builder. With blank text the && stops early, so the
    // text input's own collectPostData is not called and the result is false.
    rb.setMessage(getValue());
    return shouldEnable() && textInput.collectPostData(rb);
  }

  public void addPlugin(SocialBoxPlugin<?> plugin) {
    textInput.addPlugin(plugin);
  }
}
