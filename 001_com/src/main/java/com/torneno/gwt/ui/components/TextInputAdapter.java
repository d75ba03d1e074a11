/*
 * Adapts a GWT TextBox to the TextInput interface by forwarding nearly every call to the wrapped
 * box, which is also the widget returned by asWidget. Enabled and read-only changes are followed
 * by a selectability adjustment on the box's element, and the constructor marks that element
 * unselectable from the start. The placeholder, validation and auto-trim parts of the interface
 * throw UnsupportedOperationException, so callers holding this adapter must not use them.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.AbstractSelectableAwareComponent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * A TextInput whose behavior is handled by a {@link TextBox} delegate.
 * */
@SailSelectionCompatible
public class TextInputAdapter implements TextInput {

    /**
     * The wrapped box holds all the state; the adapter keeps none of its own.
     */
    private final TextBox delegate;

    public TextInputAdapter(TextBox input) {
        this.delegate = input;

        // Make the TextInput not selectable by default
        if (this.delegate != null) {
            // The null check guards only this call; every other method calls the delegate
            // directly, so a non-null box is needed for anything beyond construction.
            HighlightHelper.makeUnselectable(this.delegate.getElement());
        }
    }

    @Override
    public void addStyleName(String innerInstructions) {
        delegate.addStyleName(innerInstructions);
    }

    @Override
    public void removeStyleName(String innerInstructions) {
        delegate.removeStyleName(innerInstructions);
    }

    @Override
    public void setCursorPos(int i) {
        delegate.setCursorPos(i);
    }

    @Override
    public void setMaxLength(int parseInt) {
        // The interface documents this limit as a count of characters.
        delegate.setMaxLength(parseInt);
    }

    @Override
    public String getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValue(String value) {
        delegate.setValue(value);
    }

    @Override
    public void setValue(String value, boolean fireEvents) {
        delegate.setValue(value, fireEvents);
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler) {
        return delegate.addValueChangeHandler(handler);
    }

    @Override
    public void fireEvent(GwtEvent<?> event) {
        // Events fired here go through the box, so handlers registered through the add methods of
        // this adapter receive them.
        delegate.fireEvent(event);
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
        // Called after the box's state changes so the helper works with the new enabled flag; the
        // adapter itself is passed as the component.
        AbstractSelectableAwareComponent.adjustSelectable(this, delegate.getElement());
    }

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {
        return delegate.addClickHandler(handler);
    }

    @Override
    public int getTabIndex() {
        return delegate.getTabIndex();
    }

    @Override
    public void setAccessKey(char key) {
        delegate.setAccessKey(key);
    }

    @Override
    public void setFocus(boolean focused) {
        delegate.setFocus(focused);
    }

    @Override
    public void setTabIndex(int index) {
        delegate.setTabIndex(index);
    }

    @Override
    public boolean isReadOnly() {
        return delegate.isReadOnly();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        delegate.setReadOnly(readOnly);
        // Same order as setEnabled: read-only is changed first, then selectability is adjusted.
        AbstractSelectableAwareComponent.adjustSelectable(this, delegate.getElement());
    }

    @Override
    public HandlerRegistration addFocusHandler(FocusHandler handler) {
        return delegate.addFocusHandler(handler);
    }

    @Override
    public HandlerRegistration addBlurHandler(BlurHandler handler) {
        return delegate.addBlurHandler(handler);
    }

    @Override
    public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
        return delegate.addKeyDownHandler(handler);
    }

    @Override
    public HandlerRegistration addKeyUpHandler(KeyUpHandler handler) {
        return delegate.addKeyUpHandler(handler);
    }

    @Override
    public boolean isVisible() {
        return delegate.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        delegate.setVisible(visible);
    }

    @Override
    public String getEmptyText() {
        // Placeholder text has no backing here, so both accessors throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEmptyText(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clearInvalid() {
        // clearInvalid, getValidator, isValid, both setInvalid overloads, setValidator and
        // validate all throw, so this input cannot take part in validation.
        throw new UnsupportedOperationException();
    }

    @Override
    public Validator<String> getValidator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setInvalid(GwtValidationMessage message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValidator(Validator<String> validator) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean validate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAutoTrim(boolean autoTrim) {
        // Auto-trim is also unsupported; the value is returned exactly as the box holds it.
        throw new UnsupportedOperationException();
    }

    @Override
    public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
        return delegate.addMouseDownHandler(handler);
    }

    @Override
    public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
        return delegate.addMouseUpHandler(handler);
    }

    @Override
    public String getLabelForId() {
        // The element id is what a label's for attribute must match to point at this input.
        return delegate.getElement().getId();
    }

    @Override
    public Widget asWidget() {
        // Returning the box means the box itself, not the adapter, is what gets added to panels.
        return delegate;
    }

    @Override
    public String getBorderColor() {
        // Border color is read from and written to the element's inline style only, not computed
        // from style sheets.
        return delegate.getElement().getStyle().getBorderColor();
    }

    @Override
    public void setBorderColor(String color) {
        delegate.getElement().getStyle().setBorderColor(color);
    }

    @Override
    public void clearBordercolor() {
        // Removing the inline value lets style sheet rules decide the border color again.
        delegate.getElement().getStyle().clearBorderColor();
    }

    @Override
    public void setInvalid(List<GwtValidationMessage> messages) {
        throw new UnsupportedOperationException();
    }
}
