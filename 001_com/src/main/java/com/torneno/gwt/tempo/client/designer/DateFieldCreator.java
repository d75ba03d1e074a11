package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.DateField;
import com.torneno.gwt.ui.aui.components.DateFieldArchetype;
import com.torneno.gwt.ui.aui.components.ImmutableInputValue;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.DateFieldLike;
import com.torneno.type.cdt.HasHelpTooltip;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.Messages;

import java.sql.Date;

/**
 * {@link ComponentCreator} for a date field that handles text and date input.
 * Text that cannot be parsed is reported as a validation message.
 * @param <T> the data type for this {@link DateFieldLike DateFieldLike<T>} where
 * T = Date or T = String.
 */
public class DateFieldCreator<T> extends AbstractSecondaryActionCreator<DateFieldArchetype<T>, DateFieldLike<T>> {
  private final DateFieldArchetype<T> input;

  /**
   * Localized messages, created once and shared by every date field creator.
   */
  private static final Text TEXT = GWT.create(Text.class);

  private final TextFormatter textFormatter;

  public DateFieldCreator(ComponentStore componentStore, UIManagerEventBus eventBus,
      ComponentModel<DateFieldArchetype<T>, DateFieldLike<T>> model, boolean isInGrid) {
    super(componentStore, eventBus, model);
    DateFieldLike<T> config = model.getConfiguration();
    // The input is built once from the first configuration; later models change its settings but
    // never replace the component.
    input = dateField(config, isInGrid);
    textFormatter = new TextFormatter(GWTSystem.get().getDatatypeProvider());
  }

  /**
   * Creates a date field as configured by the {@code config}.
   * @param config the field configuration.
   * @param insideGrid {@code true} if this date field is to be used inside a
   * grid.
   * @return the new component, not {@code null}.
   */
  private DateFieldArchetype<T> dateField(DateFieldLike<T> config, boolean insideGrid) {
    return new DateField<T>(ValueTypeInfo.valueOf(config), labelPosition(config), insideGrid);
  }

  /**
   * Returns the client label position for the given configuration, using the
   * date field label positions.
   * @param like the date field-like configuration.
   * @return the client label position.
   */
  private FieldLayout.ClientLabelPosition labelPosition(DateFieldLike<T> like) {
    return GwtComponents.labelPosition(like, LabelPositions.DATE_FIELD);
  }

