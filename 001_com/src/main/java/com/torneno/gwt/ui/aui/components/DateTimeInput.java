/*
 * Combines a date child input and a time child input into one widget whose value is a
 * DateTimeInputValue. A strategy object picked in the constructor from the value-type info decides
 * whether the children hold typed Date and Time values or raw-or-typed values, and converts in
 * both directions between the pair and the combined value. Child change events pass through that
 * strategy and raise one combined event only when the result differs from the cached value field.
 * A handler the widget registers on itself writes each fired value back into the children. Focus
 * leaving both children is reported, deferred, to the registered blur handlers.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.CompositeHasRestorableFocusHandler;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.framework.GlobalBlurDetector;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.event.Events;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.gwt.ui.aui.components.DateTimeInputArchetype.DateTimeInputValue.Source;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.shared.TimeZone;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

@SailSelectionCompatible
public class DateTimeInput<T> extends Composite implements DateTimeInputArchetype<T> {
  public static final String TIME_ZONE_DEBUG_ID = "timeZone";

  /**
   * Converts between a combined Timestamp value and separate date and time values, and picks the
   * time-zone name to display for a value.
   */
  public interface Converter {
    public InputValue<Date> toDate(DateTimeInputValue<Timestamp> dateTimeValue);
    public InputValue<Time> toTime(DateTimeInputValue<Timestamp> dateTimeValue);
    public DateTimeInputValue<Timestamp> toDateTime(InputValue<Date> date, InputValue<Time> time);
    
    public String getTimeZoneName(DateTimeInputValue<Timestamp> value);
  }

  interface Binder extends UiBinder<Widget, DateTimeInput<?>> {
  }

  private final static Binder binder = GWT.create(Binder.class);

  private static final TextInputStyle TEXT_AREA_STYLE = SailResources.SAIL_USER_CSS.textArea();

  /**
   * Provided fields must be assigned before createAndBindUi runs, which is why the constructor
   * builds both children first.
   */
  @UiField(provided=true) protected DateInput<?> dateInput;
  @UiField(provided=true) protected TimeInput<?> timeInput;

  @UiField protected LabelElement dateInputLabel;
  @UiField protected LabelElement timeInputLabel;

  /**
   * Guards addValueChangeHandler so the listeners on the children are added only once, however
   * many handlers are registered.
   */
  private boolean valueChangeHandlerInitialized;
  /**
   * Strategy that decides the child value types and every conversion between the children and the
   * combined value.
   */
  private DateTimeInputType type;

  private final GlobalBlurDetector detector;
  private final ArrayList<BlurHandler> blurHandlers;
  /**
   * Unique class put on this widget and on both children, and handed to the blur detector as the
   * class it watches.
   */
  private String blurClass;
  /**
   * Last value set or fired; fireIfValueDifferent compares new values against it, while getValue
   * rebuilds the value from the children instead of reading it.
   */
  private DateTimeInputValue<T> value;

  public DateTimeInput(TimeZone timeZone, ValueTypeInfo valueTypeInfo) {
    this.type = DateTimeInputType.getInputType(timeZone, valueTypeInfo);
    dateInput = type.newDateInput();
    timeInput = type.newTimeInput();
    initWidget(binder.createAndBindUi(this));
    setStylePrimaryName("aui-DateTimeInput");

    // Registering this handler also adds the listeners on the children, so they exist from
    // construction. Fired values are written back with fireEvents false, so this write-back raises
    // no further event.
    this.addValueChangeHandler(new ValueChangeHandler<DateTimeInputValue<T>>() {
      @Override
      public void onValueChange(ValueChangeEvent<DateTimeInputValue<T>> event) {
        setValue(event.getValue());
      }
    });
    // Each label targets the element id its child input reports, so clicking the label reaches
    // that child.
    dateInputLabel.setHtmlFor(dateInput.getLabelForId());
    timeInputLabel.setHtmlFor(timeInput.getLabelForId());
    HighlightHelper.makeSelectable(this.getElement());
    
    blurHandlers = new ArrayList<>();
    blurClass = DOM.createUniqueId();
    this.addStyleName(blurClass);
    dateInput.setBlurStyleName(blurClass);
    timeInput.setBlurStyleName(blurClass);
    detector = new GlobalBlurDetector(blurClass){
      @Override
      protected void onBlur() {
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand(){
          @Override
          public void execute() {
            // Handlers are copied to an array first so a handler may remove itself during the loop
            // without breaking the iteration; each receives a null event.
            BlurHandler[] copy = DateTimeInput.this.blurHandlers.toArray(new BlurHandler[0]);
            for (BlurHandler h : copy) {
              h.onBlur(null);
            }
          }});
      }
      
    };
  }

  private static abstract class DateTimeInputType {

    /**
     * Only an exact RAW_OR_TYPED match picks the raw variant; any other value, including null,
     * gets the typed variant.
     */
    private final static DateTimeInputType getInputType(TimeZone timeZone, ValueTypeInfo type) {
      if (ValueTypeInfo.RAW_OR_TYPED.equals(type))
        return new DateTimeInputTypeRawOrTyped(timeZone);
      else
        return new DateTimeInputTypeTyped(timeZone);
    }

    public abstract DateInput<?> newDateInput();

    public abstract TimeInput<?> newTimeInput();

    public abstract DateTimeInputValue<?> getValue(DateInput<?> dateInput, TimeInput<?> timeInput);

    public abstract void setValue(DateTimeInputValue<?> newValue, DateInput<?> dateInput, TimeInput<?> timeInput,
        boolean fireEvents);

    public abstract DateTimeInputValue<?> dateValueChanged(InputValue<?> newDateValue, TimeInput<?> timeInput);

    public abstract DateTimeInputValue<?> timeValueChanged(InputValue<?> newTimeValue, DateInput<?> dateInput);
  }

  /**
   * Children hold java.sql Date and Time values, and every combination goes through a
   * ConverterImpl bound to the given time zone.
   */
  private static class DateTimeInputTypeTyped extends DateTimeInputType {
    private Converter converter;
    public DateTimeInputTypeTyped(TimeZone timeZone){
      this.converter = new ConverterImpl(timeZone);
    }

    @Override
    public DateInput<?> newDateInput() {
      return new DateInput<Date>(ValueTypeInfo.TYPED);
    }

    @Override
    public TimeInput<?> newTimeInput() {
      return new TimeInput<Time>(ValueTypeInfo.TYPED);
    }

    protected DateTimeInputValue<Timestamp> convertDateTimeInput(InputValue<Date> date, InputValue<Time> time) {
      return converter.toDateTime(date, time);
    }

    @Override
    public DateTimeInputValue<?> getValue(DateInput<?> dateInput,TimeInput<?> timeInput) {
      return convertDateTimeInput((InputValue<Date>) dateInput.getValue(), (InputValue<Time>) timeInput.getValue());
    }

    @Override
    public void setValue(DateTimeInputValue<?> newValue, DateInput<?> dateInput, TimeInput<?> timeInput,
        boolean fireEvents) {
      // A null, incomplete or unparseable value gives null from the converter for both parts,
      // which clears both children.
      final DateTimeInputValue<Timestamp> tsValue = (DateTimeInputValue<Timestamp>) newValue;
      ((DateInput<Date>) dateInput).setValue(converter.toDate(tsValue), fireEvents);
      ((TimeInput<Time>) timeInput).setValue(converter.toTime(tsValue), fireEvents);
    }

    @Override
    public DateTimeInputValue<?> dateValueChanged(InputValue<?> newDateValue, TimeInput<?> timeInput) {
      // An empty value with no unparseable text counts as no date at all, so the converter reports
      // the date as missing instead of receiving an empty holder.
      boolean isDateNull = newDateValue == null || (newDateValue.getValue() == null && !newDateValue.isTextUnparseable());
      return convertDateTimeInput(isDateNull ? null : (InputValue<Date>) newDateValue,
          (InputValue<Time>) timeInput.getValue());
    }

    @Override
    public DateTimeInputValue<?> timeValueChanged(InputValue<?> newTimeValue, DateInput<?> dateInput) {
      boolean isTimeNull = newTimeValue == null || (newTimeValue.getValue() == null && !newTimeValue.isTextUnparseable());
      return convertDateTimeInput(
          (InputValue<Date>) dateInput.getValue(),
          isTimeNull ? null : (InputValue<Time>) newTimeValue);
    }
  }

  /**
   * Children may hold either typed Date and Time objects or raw strings; mixed or unparsed input
   * comes back as a two-element string array.
   */
  private static class DateTimeInputTypeRawOrTyped extends DateTimeInputTypeTyped {
    static final String datePattern = DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_SHORT).getPattern();
    /**
     * Any run of y in the locale's short date pattern becomes yyyy, so a pattern such as M/d/yy
     * formats years with four digits.
     */
    static final DateTimeFormat DATE_FORMATTER = DateTimeFormat.getFormat(datePattern.replaceAll("y+", "yyyy"));
    static final DateTimeFormat TIME_FORMATTER = DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.TIME_SHORT);
    private TimeZone timeZone;

    public DateTimeInputTypeRawOrTyped(TimeZone timeZone) {
      super(timeZone);
      this.timeZone = timeZone;
    }

    @Override
    public DateInput<?> newDateInput() {
      return new DateInput<Object>(ValueTypeInfo.RAW_OR_TYPED);
    }

    @Override
    public TimeInput<?> newTimeInput() {
      return new TimeInput<Object>(ValueTypeInfo.RAW_OR_TYPED);
    }

    /**
     * Both parts empty give an empty DATE_TIME value, and two typed parts go through the
     * converter. Otherwise each string is parsed; if both parts produce values the result is a
     * Timestamp in this time zone. Failing that, the result is a string array where Source names
     * the missing part: a date text with no time gives Source.TIME, and both present but unparsed
     * gives no Source.
     */
    private DateTimeInputValue<?> toDateTime(InputValue<?> dateValue, InputValue<?> timeValue) {
      Object timeV = timeValue != null ? timeValue.getValue() : null;
      Object dateV = dateValue != null ? dateValue.getValue() : null;
      if (dateV == null && timeV == null) {
        return new ImmutableDateTimeInputValue<Timestamp>(Source.DATE_TIME);
      } else if (dateV instanceof Date && timeV instanceof Time) {
        return convertDateTimeInput((InputValue<Date>) dateValue, (InputValue<Time>) timeValue);
      } else {
        try {
          Date theDate = dateV == null ? null
              : dateV instanceof Date ? (Date) dateV : DateTimeConverter.getDate(DateInput.tryParseDate((String) dateV));
          Time theTime = timeV == null ? null
              : timeV instanceof Time ? (Time) timeV : DateTimeConverter.getTime(TimeInput.tryParseTime((String) timeV));
          if (theDate != null && theTime != null) {
            return new ImmutableDateTimeInputValue<Timestamp>(DateTimeConverter.getTimestamp(theDate, theTime, timeZone));
          }
        } catch (IllegalArgumentException ex) {
          //Couldn't parse date or time so we'll return below
        }
        // Reached when parsing failed or a part is missing; a typed part is formatted back to text
        // so both array slots hold strings.
        String dateStr = toDateString(dateV);
        String timeStr = toTimeString(timeV);
        String[] values = new String[] { dateStr, timeStr };
        //they don't both have parsed values, so we will be sending back the strings
        if (dateStr == null && timeStr == null) {
          return new ImmutableDateTimeInputValue<Object>(values, Source.DATE_TIME);
        } else if (dateStr == null) {
          return new ImmutableDateTimeInputValue<Object>(values, Source.DATE);
        } else if (timeStr == null) {
          return new ImmutableDateTimeInputValue<Object>(values, Source.TIME);
        } else {
          return new ImmutableDateTimeInputValue<Object>(values);
        }
      }
    }

    /**
     * Dates are shifted by applyOSOffset before formatting, empty strings become null, and any
     * type other than Date or String throws IllegalStateException.
     */
    private String toDateString(final Object dateOrText) {
      String dateStr = null;
      if (dateOrText != null) {
        if (dateOrText instanceof Date) {
          dateStr = DATE_FORMATTER.format(DateTimeConverter.applyOSOffset((Date) dateOrText));
        } else if (dateOrText instanceof String) {
          dateStr = Strings.isNullOrEmpty((String) dateOrText) ? null : (String) dateOrText;
        } else {
          throw new IllegalStateException("Unexpected value type=" + dateOrText.getClass() + "=" + dateOrText);
        }

      }
      return dateStr;
    }

    private String toTimeString(final Object timeOrText) {
      String timeStr = null;
      if (timeOrText != null) {
        if (timeOrText instanceof Time) {
          // Times are formatted in the widget's time zone, with no extra offset applied.
          timeStr = TIME_FORMATTER.format((Time) timeOrText, timeZone);
        } else if (timeOrText instanceof String) {
          timeStr = Strings.isNullOrEmpty((String) timeOrText) ? null : (String) timeOrText;
        } else {
          throw new IllegalStateException("Unexpected value type=" + timeOrText.getClass() + "=" + timeOrText);
        }
      }
      return timeStr;
    }

    @Override
    public DateTimeInputValue<?> getValue(DateInput<?> dateInput, TimeInput<?> timeInput) {
      return toDateTime(dateInput.getValue(), timeInput.getValue());
    }

    /**
     * Slot 0 holds the date text and slot 1 the time text; a missing, short or empty entry yields
     * null, which clears that child.
     */
    private ImmutableInputValue<String> getDateValue(String[] values) {
      String dateStr = values != null && values.length > 0 ? values[0] : null;
      return Strings.isNullOrEmpty(dateStr) ? null : new ImmutableInputValue<String>(dateStr);
    }

    private ImmutableInputValue<String> getTimeValue(String[] values) {
      String timeStr = values != null && values.length > 1 ? values[1] : null;
      return Strings.isNullOrEmpty(timeStr) ? null : new ImmutableInputValue<String>(timeStr);
    }

    @Override
    public void setValue(DateTimeInputValue<?> newValue, DateInput<?> dateInput, TimeInput<?> timeInput,
        boolean fireEvents) {
      // A Timestamp value takes the typed path. Any other non-null value is cast to a String
      // array, so a null inner value clears both children.
      boolean isTimestamp = (newValue != null && newValue.getValue()instanceof Timestamp);
      if (isTimestamp) {
        super.setValue(newValue, dateInput, timeInput, fireEvents);
      } else {
        final ImmutableInputValue<String> dateInputValue = newValue != null
            ? getDateValue((String[]) newValue.getValue())
            : null;
        final ImmutableInputValue<String> timeInputValue = newValue != null
            ? getTimeValue((String[]) newValue.getValue())
            : null;
        dateInput.setValue((InputValue) dateInputValue);
        timeInput.setValue((InputValue) timeInputValue);
      }
    }

    @Override
    public DateTimeInputValue<?> dateValueChanged(InputValue<?> newDateValue, TimeInput<?> timeInput) {
      return toDateTime(newDateValue, timeInput.getValue());
    }

    @Override
    public DateTimeInputValue<?> timeValueChanged(InputValue<?> newTimeValue, DateInput<?> dateInput) {
      return toDateTime(dateInput.getValue(), newTimeValue);
    }
  }

  @Override
  public DateTimeInputValue<T> getValue() {
    // Rebuilt from the current child values on every call, so it reflects typing not yet fired as
    // an event.
    return (DateTimeInputValue<T>) type.getValue(dateInput, timeInput);
  }

  @Override
  public void setValue(DateTimeInputValue<T> newValue) {
    setValue(newValue, false);
  }

  @Override
  public void setValue(DateTimeInputValue<T> newValue, boolean fireEvents) {
    // Only null or complete, parseable values are pushed into the children; an incomplete or
    // unparseable value leaves the children showing their current text.
    if (newValue == null || (!newValue.isValueIncomplete() && !newValue.isTextUnparseable())) {
      type.setValue(newValue, dateInput, timeInput, fireEvents);
    }
    if (fireEvents) {
      // Only fire if our value is actually different. Triggering an
      // event will cause us to set the value, so we could potentially end in an
      // infinite recursive loop
      fireIfValueDifferent(newValue);
    }
    // Also covers fireEvents false, where fireIfValueDifferent is not called and the cache would
    // otherwise keep the old value.
    this.value = newValue;
  }

  @Override
  public HandlerRegistration addValueChangeHandler(final ValueChangeHandler<DateTimeInputValue<T>> handler) {
    if (!valueChangeHandlerInitialized) {
      valueChangeHandlerInitialized = true;
      // Only instantiate our handler if needed
      dateInput.addValueChangeHandler(new ValueChangeHandler() {
        @Override
        public void onValueChange(ValueChangeEvent event) {
          fireIfDateComponentDifferent(event);
        }
      });

      timeInput.addValueChangeHandler(new ValueChangeHandler() {
        @Override
        public void onValueChange(ValueChangeEvent event) {
          fireIfTimeComponentDifferent(event);
        }
      });
    }
    return this.addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    // The batched registration removes the handler from both children at once.
    return Events.batch(
        dateInput.addKeyDownHandler(handler),
        timeInput.addKeyDownHandler(handler));
  }

  @Override
  public HandlerRegistration addBlurHandler(final BlurHandler handler) {
    // Duplicates are allowed; removing a registration drops one occurrence of that handler from
    // the list.
    blurHandlers.add(handler);
    return new HandlerRegistration(){
      @Override
      public void removeHandler() {
        blurHandlers.remove(handler);
      }};
  }
  
  @Override
  protected void onAttach() {
    // The blur detector is active only while the widget is attached, matching the lifecycle of the
    // elements it watches.
    detector.attach();
    super.onAttach();
  }
  
  @Override
  protected void onDetach() {
    detector.detach();
    super.onDetach();
  }

  @SuppressWarnings("unchecked")
  private void fireIfDateComponentDifferent(ValueChangeEvent<InputValue<T>> event) {
    // Combines the new date with the time child's current value through the strategy before
    // comparing.
    fireIfValueDifferent(type.dateValueChanged(event.getValue(), timeInput));
  }

  @SuppressWarnings("unchecked")
  private void fireIfTimeComponentDifferent(ValueChangeEvent<InputValue<T>> event) {
    fireIfValueDifferent(type.timeValueChanged(event.getValue(), dateInput));
  }

  private void fireIfValueDifferent(DateTimeInputValue<?> newDateTime) {
    final DateTimeInputValue<T> newValue = (DateTimeInputValue<T>) newDateTime;
    DateTimeInputValue<T> old = value;
    // The cache is updated before firing, so the combined value is already current when listeners
    // run.
    value = newValue;
    // Fires only when old and new differ by equals, which stops the self-registered write-back
    // handler from looping.
    ValueChangeEvent.fireIfNotEqual(DateTimeInput.this, old, newValue);
  }

  @Override
  public boolean isEnabled() {
    // Reported as enabled only when both child inputs are enabled.
    return timeInput.isEnabled() && dateInput.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    timeInput.setEnabled(enabled);
    dateInput.setEnabled(enabled);
  }

  @Override
  public boolean isReadOnly() {
    // Reported as read-only when both child inputs are read-only.
    return timeInput.isReadOnly() && dateInput.isReadOnly();
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    timeInput.setReadOnly(readOnly);
    dateInput.setReadOnly(readOnly);
  }

  @Override
  public String getTimeDisplayPattern() {
    return timeInput.getDisplayPattern();
  }

  @Override
  public String getDateDisplayPattern() {
    return dateInput.getDisplayPattern();
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    List<HasRestorableFocus> focusHandlers = Lists.newArrayList();
    // The time handler is added before the date handler, and both go into one composite registered
    // as a single focusable unit.
    focusHandlers.add(timeInput.new TimeFocusHandler());
    focusHandlers.add(dateInput.new DateFocusHandler());
    CompositeHasRestorableFocusHandler composite = new CompositeHasRestorableFocusHandler();
    composite.addAll(focusHandlers);
    focusService.add(composite);
  }



  /**
   * Splits and joins values in a fixed time zone, so every date, time and timestamp conversion
   * uses that zone.
   */
  public static class ConverterImpl implements Converter {
    private final TimeZone timeZone;
    public ConverterImpl(TimeZone timeZone) {
      this.timeZone = timeZone;
    }
    @Override
    public InputValue<Time> toTime(DateTimeInputValue<Timestamp> dateTimeValue) {
      // Null, incomplete or unparseable combined values yield null, which clears the time child;
      // otherwise the time of day is taken in the converter's zone.
      return dateTimeValue == null || dateTimeValue.isValueIncomplete() || dateTimeValue.isTextUnparseable() ? null
          : new ImmutableInputValue<Time>(DateTimeConverter.getTime(dateTimeValue.getValue(), timeZone));
    }

    @Override
    public InputValue<Date> toDate(DateTimeInputValue<Timestamp> dateTimeValue) {
      // Same rule as toTime: a null result clears the date child, otherwise the calendar date is
      // taken in the converter's zone.
      return dateTimeValue == null || dateTimeValue.isValueIncomplete() || dateTimeValue.isTextUnparseable() ? null
          : new ImmutableInputValue<Date>(DateTimeConverter.getDate(dateTimeValue.getValue(), timeZone));
    }

    /**
     * Source names the part that is missing or at fault. A good date with a null time gives an
     * empty value with Source.TIME, and a good time with a null date gives Source.DATE. Only two
     * parsed values produce a Timestamp.
     */
    @Override
    public DateTimeInputValue<Timestamp> toDateTime(InputValue<Date> dateValue, InputValue<Time> timeValue) {
      if (null == timeValue) {
        if (null == dateValue) {
          return new ImmutableDateTimeInputValue<Timestamp>(Source.DATE_TIME);
        } else if (dateValue.isTextUnparseable()) {
          return new ImmutableDateTimeInputValue<Timestamp>(dateValue.getUnparseableText(), Source.DATE_TIME);
        } else {
          //we have a null time value, but a good date value
          return new ImmutableDateTimeInputValue<Timestamp>(Source.TIME);
        }
      } else if (timeValue.isTextUnparseable()) {
        if (null != dateValue && !dateValue.isTextUnparseable()) {
          return new ImmutableDateTimeInputValue<Timestamp>(timeValue.getUnparseableText(), Source.TIME);
        } else {
          // The time was unparseable-text, and the date is null or unparseable,
          // so combine them
          // We are now missing both date and time
          String date = null == dateValue ? null : dateValue.getUnparseableText();
          // Example: date text foo and time text bar give foo bar; with a null date, skipNulls
          // leaves just bar.
          String dateTimeUnparseableText = Joiner.on(' ').skipNulls()
              .join(date, timeValue.getUnparseableText());
          return new ImmutableDateTimeInputValue<Timestamp>(dateTimeUnparseableText, Source.DATE_TIME);
        }
      } else {
        // We have a good time value
        if (null == dateValue) {
          //the date is null, so we are missing the date
          return new ImmutableDateTimeInputValue<Timestamp>(Source.DATE);
        } else if (dateValue.isTextUnparseable()) {

          return new ImmutableDateTimeInputValue<Timestamp>(dateValue.getUnparseableText(), Source.DATE);
        } else {
          //We have good time and good date
          return new ImmutableDateTimeInputValue<Timestamp>(DateTimeConverter.getTimestamp(dateValue.getValue(), timeValue
              .getValue(), timeZone));
        }
      }
    }

    @Override
    public String getTimeZoneName(DateTimeInputValue<Timestamp> value) {
      // Without a full timestamp the name is taken at the current instant; otherwise at the
      // value's own instant, so daylight-saving names match the value.
      return value == null || value.isValueIncomplete() || value.isTextUnparseable()
          ? timeZone.getShortName(new java.util.Date())
          : timeZone.getShortName(value.getValue());
    }
  }
}
