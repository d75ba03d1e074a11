/*
 * Builds the designer's date/time input widget for a component model and keeps the widget and the
 * model's value in step. The constructor creates the widget from the configuration's label
 * position, the user time zone and the value type. updateModel ties the model's validation to the
 * widget, and build0 installs a validator plus handlers. Those handlers push each widget change
 * into the model as a TypedValue and track the shared isComponentBeingEdited flag. Values coming
 * from the model arrive through setValue or rebuild0. They pass to a callback, chosen by the
 * configuration's value type, that turns them into widget values.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.DateTimeField;
import com.torneno.gwt.ui.aui.components.DateTimeFieldArchetype;
import com.torneno.gwt.ui.aui.components.DateTimeInputArchetype;
import com.torneno.gwt.ui.aui.components.ImmutableDateTimeInputValue;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.DateTimeFieldLike;
import com.torneno.type.cdt.HasHelpTooltip;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.i18n.shared.TimeZone;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;

/*
 * designer version of date field
 */
public class DateTimeFieldCreator<T> extends AbstractSecondaryActionCreator<DateTimeFieldArchetype<T>, DateTimeFieldLike<T>> {

  private final DateTimeFieldArchetype<T> input;
  private static final Text TEXT = GWT.create(Text.class);
  /**
   * Static, so every creator uses the time zone read once when the class is initialized, not one
   * read per instance.
   */
  private static final TimeZone USER_TIME_ZONE = DynamicUiSettings.getSingleton().getTimeZone();
  private final TextFormatter textFormatter;

  public DateTimeFieldCreator(final ComponentStore store, final UIManagerEventBus eventBus,
          final ComponentModel<DateTimeFieldArchetype<T>, DateTimeFieldLike<T>> model, boolean inGrid) {
    super(store, eventBus, model);
    DateTimeFieldLike<T> config = model.getConfiguration();
    // The widget takes its label position from the configuration given at construction;
    // copyToViewExceptValue applies the current one again on each rebuild.
    this.input = new DateTimeField<T>(labelPosition(config), USER_TIME_ZONE, ValueTypeInfo.valueOf(config), inGrid);
    this.textFormatter = new TextFormatter(GWTSystem.get().getDatatypeProvider());

  }

  @Override
  protected ComponentModel<DateTimeFieldArchetype<T>, DateTimeFieldLike<T>> updateModel(
          ComponentModel<DateTimeFieldArchetype<T>, DateTimeFieldLike<T>> oldModel,
          ComponentModel<DateTimeFieldArchetype<T>, DateTimeFieldLike<T>> newModel) {
    // The hooks go on newModel, the model that is returned, so the model that stays in use is the
    // one that checks validity through the widget and shows or clears its messages there.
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
    input.setValidator(new Validator<DateTimeInputArchetype.DateTimeInputValue<T>>() {
      @Override
      public GwtValidationMessage validate(DateTimeInputArchetype.DateTimeInputValue<T> value) {
        DateTimeFieldLike<T> configuration = model.getConfiguration();

        // A missing value fails only when the field is required; otherwise it falls through to the
        // null result, which means valid.
        if (value == null) {
          if (configuration.isRequired()) {
            return new GwtValidationMessage(TEXT.failedRequiredValidation());
          }
        } else if (value.isValueIncomplete()) {
          switch (value.getSource()) {
          case DATE:
            return new GwtValidationMessage(TEXT.failedDateRequiredValidation());
          case TIME:
            return new GwtValidationMessage(TEXT.failedTimeRequiredValidation());
          case DATE_TIME:
            if (configuration.isRequired()) {
              return new GwtValidationMessage(TEXT.failedRequiredValidation());
            }
          }
        } else if (value.isTextUnparseable()) {
          switch (value.getSource()) {
          case DATE:
            return new GwtValidationMessage(TEXT.failedDateParsing(input.getDateDisplayPattern()));
          case TIME:
            return new GwtValidationMessage(TEXT.failedTimeParsing(input.getTimeDisplayPattern()));
          case DATE_TIME:
            return new GwtValidationMessage(TEXT.failedParsing(input.getDateDisplayPattern(), input.getTimeDisplayPattern()));
          }
        }
        return null;
      }
    });

    // The flag starts false; any value change sets it true and a blur sets it back to false.
    isComponentBeingEdited.set(false);
    input.addValueChangeHandler(new ValueChangeHandler<DateTimeInputArchetype.DateTimeInputValue<T>>() {
      @Override
      public void onValueChange(ValueChangeEvent<DateTimeInputArchetype.DateTimeInputValue<T>> event) {
        // The widget value is converted by getValueAsTypedValue, so its String, String[] or
        // Timestamp form decides the model's value type.
        model.getValueSetter().set(getValueAsTypedValue(),true);
        isComponentBeingEdited.set(true);
      }
    });

    handleIsComponentBeingEdited(input, isComponentBeingEdited);

    input.addBlurHandler(new BlurHandler(){
          @Override
          public void onBlur(BlurEvent event) {
            isComponentBeingEdited.set(false);
          }
        });
  }

