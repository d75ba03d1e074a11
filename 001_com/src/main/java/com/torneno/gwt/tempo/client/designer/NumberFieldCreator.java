/*
 * Abstract base for number input creators that links a number widget to its component model.
 * build0 registers model validation and validity callbacks that act on the widget, and installs a
 * widget validator. It loads the model's current value into the widget and pushes widget edits
 * back to the model through a keypress reevaluation strategy. Subclasses supply the conversions
 * findNumber, valueForWidget and valueForModel. rebuild0 reapplies the label, instructions,
 * enabled and read-only state, and the required flag from the configuration.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.ImmutableInputValue;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.torneno.gwt.ui.aui.components.NumberFieldArchetype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.NumberFieldLike;
import com.google.common.base.Function;
import com.google.gwt.core.client.GWT;

import javax.annotation.Nullable;

public abstract class NumberFieldCreator<T extends NumberFieldLike> extends ComponentCreator<NumberFieldArchetype, T> {
  private final NumberFieldArchetype input;
  private final TextFieldReevaluationStrategy<NumberFieldArchetype, InputValue<Number>> reevaluationStrategy
    = new KeypressReevaluationStrategy<NumberFieldArchetype, InputValue<Number>>();
  protected final TextFormatter textFormatter;

  public NumberFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<NumberFieldArchetype, T> model, NumberFieldArchetype input) {
    super(store, eventBus, model);
    this.input = input;
    this.model = model;
    this.textFormatter = new TextFormatter(GWTSystem.get().getDatatypeProvider());
  }

  @Override
  public void setValue(Object value) {
    // Values that are not Numbers, including null, are ignored, so this method never clears the
    // widget.
    if(value instanceof Number ) {
      input.setValue(new ImmutableInputValue<Number>((Number)value));
    }
  }

  @Override
  public void build0() {

    // The model's validity check asks the widget to validate itself. The handler below copies the
    // model's invalid and cleared states onto the widget.
    model.registerValidator(new ComponentModel.Validator() {
      @Override
      public boolean validate() {
        return input.validate();
      }
    });

    model.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(GwtValidationMessage message) {
        input.setInvalid(message);
      }
      @Override
      public void onClearInvalid() {
        input.clearInvalid();
      }
    });

    input.setValidator(new Validator<InputValue<Number>>() {
        @Override
        public GwtValidationMessage validate(InputValue<Number> value) {
          return validateNumber(value);
        }
      });

    model.getValue(new ComponentModel.ValueCallback() {

      @Override
      public void onValueReady(Object value) {
        // A formatted TypedValue has its number pulled out by the subclass's findNumber. When the
        // widget is read-only, the formatted HTML is also shown. Any other value is passed to
        // valueForWidget, and null clears the widget.
        if (value instanceof TypedValue && textFormatter.isFormattedText((TypedValue) value)) {
          TypedValue tv = (TypedValue) value;
          input.setValue(valueForWidget(findNumber(tv)));
          if (input.isReadOnly()) {
            input.setHTML(textFormatter.toSafeHtml(tv));
          }
        } else {
          input.setValue(value == null ? null : valueForWidget(value));
        }
      }
    });


   handleIsComponentBeingEdited(input, this.isComponentBeingEdited);

    TextFieldReevaluationStrategy.Callback function = new TextFieldReevaluationStrategy.Callback() {

      // Converts the widget value for the model: an empty widget sends null, and otherwise
      // valueForModel does the conversion.
      Function<NumberFieldArchetype, TypedValue> f = new Function<NumberFieldArchetype, TypedValue>() {

        @Override
        public TypedValue apply(@Nullable NumberFieldArchetype input) {
          InputValue<Number> value = input.getValue();
          if (value == null) {
            return null;
          }
          return valueForModel(value);
        }
      };

      @Override
      public void apply() {
        model.getValueSetter().set(f.apply(input), true);
      }
    };

    reevaluationStrategy.addReevaluationHandler(input, function);
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // Resets the reevaluation strategy before the configuration is reapplied.
    reevaluationStrategy.reset();
    T config = model.getConfiguration();
    input.setLabel(config.getLabel());
    input.setInstructions(config.getInstructions());

    // The disabled setting wins over read-only. A configuration that is both disabled and
    // read-only ends up enabled=false and readOnly=false.
    if (config.isDisabled()) {
      input.setEnabled(false);
      input.setReadOnly(false);
    }
    else if (isReadOnly(config)) {
      input.setEnabled(true);
      input.setReadOnly(true);
    }
    else {
      input.setEnabled(true);
      input.setReadOnly(false);
    }

    input.setRequired(config.isRequired());
  }

  private boolean isReadOnly(T config) {
    return config.isReadOnly();
  }

  /**
   * Returns null when the value is valid. A null value fails only when the field is required. A
   * non-null value fails only when its text could not be parsed as a number; a parsed number
   * always passes here.
   */
  protected GwtValidationMessage validateNumber(InputValue<Number> value) {
    if (value == null) {
      if (model.getConfiguration().isRequired()) {
        return new GwtValidationMessage(getTextBundle().required());
      }
    }
    else if (value.isTextUnparseable()) {
      return new GwtValidationMessage(getTextBundle().notAValidNumber());
    }
    return null;
  }

  abstract TypedValue findNumber(TypedValue value);

  @Override
  public NumberFieldArchetype getComponent() {
    return input;
  }

  protected abstract InputValue<Number> valueForWidget(Object value);
  protected abstract TypedValue valueForModel(InputValue<Number> value);

  /**
   * The text bundle is created lazily on first use and shared through this static field by every
   * instance.
   */
  private static NumberFieldCreatorText TEXT_BUNDLE;

  protected NumberFieldCreatorText getTextBundle() {
    if (null == TEXT_BUNDLE) {
      TEXT_BUNDLE = GWT.create(NumberFieldCreatorText.class);
    }
    return TEXT_BUNDLE;
  }
}
