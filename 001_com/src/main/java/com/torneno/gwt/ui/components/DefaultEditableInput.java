/*
 * Supplies the UiBinder-built label, text box and style to the EditableInput base class, which
 * reaches them through getInput, getLabel and getStyle. getInput and getLabel return a new adapter
 * on every call, each wrapping the same bound widget. The class adds click handling on the whole
 * widget and mouse handling on the text box. It also provides a forced blur that calls the
 * element's native blur. Deferred focusing places the cursor only while the label is hidden.
 * Border colour and label association act on the text box element.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

@SuppressWarnings("nls")
@SailSelectionCompatible(documentation = "This component is not accessible through a SAIL UI")
public class DefaultEditableInput extends EditableInput {

  interface Binder extends UiBinder<Widget, DefaultEditableInput> {
  }
  
  private static final Binder binder = GWT.create(Binder.class);
  
  @UiField InlineLabel label;
  @UiField TextBox input;  
  @UiField Style style;    
  
  public DefaultEditableInput() {
    // Binding comes first so the UiField members are set before init() runs and anything it
    // reaches through the getters.
    initWidget(binder.createAndBindUi(this));
    init();
  }
  
  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    // Registered as a DOM handler on the root widget, so clicks bubbling from the label or the
    // text box both reach it.
    return addDomHandler(handler, ClickEvent.getType());
  }

  @Override
  protected TextInput getInput() {
    // A new adapter is returned on each call, so callers must not rely on getting the same wrapper
    // object twice.
    return new TextInputAdapter(input);
  }

  @Override
  protected GwtInlineLabel getLabel() {
    return new InlineLabelAdapter(label);
  }
  
  @Override
  protected Style getStyle() {
    return style;
  }
  
  @Override
  protected void setInputWidth(String width) {
    input.setWidth(width);
  }
 
  @Override
  protected void forceBlur() {
    // Briefly hide and re-show the input, then blur its element directly.
    input.getElement().getStyle().setVisibility(com.google.gwt.dom.client.Style.Visibility.HIDDEN);
    input.getElement().getStyle().setVisibility(com.google.gwt.dom.client.Style.Visibility.VISIBLE);

    // Calls the DOM element's blur() directly through JSNI.
    blur(input.getElement());
  }

  private static native void blur(Element element) /*-{
    element.blur();
  }-*/;
  
  @Override
  public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
    return input.addMouseDownHandler(handler);
  }
  
  @Override
  public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
    return input.addMouseUpHandler(handler);
  }

  @Override
  protected void setFocus(final Integer cursorPosition) {
    // Deferred so the focus runs after the current event has finished, when the label's visibility
    // reflects any switch made during that event.
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      
      @Override
      public void execute() {
        // Only give the input focus if it's not in fact showing the label
        if (!label.isVisible()) {
          input.setFocus(true);
          
          // Set the cursor position to the submitted position, capped at the end of the text
          // (offset 0 is left of first char, offset String.length() is to right of last char).
          if (cursorPosition != null) {
            // For text "abc" and cursorPosition 10, min(10, 3) gives 3, which places the cursor
            // after the last character.
            input.setCursorPos(Math.min(cursorPosition, input.getValue().length()));
          }
        }
      }
    });
  }
  
  /**
   * For label association with target element.
   */
  public String getLabelForId() {
    // Reuses an existing id on the text box or assigns a generated one once, so repeated calls
    // return the same id.
    String textboxId = input.getElement().getId();
    if (StringUtils.isBlank(textboxId)) {
      textboxId = DOM.createUniqueId();
      input.getElement().setId(textboxId);
    }
    return textboxId;
  }

  @Override
  public String getBorderColor() {
    return input.getElement().getStyle().getBorderColor();
  }

  @Override
  public void setBorderColor(String color) {
    input.getElement().getStyle().setBorderColor(color);
  }

  @Override
  public void clearBordercolor() {
    input.getElement().getStyle().clearBorderColor();
  }
}