  @Override
  protected void rebuild0(boolean skipValueCopy) {
    // The configuration is copied to the view first, then secondary actions, and only then is the
    // model asked to deliver its value to the callback chosen by valueCallback, unless
    // skipValueCopy is set.
    copyToViewExceptValue();
    buildSecondaryActions();
    if (!skipValueCopy) {
      model.getValue(valueCallback());
    }

  }
  @Override
  protected void updateWithEquivalentModel0(ComponentModel<DateTimeFieldArchetype<T>, DateTimeFieldLike<T>> model) {
    // An equivalent model only needs its value passed on; label and other settings are left as
    // they are.
    setValue(model.getConfiguration().getValue());
  }

  @Override
  public void setValue(Object value) {
    // The guard looks at the widget's current value: if it is a date/time pair with exactly one
    // half filled, such as {"x", null}, a null update is dropped so the half-entered input
    // survives.
    TypedValue dateTv = getValueAsTypedValue();
    if (value == null && isDateTimePartiallySet(dateTv.getValue())) {
      return;
    }

    // java.sql.Date and Time become Timestamps with the same millisecond value, because the typed
    // callback casts any non-null value to Timestamp.
    if (value instanceof Date) {
      value = new Timestamp(((Date) value).getTime());
    } else if (value instanceof Time) {
      value = new Timestamp(((Time) value).getTime());
    }
    valueCallback().onValueReady(value);
  }

  /*
   * If exactly one of date or time is null, the value is partially set and a null update is ignored.
   */
  private boolean isDateTimePartiallySet(Object dateTimeValue) {
    // Only a two-element array counts: {"x", null} and {null, "y"} give true, while {null, null},
    // {"x", "y"}, other lengths and non-arrays give false.
    if (dateTimeValue instanceof String[]) {
      String[] dateTimeArray = (String[]) dateTimeValue;
      if (dateTimeArray.length == 2 && (dateTimeArray[0] == null ^ dateTimeArray[1] == null)) {
        return true;
      }
    }
    return false;
  }

  private void copyToViewExceptValue() {
    DateTimeFieldLike<T> config = model.getConfiguration();
    input.setLabel(config.getLabel());
    input.setLabelPosition(labelPosition(config));
    input.setInstructions(config.getInstructions());
    input.setRequired(config.isRequired());
    // The widget's enabled flag is the inverse of the configuration's disabled flag.
    input.setEnabled(!config.isDisabled());
    input.setReadOnly(config.isReadOnly());
    input.setValidationMessages(config.getValidations());
    // Only configurations that implement HasHelpTooltip carry a tooltip; for others the widget's
    // tooltip is left untouched.
    if (config instanceof HasHelpTooltip) {
      input.setHelpTooltip(((HasHelpTooltip) config).getHelpTooltip());
    }
  }

  private FieldLayout.ClientLabelPosition labelPosition(DateTimeFieldLike<T> config) {
    return GwtComponents.labelPosition(config, LabelPositions.DATE_TIME_FIELD);
  }

  private ComponentModel.ValueCallback valueCallback() {
    ValueTypeInfo vti = ValueTypeInfo.valueOf(this.model.getConfiguration());
    // A new callback is built on each call; RAW_OR_TYPED configurations accept text pairs as well
    // as timestamps, and all others go to the timestamp-only callback.
    return vti == ValueTypeInfo.RAW_OR_TYPED ? rawOrTypedValueCallback() : typedValueCallback();
  }

