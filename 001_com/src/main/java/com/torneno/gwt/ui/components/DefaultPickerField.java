/*
 * Holds a value of type P and shows its string form in a read-only text input, where only setValue
 * or a Picker's pick event changes it. Pick events are routed through setValue with events fired,
 * so value change handlers run only when the picked value differs. Focusing the input or clicking
 * the icon creates a new PickerPopup at the text input. That popup hides when the input blurs,
 * unless the popup has focus. The focus handler exists only while the field is enabled and not
 * read-only. Replacing the picker or unloading the field calls onUnload on the current picker.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.adapters.HasVisibilityStyleAdapter;
import com.torneno.gwt.ui.events.PickEvent;
import com.torneno.gwt.ui.events.PickHandler;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

/**
 * Read-only text input that shows a picker popup when focused or when its icon is clicked.
 */
public class DefaultPickerField<P> extends ErrorIconValidatableComposite<P>
    implements PickerField<P> {

  interface Binder extends UiBinder<Widget, DefaultPickerField<?>> {
  }
  
  private static final Binder binder = GWT.create(Binder.class);

  @UiField HTMLPanel panel;
  @UiField DefaultTextInput uiTextInput;
  @UiField Image uiPickerIcon;

  private P value;
  private Picker<P> picker;
  private HasVisibilityStyle pickerIcon;
  private TextInput textInput;
  private boolean readOnly;
  private boolean enabled = true;
  private HandlerRegistration focusHandler;

  /**
   * Builds the field around a supplied input and icon without creating the template.
   */
  DefaultPickerField(TextInput textInput, HasVisibilityStyle pickerIcon) {
    this.textInput = textInput;
    this.pickerIcon = pickerIcon;
    init();
  }
  
  public DefaultPickerField() {
    initWidget(binder.createAndBindUi(this));
    // The image is wrapped so that updateEnabledState can control its visibility through the
    // HasVisibilityStyle interface.
    pickerIcon = new HasVisibilityStyleAdapter(uiPickerIcon);
    textInput = uiTextInput;
    addUIObject(uiTextInput);
    init();
  }
  
  private void init() {
    // Read-only so typing cannot change the text; it changes only through setValue.
    textInput.setReadOnly(true);
    registerFocusHandler();
  }
  
  private void registerFocusHandler() {
    focusHandler = textInput.addFocusHandler(new FocusHandler() {
      
      @Override
      public void onFocus(FocusEvent event) {
        // Every focus creates a fresh displayer, which adds one more blur handler to the input.
        createDisplayer().showPickerRelativeTo(uiTextInput, picker);
      }
    });
  }
  
  private void updateEnabledState() {
    updateHandlerState();
    
    // Disabling hides the icon through the visibility style, and read-only hides it through
    // setVisible; both are reapplied on every update.
    pickerIcon.setVisibility(enabled ? Style.Visibility.VISIBLE : Style.Visibility.HIDDEN);
    pickerIcon.setVisible(!readOnly);
  }
  
  private void updateHandlerState() {
    // The handler is removed when the field is read-only or disabled. It is re-registered only
    // when none exists, so repeated calls such as setEnabled(true) twice never add a second focus
    // handler.
    if (readOnly || !enabled) {      
      if (focusHandler != null) {
        focusHandler.removeHandler();
        focusHandler = null;
      }
    } else if (focusHandler == null) {
      registerFocusHandler(); 
    }    
  }
  
  @Override
  public boolean isReadOnly() {
    return readOnly;
  }
  
  @Override
  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
    updateEnabledState();
  }

  @Override
  public void setStyleName(String styleName) {
    // Adds a class to the panel instead of replacing the existing ones.
    panel.addStyleName(styleName);
  }
  
  @Override
  public String getEmptyText() {
    return textInput.getEmptyText();
  }
  
  @Override
  public void setEmptyText(String value) {
    textInput.setEmptyText(value);
  }
  
  public void setInputWidth(String width) {
    uiTextInput.setInputWidth(width);
  }
  
  @Override
  public P getValue() {
    return value;
  }

  @Override
  public void setValue(P value) {
    setValue(value, false);
  }

  @Override
  public void setValue(P value, boolean fireEvents) {
    P oldValue = this.value;
    this.value = value;
    // A null value clears the text; otherwise the text comes from convertValue.
    textInput.setValue(value == null ? null : convertValue(value));
    if (fireEvents) {
      // fireIfNotEqual sends nothing when the old and new values are both null or are equal by
      // equals.
      ValueChangeEvent.fireIfNotEqual(this, oldValue, this.value);
    }
  }
  
  protected String convertValue(P value) {
    // Called only with a non-null value; subclasses can override it to change the displayed text.
    return value.toString();
  }
  
  @UiHandler("uiPickerIcon")
  public void onFieldClicked(ClickEvent event) {
    if (!isReadOnly()) {
      // Blurring first lets any popup opened earlier from focus close through its blur handler,
      // unless that popup has focus.
      textInput.setFocus(false);      
      createDisplayer().showPickerRelativeTo(uiTextInput, picker);
    }
  }

  protected PickerDisplayer createDisplayer() {
    final PickerPopup popup = new PickerPopup();
    textInput.addBlurHandler(new BlurHandler() {
      
      @Override
      public void onBlur(BlurEvent event) {
        // Hides this popup only when focus has not moved into it, so interacting with the picker
        // keeps it open.
        if (!popup.hasFocus()) {
          popup.hide();
        }
      }
    });
    return popup;
  }

  @Override
  public void setPicker(Picker<P> picker) {
    if (this.picker != null) {
      // The previous picker is unloaded before being replaced.
      this.picker.onUnload();
    }
    this.picker = picker;
    this.picker.addPickHandler(new PickHandler<P>() {

      @Override
      public void onPicked(PickEvent<P> event) {
        // Picks go through setValue with fireEvents true, so change handlers run when the picked
        // value differs from the current one.
        onPickedValue(event.getPickedObject());
      }
    });
  }
  
  @Override
  protected void onUnload() {
    super.onUnload();
    // The check is needed because a picker may never have been set.
    if (picker != null) {
      picker.onUnload();
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(
      ValueChangeHandler<P> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }
  
  protected void onPickedValue(P object) {
    setValue(object, true);
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    // The input itself is enabled or disabled here, and updateEnabledState then adjusts the focus
    // handler and the icon.
    textInput.setEnabled(enabled);    
    updateEnabledState();
  }
}
