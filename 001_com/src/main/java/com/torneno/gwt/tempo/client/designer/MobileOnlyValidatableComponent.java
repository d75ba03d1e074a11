/*
 * Supplies a rich text display field that also takes part in validation and holds a typed value.
 * It shows failures only as a field-layout style instead of message text. Every validation and
 * value call is forwarded to one inner FieldLayoutComponentValidator. That validator keeps the
 * value and registers change handlers on the outer component. It turns displaying and clearing
 * messages into setting or clearing the validation style. Only setRequired bypasses the validator
 * and goes to the field layout directly.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayoutComponentImpl;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.BaseValidatableComposite;
import com.torneno.type.cdt.ValidationMessage;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.List;

/**
 * Used for server display field which require validation messages to stay consistent with other
 * field layout components, but do not display validation messages themselves. These components
 * instead communicate validation states using a red border style.
 */
public class MobileOnlyValidatableComponent<T> extends RichTextDisplayFieldArchetypeImpl
    implements MobileOnlyValidatableFieldArchetype<T> {

  /**
   * Created in the constructor with this outer component, so validator and widget share the same
   * field layout.
   */
  private final transient FieldLayoutComponentValidator<T> componentValidator;

  public MobileOnlyValidatableComponent(final LabelPosition labelPosition, final boolean isInGrid) {
    super(labelPosition, isInGrid);
    componentValidator = new FieldLayoutComponentValidator<>(this);
  }

  @Override
  public void setValidator(final Validator<T> validator) {
    componentValidator.setValidator(validator);
  }

  @Override
  public void setInvalid(final GwtValidationMessage message) {
    componentValidator.setInvalid(message);
  }

  @Override
  public void setInvalid(final List<GwtValidationMessage> messages) {
    componentValidator.setInvalid(messages);
  }

  @Override
  public Validator<T> getValidator() {
    return componentValidator.getValidator();
  }

  @Override
  public boolean validate() {
    return componentValidator.validate();
  }


  @Override
  public boolean isValid() {
    return componentValidator.isValid();
  }

  @Override
  public void clearInvalid() {
    componentValidator.clearInvalid();
  }

  @Override
  public void setRequired(final boolean required) {
    // Required state is drawn on the field layout itself; the validator is not involved.
    fieldLayout.setRequired(required);
  }

  @Override
  public T getValue() {
    return componentValidator.getValue();
  }

  @Override
  public void setValue(final T value) {
    // Stores the value in the validator; nothing here changes the displayed rich text.
    componentValidator.setValue(value);
  }

  @Override
  public void setValue(final T value, final boolean fireEvents) {
    componentValidator.setValue(value, fireEvents);
  }

  @Override
  public HandlerRegistration addValueChangeHandler(final ValueChangeHandler<T> handler) {
    return componentValidator.addValueChangeHandler(handler);
  }

  @Override
  public void setValidationMessages(final List<ValidationMessage> messages) {
    componentValidator.setValidationMessages(messages);
  }

  /**
   * Customized validatable component which only displays invalid state with a red border, instead
   * of displaying validation messages
   */
  class FieldLayoutComponentValidator<V> extends BaseValidatableComposite<V> {

    private final transient FieldLayoutComponentImpl component;
    /**
     * Current value; it starts null and only setValue changes it.
     */
    private V value;

    public FieldLayoutComponentValidator(final FieldLayoutComponentImpl component) {
      this.component = component;
    }

    @Override
    public V getValue() {
      return value;
    }

    @Override
    public void setValue(final V value) {
      this.setValue(value, false);
    }

    @Override
    public void setValue(final V value, final boolean fireEvents) {
      // fireEvents is not read; this method only stores the value.
      this.value = value;
    }

    @Override
    public HandlerRegistration addValueChangeHandler(final ValueChangeHandler<V> handler) {
      // Handlers are registered on the outer component's handler manager, so they receive
      // ValueChangeEvents fired on that component.
      return component.addHandler(handler, ValueChangeEvent.<V>getType());
    }

    @Override
    protected void displayValidationMessage(final List<GwtValidationMessage> messages) {
      // Passes the messages to setValidationStyle instead of rendering their text.
      component.fieldLayout.setValidationStyle(messages);
    }

    @Override
    protected void clearValidationMessage() {
      // Removes the validation style, returning the field layout to its normal look.
      component.fieldLayout.clearValidationStyle();
    }
  }
}