  private ComponentModel.ValueCallback rawOrTypedValueCallback() {
    return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        // Null and the empty string both clear the widget, since the placeholder value is null.
        if (isInitialValue(value)) {
          input.setValue(showPlaceholderTextValue());
        } else if (value instanceof Timestamp) {
          input.setValue(new ImmutableDateTimeInputValue<T>((Timestamp) value));
        } else if (value instanceof String[]) {
          input.setValue(dateTimeInputValue((String[]) value));
        // a date/time pair may also arrive as a raw list
        } else if (value instanceof List) {
          // The list's elements are copied in order into a two-slot array; a list with one element
          // leaves the second slot null.
          input.setValue(dateTimeInputValue(toArray((List<String>) value)));
        } else {
          failUnknownValueType(value);
        }
      }

      private ImmutableDateTimeInputValue<T> dateTimeInputValue(String[] value) {
        return new ImmutableDateTimeInputValue<T>(value);
      }

      private String[] toArray(List<String> list) {
        String[] array = new String[2];
        list.toArray(array);
        return array;
      }

      private void failUnknownValueType(Object value) {
        // Any other value type stops processing with an exception that names its class and value.
        throw new UnsupportedOperationException("Unknown value type " + value.getClass().getName() + "=" + value);
      }

      private boolean isInitialValue(Object value) {
        return value == null || "".equals(value);
      }

      private DateTimeInputArchetype.DateTimeInputValue<T> showPlaceholderTextValue() {
        return null;
      }

      @Override
      public String toString() {
        return "ValueCallback text/timestamp for " + input;
      }

    };
  }

  private ComponentModel.ValueCallback typedValueCallback() {
    return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        if (value == null) {
          input.setValue(null);
        } else {
          // Any non-null value is cast to Timestamp, so a value of another type raises
          // ClassCastException here.
          input.setValue(new ImmutableDateTimeInputValue<T>((Timestamp) value));
        }
      }
    };
  }

  private TypedValue getValueAsTypedValue() {
    InputValue<T> inputValue = input.getValue();

    // The widget value is mapped to a typed value: null to NULL, String to STRING, String[] to
    // LIST_OF_STRING and Timestamp to TIMESTAMP; any other type throws IllegalStateException.
    if (inputValue == null || inputValue.getValue() == null) {
      return new TypedValue(TalsatraTypeLong.NULL, null);
    } else {
      Object value = inputValue.getValue();
      if (value instanceof String) {
        return new TypedValue(TalsatraTypeLong.STRING, value);
      } else if (value instanceof String[]) {
        return new TypedValue(TalsatraTypeLong.LIST_OF_STRING, value);
      } else if (value instanceof Timestamp) {
        return new TypedValue(TalsatraTypeLong.TIMESTAMP, value);
      } else {
        throw new IllegalStateException("expected only null, String or Date value but got " + value.getClass().getName() + "=" + value);
      }
    }
  }

  @SuppressWarnings("rawtypes")
  @Override
  public DateTimeFieldArchetype<T> getComponent() {
    return this.input;
  }

  /**
   * Localized messages for the validator, created through GWT.create; the {0} and {1} placeholders
   * receive the widget's date and time display patterns.
   */
  interface Text extends Messages {
    @Meaning("Validation message shown when the requiredness validation fails.")
    @DefaultMessage("A value is required")
    String failedRequiredValidation();

    @Meaning("Validation message shown when the requiredness validation fails for the date component.")
    @DefaultMessage("A date is required")
    String failedDateRequiredValidation();

    @Meaning("Validation message shown when the requiredness validation fails for the time component.")
    @DefaultMessage("A time is required")
    String failedTimeRequiredValidation();

    @Meaning("Validation message shown when the values the user input in the date and time components don't conform a valid date and time.")
    @DefaultMessage("Please enter a valid date ({0}) and time ({1})")
    String failedParsing(String dateDisplayFormat, String timeDisplayFormat);

    @Meaning("Validation message shown when the value the user input in the date component is not a valid date.")
    @DefaultMessage("Please enter a valid date ({0})")
    String failedDateParsing(String dateDisplayFormat);

    @Meaning("Validation message shown when the value the user input in the time component is not a valid time.")
    @DefaultMessage("Please enter a valid time ({0})")
    String failedTimeParsing(String timeDisplayFormat);
  }
}