  @Override
  protected ComponentModel<DateFieldArchetype<T>, DateFieldLike<T>> updateModel(ComponentModel<DateFieldArchetype<T>, DateFieldLike<T>> oldModel,
      ComponentModel<DateFieldArchetype<T>, DateFieldLike<T>> newModel) {
    // The validator and validity handlers are attached to each new model so they always act on
    // this creator's single input.
    newModel.registerValidator(new ComponentModel.Validator() {
      @Override
      public boolean validate() {
        return input.validate();
      }
    });

    newModel.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(GwtValidationMessage message) {
        input.setInvalid(message);
      }

      @Override
      public void onClearInvalid() {
        input.clearInvalid();
      }
    });

    return newModel;
  }

  @Override
  public void build0() {
    input.setValidator(new Validator<InputValue<T>>() {
      @Override
      public GwtValidationMessage validate(InputValue<T> value) {
        // A null value means the field is empty: this fails only when the field is required, and
        // an empty optional field is valid.
        if (value == null) {
          if (model.getConfiguration().isRequired()) {
            return new GwtValidationMessage(TEXT.failedRequiredValidation());
          }
        } else if (value.isTextUnparseable()) {
          return new GwtValidationMessage(TEXT.failedParsing(input.getDisplayPattern()));
        }

        return null;
      }
    });

    // The field starts out as not being edited; committing a value ends the editing.
    isComponentBeingEdited.set(false);
    input.addValueChangeHandler(new ValueChangeHandler<InputValue<T>>() {
      @Override
      public void onValueChange(ValueChangeEvent<InputValue<T>> event) {
        // Pushes the committed value to the model, for example as a STRING TypedValue when the
        // text cannot be parsed.
        model.getValueSetter().set(getValueAsTypedValue(), true);
        isComponentBeingEdited.set(false);
      }
    });

    // Clicking in the date field signals that the component is being edited.
    handleIsComponentBeingEdited(input, isComponentBeingEdited);

    // Leaving the field ends the editing state even when no value change fired.
    input.addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        isComponentBeingEdited.set(false);
      }
    });
  }

  /**
   * Updates this creator with an equivalent model that is not necessarily the same
   * instance (hence the current state of the creator should be preserved). The new
   * spec is assumed to be equivalent but there is no guarantee it might actually be
   * equal to the old one.
   * @param model the equivalent model which will replace the old one, not {@code null}.
   */
  @Override
  public void updateWithEquivalentModel0(ComponentModel<DateFieldArchetype<T>, DateFieldLike<T>> model) {
    // Reapplies the model's value through the same callback that setValue uses, so equivalent
    // models show the same value.
    valueCallback().onValueReady(model.getConfiguration().getValue());
  }

  @Override
  public void setValue(Object value) {
    valueCallback().onValueReady(value);
  }

  private ComponentModel.ValueCallback valueCallback() {
    // RAW_OR_TYPED fields may hold raw text as well as dates, so they need the callback that
    // treats null and empty text as empty.
    return (valueTypeInfo() == ValueTypeInfo.RAW_OR_TYPED) ? rawOrTypedValueCallback() : typedValueCallback();
  }

  private ComponentModel.ValueCallback rawOrTypedValueCallback() {
    return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        // Both null and "" clear the input so the placeholder shows; any other value, including
        // unparseable text, is wrapped as is.
        input.setValue(isInitialValue(value) ? showPlaceholderTextValue() : new ImmutableInputValue(value));
      }

      /**
       * Returns {@code true} if the {@code value} represents an initial state
       * of this date field, i.e. when the user is yet to input a possibly
       * invalid value for format and parsing purposes (raw value cases).
       * @param value the value to check, may be {@code null}.
       * @return {@code true} if initial, {@code false} otherwise.
       */
      private boolean isInitialValue(Object value) {
        return null == value || "".equals(value);
      }

      private InputValue<T> showPlaceholderTextValue() {
        return null;
      }

      @Override
      public String toString() {
        return "ValueCallback text/date for " + input;
      }
    };
  }

  private ComponentModel.ValueCallback typedValueCallback() {
    return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        if (null == value) {
          input.setValue(null);
          return;
        }
        // Unchecked cast: the value is assumed to already be of type T; a value of another type
        // passes through here and fails only where the input reads it as T.
        input.setValue(new ImmutableInputValue<T>((T) value));
      }
    };
  }

  /**
   * Updates the read only and disabled properties of the date field based on those in the model.
   */
  private void updateReadOnlyAndDisabled() {
    boolean readOnly = model.getConfiguration().isReadOnly();
    boolean disabled = model.getConfiguration().isDisabled();
    input.setReadOnly(readOnly);
    // A read only field stays enabled, so read only fields look the same
    // whether or not they are also disabled.
    input.setEnabled(!disabled || readOnly);
  }

  @Override
  public DateFieldArchetype<T> getComponent() {
    return input;
  }

  /**
   * Returns the value of this {@code DateField} as a {@code TypedValue} with the proper type
   * corresponding to the value in the input field (STRING in invalid text case)
   * @return the {@code TypedValue} representing the value of the input field.
   */
  private TypedValue getValueAsTypedValue() {
    TypedValue typedValue = null;
    InputValue<T> inputValue = this.input.getValue();
    if (null == inputValue) {
      // An empty input and an input wrapping null both become a NULL-typed value.
      typedValue = nullTypedValue();
    } else {
      Object value = inputValue.getValue();
      if (null == value) {
        typedValue = nullTypedValue();
      } else if (value instanceof String) {
        typedValue = stringTypedValue((String) value);
      } else if (value instanceof Date) {
        typedValue = dateTypedValue((Date) value);
      } else {
        throw new IllegalStateException("expected only null, String or Date value but got " + value.getClass().getName() + "=" + value);
      }
    }

    return typedValue;
  }

  private TypedValue nullTypedValue() {
    return new TypedValue(TalsatraTypeLong.NULL, null);
  }

  private TypedValue stringTypedValue(String value) {
    return new TypedValue(TalsatraTypeLong.STRING, value);
  }

  private TypedValue dateTypedValue(Date value) {
    return new TypedValue(TalsatraTypeLong.DATE, value);
  }

  private ValueTypeInfo valueTypeInfo() {
    return ValueTypeInfo.valueOf(model.getConfiguration());
  }

  /**
   * Copies the model's configuration to the view and rebuilds the secondary actions.
   * @param preserveValue {@code true} if value in the input component should be preserved,
   * otherwise it must be replaced based on the value in the model.
   */
  @Override
  protected void rebuild0(boolean preserveValue) {
    copyToViewExceptValue();
    // Secondary actions are rebuilt on every rebuild, whether or not the value is kept.
    buildSecondaryActions();
    // When the value is kept, any text the user typed, even invalid text, stays in the field.
    if (!preserveValue) {
      // Reload the value from the model into the input component.
      model.getValue(valueCallback());
    }
  }

  /**
   * Copies the configuration from the model to the actual date field, including
   * label position.
   */
  private void copyToViewExceptValue() {
    DateFieldLike<T> config = model.getConfiguration();

    input.setLabel(config.getLabel());
    maybeCopyLabelPosition();
    input.setInstructions(config.getInstructions());
    input.setRequired(config.isRequired());
    updateReadOnlyAndDisabled();
    input.setAlign(GwtComponents.align(config));
    input.setValidationMessages(config.getValidations());
    // Only configurations that support a help tooltip set it; for the others the tooltip is left
    // unchanged.
    if (config instanceof HasHelpTooltip) {
      input.setHelpTooltip(((HasHelpTooltip) config).getHelpTooltip());
    }
  }

  /**
   * If the configuration this date field is based on has a label position, copy it
   * to the input as a {@link FieldLayout.ClientLabelPosition}.
   */
  private void maybeCopyLabelPosition() {
    DateFieldLike<T> config = model.getConfiguration();
    // A configuration without a label position keeps the position the input was created with.
    if (config instanceof HasLabelPosition) {
      input.setLabelPosition(GwtComponents.labelPosition((HasLabelPosition) config));
    }
  }

  /**
   * I18N-time constants for this creator.
   */
  interface Text extends Messages {
    /**
     * Message used when a validation is performed and the date is left blank
     * while being required.
     * @return the message, never {@code null}.
     */
    @DefaultMessage("A value is required")
    @Meaning("Validation message shown when the requiredness validation fails.")
    String failedRequiredValidation();

    /**
     * Message shown on the field when the user enters a date that cannot be parsed.
     * @param pattern a date/time pattern that matches acceptable values.
     * @return the message, never {@code null}.
     */
    @DefaultMessage("Please enter a valid date ({0})")
    @Meaning("Validation message shown when the value the user input in the" +
             "text field is not a valid date.")
    String failedParsing(String pattern);
  }
}
