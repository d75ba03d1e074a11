/*
 * A GWT form field for entering a date, in one of two modes chosen at construction from a
 * ValueTypeInfo: TYPED gives a date-only mode (DateDateType), and every other value gives a
 * date-or-free-text mode (DateOrTextDateType). The current InputValue lives in the value field,
 * and the DateType strategy decides how values reach the DateBoxImpl, how two values are compared,
 * and how enabled and read-only state is applied. While the value is equivalent to null, a
 * placeholder TextBox showing the date pattern stands in for the date box's text box, and
 * showDateBox swaps their visibility and element ids. ValueChangeEvents come from setValue with
 * events, from date picker selections and from the date-only format's parse, each only when the
 * type's equivalence finds the new value different. DateFocusHandler saves and restores the text
 * field focus, the popup state and the picker's displayed month.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.DateInputStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.FocusData;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.dui.InputFieldFocusHandler;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.gwt.ui.aui.components.dateinput.DateBox;
import com.torneno.gwt.ui.aui.components.dateinput.DateBox.DefaultFormat;
import com.torneno.gwt.ui.aui.components.dateinput.DateBox.Format;
import com.torneno.gwt.ui.aui.focus.FieldAndPopupFocusData;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.DateTimeFormat.PredefinedFormat;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.user.datepicker.client.DatePicker;

import java.sql.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Date picker based input field
 */
public class DateInput<T> extends AbstractSelectableAwareComponent implements DateInputArchetype<T> {
  private static final Logger LOG = Logger.getLogger(DateInput.class.getName());

  /**
   * Shared style whose formEditable and formDisabled class names are switched on both the date box
   * and the placeholder.
   */
  private static final TextInputStyle TEXT_AREA_STYLE = SailResources.SAIL_USER_CSS.textArea();

  public static final String PLACEHOLDER_DEBUG_ID = "placeholder";
  public static final String DATE_BOX_DEBUG_ID = "dateBox";

  /**
   * Binder interface to manage creation of the interior of the widget.
   */
  interface Binder extends UiBinder<Widget, DateInput<?>> {}

  /**
   * Binder instance.
   */
  private final Binder binder = GWT.create(Binder.class);
  /**
   * The locale's short pattern with a four-digit year, used for the placeholder text,
   * getDisplayPattern and date-only display. If the short pattern were "M/d/yy", this becomes
   * "M/d/yyyy".
   */
  private static final DateTimeFormat DATE_FORMATTER = createSimpleDateFormat("yyyy");
  /**
   * The same short pattern with a two-digit year. The date-only format's parse uses it strictly,
   * so "M/d/yy" stays "M/d/yy".
   */
  private static final DateTimeFormat DATE_PARSER = createSimpleDateFormat("yy");

  /**
   * Strategy chosen once in the constructor. Every mode-specific step (box creation, equivalence,
   * null and non-null display, enabled and read-only handling) goes through it.
   */
  private DateType<T> type;
  /**
   * The component's value. setValue writes it, and so do dateBoxChangeFireIfDifferent,
   * DateTypeDateBoxFormat.updateValue and DateOrTextDateType.differentDatePickerDate. A null
   * reference is a legal value and is compared through the type's equivalence.
   */
  private InputValue<T> value;

  /**
   * Makes sure the listener that forwards date box changes is added only once, however many
   * handlers register.
   */
  private boolean valueChangeHandlerInitialized;

  /**
   * Text box shown in place of the date box while there is no value.
   */
  @UiField
  protected TextBox placeholder;

  @UiField
  protected Element placeholderLabel;

  /**
   * UiBinder uses the instance already in this field, so the constructor has to create dateBox
   * before createAndBindUi runs.
   */
  @UiField(provided = true)
  protected DateBoxImpl<T> dateBox;

  @UiField(provided = true)
  final DateInputStyle dateInputStyle = SailResources.SAIL_USER_CSS.dateInput();

  public DateInput(final ValueTypeInfo dateType) {
    // type must be set first, because createDateBox is called on it in the next step.
    type = dateType(dateType);
    dateBox = type.createDateBox(this);

    initWidget(binder.createAndBindUi(this));

    setStylePrimaryName("aui-DateInput");

    // Writes the four-digit pattern as the placeholder's own text, for example "M/d/yyyy".
    setPlaceholderText();

    placeholder.setStylePrimaryName("aui-DateInput-Placeholder");

    // Focusing the placeholder swaps in the real text box and moves focus to it, but only while
    // the field is editable and enabled.
    placeholder.addFocusHandler(new FocusHandler() {
      @Override
      public void onFocus(final FocusEvent event) {
        if (!isReadOnly() && isEnabled()) {
          showDateBox(true, true);
        }
      }
    });

    dateBox.getTextBox().getElement().setPropertyString("autocomplete", "off");
    // On blur with a null value, any text left in the box is cleared and the date box is set to
    // null with events. The box then shows either the text box or the placeholder, following the
    // value.
    dateBox.getTextBox().addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(final BlurEvent event) {
        if (null == value) {
          dateBox.getTextBox().setText("");
          dateBox.setValue(null, true);
        }
        showDateBox(value);
      }
    });
    dateBox.getTextBox().setStylePrimaryName("aui-DateInput-TextBox");

    // The label targets the placeholder's id, which is generated if it is missing. Because
    // showDateBox swaps ids between the two inputs, the id and so the label follow whichever input
    // is visible.
    placeholderLabel.<LabelElement> cast().setHtmlFor(getIdForInput(placeholder));
    refreshSelectable();
    dateBox.addStyleName(TEXT_AREA_STYLE.formEditable());
    placeholder.addStyleName(TEXT_AREA_STYLE.formEditable());
  }

  @Override
  protected void refreshSelectable() {
    super.refreshSelectable();
    // Applies the selectable setting to the placeholder as well, since it is a separate input from
    // the date box.
    adjustSelectable(this, placeholder.getElement());
  }

  @Override
  protected Element getUnselectableElement() {
    return dateBox.getElement();
  }

  private DateType<T> dateType(final ValueTypeInfo dateType) {
    // Unchecked casts. Only TYPED picks the date-only type; any other value, null included, gives
    // the date-or-text type, which is an inner class tied to this instance.
    return dateType == ValueTypeInfo.TYPED
        ? (DateType<T>) new DateDateType()
        : (DateType<T>) new DateOrTextDateType();
  }

  private void setPlaceholderText() {
    placeholder.setText(DATE_FORMATTER.getPattern());
  }

  public String getLabelForId() {
    return getIdForInput(dateBox.getTextBox());
  }

  /**
   * An id that is null, empty or only whitespace is replaced with DOM.createUniqueId() and written
   * back onto the element. Any other id is returned unchanged.
   */
  private String getIdForInput(final Widget input) {
    String inputId = input.getElement().getId();
    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(inputId))) {
      inputId = DOM.createUniqueId();
      input.getElement().setId(inputId);
    }
    return inputId;
  }

  @Override
  public InputValue<T> getValue() {
    return value;
  }

  @Override
  public void setValue(final InputValue<T> value) {
    setValue(value, false);
  }

  @Override
  public void setValue(final InputValue<T> value, boolean fireEvents) {

    InputValue<T> oldValue = this.value;
    this.value = value;

    showDateBox(value);

    if (isEqual(value, null)) {
      type.setNullValue(dateBox);
    } else {
      type.setNonNullValue(dateBox, value.getValue());
    }
    if (fireEvents) {
      fireValueChangeEventIfDifferent(oldValue, value);

    }
  }

  private void fireValueChangeEventIfDifferent(InputValue<T> old, InputValue<T> newValue) {
    if (false == isEqual(old, newValue)) {
      ValueChangeEvent.fire(this, newValue);
    }
  }

  /**
   * Both arguments may be null. The result depends entirely on the current type's equivalence.
   */
  private boolean isEqual(InputValue<T> oldValue, InputValue<T> newValue) {
    return type.equivalence().isEqual(oldValue, newValue);
  }

  private void showDateBox(final InputValue<T> value) {
    // Shows the text box only for a value not equivalent to null, and never moves focus.
    showDateBox(!isEqual(value, null), false);
  }

  private void showDateBox(final boolean show, final boolean focus) {
    final TextBox textBox = dateBox.getTextBox();
    // The XOR is true only when the visibility is about to change. For example, with the
    // placeholder visible and show true, the ids are swapped once; a second call with show true
    // finds them equal and leaves the ids alone.
    if (textBox.isVisible() ^ show) { // if text box visibility is different from the "show" value
      final Element textBoxElement = textBox.getElement();
      final Element placeholderElement = placeholder.getElement();

      // swap element ids
      final String temp = textBoxElement.getAttribute("id");
      textBoxElement.setAttribute("id", placeholderElement.getAttribute("id"));
      placeholderElement.setAttribute("id", temp);
    }

    // Visibility is written on every call, even when nothing changes, so the placeholder and the
    // text box are never both shown.
    placeholder.setVisible(!show);
    textBox.setVisible(show);

    // Focus is moved only when showing the text box; asking for focus together with show false
    // does nothing.
    if (show && focus) {
      textBox.setFocus(true);
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(final ValueChangeHandler<InputValue<T>> handler) {

    if (!valueChangeHandlerInitialized) {
      valueChangeHandlerInitialized = true;

      LOG.fine("Adding a ValueChangeHandler");

      // Forwards date box changes, typically picker selections, through
      // dateBoxChangeFireIfDifferent. That is where the value is converted and compared before
      // this widget fires its own event.
      dateBox.addValueChangeHandler(new ValueChangeHandler<java.util.Date>() {
        @Override
        public void onValueChange(ValueChangeEvent<java.util.Date> event) {
          dateBoxChangeFireIfDifferent(event.getValue());
        }
      });
    }

    // The returned registration removes only the caller's handler; the forwarding listener stays
    // on the date box.
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public HandlerRegistration addKeyDownHandler(final KeyDownHandler handler) {
    // Key and blur handlers attach to the date box, so they do not see events on the placeholder.
    return dateBox.addKeyDownHandler(handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(final BlurHandler handler) {
    return dateBox.addBlurHandler(handler);
  }

  private void dateBoxChangeFireIfDifferent(final java.util.Date date) {

    // The picker date has its offset removed and becomes a java.sql.Date, cast unchecked to T, so
    // even date-or-text mode stores a Date here. A null date yields an ImmutableInputValue
    // wrapping null.
    final InputValue<T> newInputValue = new ImmutableInputValue<T>((T) getUtilDateWithoutTzOffset(date));

    if (!isEqual(value, newInputValue)) {

      value = newInputValue;
      // In date-or-text mode this switches the box to the short edit format; in date-only mode it
      // does nothing.
      type.differentDatePickerDate(newInputValue);

      showDateBox(newInputValue);

      // fired last, after the internal state has been updated
      ValueChangeEvent.fire(this, newInputValue);
    }
  }

  @Override
  public boolean isEnabled() {
    // Date-only mode reads the placeholder's enabled state, while date-or-text mode keeps its own
    // flag because it may show disabled widgets as enabled.
    return type.isEnabled(this);
  }

  @Override
  protected void doSetEnabled(final boolean enabled) {
    type.setEnabled(dateBox, placeholder, enabled);
  }

  @Override
  public boolean isReadOnly() {
    // Read-only state is read from the date box's text box; setReadOnly2 keeps the placeholder in
    // step with it.
    return dateBox.getTextBox().isReadOnly();
  }

  @Override
  protected void doSetReadOnly(final boolean readOnly) {
    type.setReadOnly(dateBox, placeholder, readOnly);
  }

  @Override
  public int getTabIndex() {
    // Tab index, access key and focus act only on the date box's text box, never on the
    // placeholder.
    return dateBox.getTextBox().getTabIndex();
  }

  @Override
  public void setAccessKey(final char key) {
    dateBox.getTextBox().setAccessKey(key);
  }

  @Override
  public void setFocus(final boolean focused) {
    dateBox.getTextBox().setFocus(focused);
  }

  @Override
  public void setTabIndex(final int index) {
    dateBox.getTextBox().setTabIndex(index);
  }

  // the locale's short date pattern with its year part replaced by yearPiece
  private static DateTimeFormat createSimpleDateFormat(final String yearPiece) {
    final String format = DateTimeFormat.getFormat(PredefinedFormat.DATE_SHORT).getPattern();
    // Every run of one or more y characters is replaced. For example, "dd.MM.yy" with "yyyy"
    // becomes "dd.MM.yyyy".
    final String sdfPattern = format.replaceAll("y+", yearPiece);
    return DateTimeFormat.getFormat(sdfPattern);
  }

  /**
   * 1900 - 147 = 1753 and 1900 + 8099 = 9999, matching the bounds in checkYearRange.
   */
  private static final int MIN_YEAR = -147;
  private static final int MAX_YEAR = 8099;

  /*
   * Rejects dates whose year (getYear() is relative to 1900) lies before 1753 or after 9999.
   */
  public static void checkYearRange(final java.util.Date date) {
    final int osYear = date.getYear();
    // For example, a date in 10000 gives getYear() 8100, which is greater than 8099, so it throws;
    // 9999 gives 8099 and passes.
    if (osYear < MIN_YEAR || osYear > MAX_YEAR) {
      throw new IllegalArgumentException("Year out of range");
    }
  }

  public static Date tryParseDate(String text) {
    Date date = null;
    // FORMATS are tried in order, full to short, each strictly. The first that parses and passes
    // the year check wins. A year-range rejection is also an IllegalArgumentException, so it falls
    // through to the next format. The result is null when none succeeds.
    for (final DateTimeFormat format : FORMATS) {
      try {
        final java.util.Date osDate = format.parseStrict(text);
        checkYearRange(osDate);
        date = getUtilDateWithoutTzOffset(osDate);
        break;
      } catch (final IllegalArgumentException e) {
        // try the next format
      }
    }
    return date;
  }

  /**
   * Date box with a fresh DatePicker and the given Format. It keeps the owning DateInput so the
   * popup can check read-only, enabled and the suppression flag.
   */
  static class DateBoxImpl<T> extends DateBox {
    final DateInput<T> dateInput;

    private DateBoxImpl(Format format, DateInput<T> dateInput) {
      super(new DatePicker(), null, format);
      this.dateInput = dateInput;
    }

    /**
     * Override the default behavior for the date box so that the date picker is never shown when the field is readonly or disabled.
     */
    @Override
    public void showDatePicker() {
      if (dateInput.shouldShowDatePickerOnFocusAfterReeval) {
        if (!dateInput.isReadOnly() && dateInput.isEnabled()) {
          // The text box replaces the placeholder and takes focus before the popup opens.
          dateInput.showDateBox(true, true);
          super.showDatePicker();
        }
      } else {
        // The popup was suppressed (e.g. while focus is being restored to the field).
        // We set the flag to true so that it may pop up on the next focus event.
        dateInput.shouldShowDatePickerOnFocusAfterReeval = true;
      }
    }

    /**
     * Add the TabKey handler, which updates the underlying value when the user "tabs" off the field.
     */
    @Override
    protected DateBoxHandler createDateBoxHandler() {
      return new DateBoxHandler() {
        /** update date from text box when tab key is pressed */
        @Override
        protected void onTabOrEnter() {
          // The typed text is committed before the popup closes, so the picker cannot overwrite it
          // on the way out.
          DateBoxImpl.this.updateDateFromTextBox();
          DateBoxImpl.this.hideDatePicker(); // need this for the enter key
        }

        public String toString() {
          return "Date DateBoxHandler";
        }
      };
    }

    @Override
    protected boolean shouldRegisterBlurAndCloseHandlers() {
      // Date-only boxes keep the base blur and close handling; DateBoxImpl2 turns it off.
      return true;
    }
  }

  /**
   * Date box for date-or-text mode. On tab or enter it stores the typed text as a String value
   * instead of parsing it into a date.
   */
  private class DateBoxImpl2 extends DateBoxImpl<Object> {
    DateBoxImpl2(Format format, DateInput<Object> dateInput) {
      super(format, dateInput);
    }
    @Override
    protected DateBoxHandler createDateBoxHandler() {
      return new DateBoxHandler() {
        @Override
        protected void onTabOrEnter() {
          final DateInput<Object> dateInput = DateBoxImpl2.this.dateInput;

          final TextBox textBox = dateInput.dateBox.getTextBox();
          final String text = textBox.getValue();

          // setValue with a String runs setNonNullValue, which sets the parsed date (null if none
          // parse) and writes the text. The text is written again afterwards so the box ends up
          // holding exactly what was typed.
          dateInput.setValue(new ImmutableInputValue<Object>(text), true);
          textBox.setValue(text);

          DateBoxImpl2.this.hideDatePicker();
        }
        public String toString() {
          return "Date/Text DateBoxHandler";
        }
      };
    }

    @Override
    protected boolean shouldRegisterBlurAndCloseHandlers() {
      return false;
    }
  }

  /**
   * Format for date-only mode. Its parse writes straight into dateInput.value and fires events
   * without calling setValue, so text typed into the box updates the component as it is parsed.
   */
  private static class DateTypeDateBoxFormat implements Format {
    final DateInput<Date> dateInput;

    DateTypeDateBoxFormat(DateInput<Date> dateInput) {
      this.dateInput = dateInput;
    }

    @Override
    public String format(DateBox box, java.util.Date osDate) {
      // A null date displays as an empty string; any other date uses the four-digit-year
      // formatter.
      if (null == osDate) {
        return "";
      }
      return DATE_FORMATTER.format(osDate);
    }

    @Override
    public java.util.Date parse(DateBox box, String dateText, boolean reportError) {
      // Null, empty or whitespace-only text means the date was cleared, so the value is set to
      // null.
      if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(dateText))) {
        // updating an active date field, and we have removed the date entirely.
        // we must put the input value into a consistent state
        updateNullValueIfDifferent();
        return null;
      }

      try {
        // don't be lenient with this
        final java.util.Date osDate = DATE_PARSER.parseStrict(dateText);
        checkYearRange(osDate);
        // The stored value has its offset removed, while the unconverted date is returned to the
        // date box.
        updateValueIfDifferent(getUtilDateWithoutTzOffset(osDate));
        return osDate;

      } catch (final IllegalArgumentException e) {
        // not a valid date: keep the entered text as an invalid value
        updateValueIfDifferent(dateText);
        // Returning null leaves the date box without a date, while the component's value carries
        // the entered text.
        return null;
      }
    }

    private void updateNullValueIfDifferent() {
      updateValue(null);
    }

    private void updateValueIfDifferent(final Date date) {
      updateValue(new ImmutableInputValue<Date>(date));
    }

    private void updateValueIfDifferent(final String text) {
      updateValue(new ImmutableInputValue<Date>(null, true, text));
    }

    /**
     * Writes the field directly, without showDateBox or type hooks, and fires only when the
     * equivalence finds the value different. The overloads above reach their "if different" check
     * here.
     */
    private void updateValue(final InputValue<Date> value) {
      final InputValue<Date> previous = dateInput.value;
      if (false == dateInput.isEqual(previous, value)) {
        dateInput.value = value;
        ValueChangeEvent.fire(dateInput, value);
      }
    }

    @Override
    public void reset(DateBox box, boolean abandon) {
    }
  }

  @Override
  public String getDisplayPattern() {
    // Same four-digit-year pattern that the placeholder shows.
    return DATE_FORMATTER.getPattern();
  }

  // when false, the next date picker popup is suppressed
  private boolean shouldShowDatePickerOnFocusAfterReeval = true;
  /**
   * Equivalence for date-only mode; its tryConvert hook turns strings into dates through
   * tryParseDate.
   */
  private static final DateInputDateInputValueEquivalence DATE_EQUIVALENCE = new DateInputDateInputValueEquivalence() {
    @Override Date tryConvert(String objectString) {
      return tryParseDate(objectString);
    }
  };

  /**
   * The order matters to tryParseDate, because the first format that succeeds is used.
   */
  public static final DateTimeFormat[] FORMATS = new DateTimeFormat[] {
      DateTimeFormat.getFormat(PredefinedFormat.DATE_FULL),
      DateTimeFormat.getFormat(PredefinedFormat.DATE_LONG),
      DateTimeFormat.getFormat(PredefinedFormat.DATE_MEDIUM),
      DateTimeFormat.getFormat(PredefinedFormat.DATE_SHORT)
    };

  /**
   * Inner class, so differentDatePickerDate can reach DateInput.this. It keeps its own enabled
   * flag, separate from the widgets' enabled state.
   */
  final class DateOrTextDateType extends DateType<Object> {

    @Override
    DateBoxImpl<Object> createDateBox(final DateInput<Object> dateInput) {
      // The box starts with DEFAULT_FORMAT's pattern, widened to a four-digit year and cut before
      // any hour part.
      final DateBoxImpl<Object> dateBox = new DateBoxImpl2(dateInput.dateBoxFormat(DEFAULT_FORMAT.getDateTimeFormat()), dateInput);

      // update the value when the text box content changes
      final TextBox textBox = dateBox.getTextBox();
      // Each change to the text box becomes a raw String value; setValue fires only when the
      // equivalence finds it different.
      textBox.addChangeHandler(new ChangeHandler() {
        @Override public void onChange(ChangeEvent event) {
          // unconditionally send, although it will only fire if the value is different
          dateInput.setValue(new ImmutableInputValue<Object>(textBox.getValue()), true);
        }
      });

      return dateBox;
    }

    @Override
    final InputValueEquivalence<InputValue<Object>, Object> equivalence() {
      return DATE_OR_TEXT_EQUIVALENCE;
    }

    @Override
    void differentDatePickerDate(final InputValue<Object> newAndDifferentValue) {
      final DateInput<Object> dateInput = (DateInput<Object>) DateInput.this;
      dateInput.value = newAndDifferentValue;

      // switch to the short edit format, so that the date can be parsed when the field loses focus
      dateInput.dateBox.setFormat(editFormat(dateInput));
    }

    @Override void setNullValue(final DateBoxImpl<Object> dateBox) {
      dateBox.setValue(null);
    }

    /**
     * A String is parsed only to position the picker, then written back so the text box shows the
     * original text. A Date gets the offset applied and a format chosen by read-only state. Any
     * other type throws IllegalStateException.
     */
    @Override void setNonNullValue(final DateBoxImpl<Object> dateBox, final Object value) {
      if (value instanceof String) {
        final String text = (String) value;
        dateBox.setValue(tryParseDate(text));
        dateBox.getTextBox().setValue(text);
      } else if (value instanceof Date) {
        dateBox.setValue(DateTimeConverter.applyOSOffset((Date) value));
        dateBox.setFormat(format(dateBox));
      } else {
        throw new IllegalStateException("Unexpected value type=" + value.getClass() + "=" + value);
      }
    }

    private Format format(final DateBoxImpl<Object> dateBox) {
      final DateInput<Object> dateInput = dateBox.dateInput;
      // Read-only fields use the medium pattern and editable ones the short pattern, both with a
      // four-digit year.
      return dateInput.isReadOnly()
          ? readOnlyFormat(dateInput)
          : editFormat(dateInput);
    }

    private Format readOnlyFormat(final DateInput<Object> dateInput) {
      return dateInput.dateBoxFormat(PredefinedFormat.DATE_MEDIUM);
    }

    private Format editFormat(final DateInput<Object> dateInput) {
      return dateInput.dateBoxFormat(PredefinedFormat.DATE_SHORT);
    }

    /**
     * Logical enabled state reported by isEnabled. The widgets' own enabled state may differ from
     * it.
     */
    boolean enabled = true;

    @Override boolean isEnabled(DateInput<Object> dateInput) {
      return this.enabled;
    }

    @Override void setEnabled(final DateBox dateBox, final TextBox placeholder, final boolean enabled) {
      this.enabled = enabled;
      // The current read-only state is read from the placeholder, which setReadOnly2 keeps in step
      // with the text box.
      computeAndSetVisibleEnabled(dateBox, placeholder, placeholder.isReadOnly(), enabled);
    }

    @Override void setReadOnly(final DateBox dateBox, final TextBox placeholder, final boolean readOnly) {
      setReadOnly2(dateBox, placeholder, readOnly);
      computeAndSetVisibleEnabled(dateBox, placeholder, readOnly, this.enabled);
    }

    private void computeAndSetVisibleEnabled(final DateBox dateBox, final TextBox placeholder, final boolean readOnly, final boolean enabled) {
      setEnabled2(dateBox, placeholder, computeVisibleEnabled(readOnly, enabled));
    }

    /** A read-only field is shown as enabled even when it is disabled. */
    private boolean computeVisibleEnabled(final boolean readOnly, final boolean enabled) {
      // Cases: read-only and disabled gives true; read-only and enabled gives true; editable gives
      // the enabled value unchanged.
      return readOnly && false == enabled
          ? true
          : enabled;
    }

    public String toString() {
      return "Date or Text";
    }
  }

  private Format dateBoxFormat(final PredefinedFormat format) {
    // PredefinedFormat to DateTimeFormat to pattern string to DefaultFormat; the last step does
    // the pattern rewriting.
    return dateBoxFormat(DateTimeFormat.getFormat(format));
  }

  private Format dateBoxFormat(final DateTimeFormat format) {
    return dateBoxFormat(format.getPattern());
  }

  private Format dateBoxFormat(final String pattern) {
    return new DefaultFormat(DateTimeFormat.getFormat(makeDateFormatPatternDateOnlyAndFourYears(pattern)));
  }

  private String makeDateFormatPatternDateOnlyAndFourYears(final String pattern) {
    // For example, "M/d/yy h:mm a" becomes "M/d/yyyy h:mm a". The first "h" is at index 9, so the
    // result is "M/d/yyyy". Only lowercase h is searched for, so a pattern using H keeps its time
    // part.
    final String fourDigits = pattern.replaceAll("y+", "yyyy");
    final int hours = fourDigits.indexOf("h");
    return -1 == hours ? fourDigits : fourDigits.substring(0, hours).trim();
  }

  private static java.sql.Date getUtilDateWithoutTzOffset(final java.util.Date osDate) {
    // Null passes through as null; any other date has the offset removed and becomes a
    // java.sql.Date.
    return null == osDate ? null : DateTimeConverter.getDate(DateTimeConverter.removeOSOffset(osDate));
  }

  private static final DefaultFormat DEFAULT_FORMAT = GWT.create(DefaultFormat.class);
  /**
   * Equivalence for date-or-text mode, also resolving strings through tryParseDate.
   */
  private static final DateInputDateOrTextInputValueEquivalence DATE_OR_TEXT_EQUIVALENCE = new DateInputDateOrTextInputValueEquivalence() {
    @Override java.sql.Date tryConvert(String text) {
      return tryParseDate(text);
    }
  };

  /**
   * Strategy per mode. The subclasses supply the abstract hooks, and setEnabled2 and setReadOnly2
   * do the shared widget updates.
   */
  private static abstract class DateType<DT> {
    abstract DateBoxImpl<DT> createDateBox(final DateInput<DT> dateInput);
    abstract InputValueEquivalence<InputValue<DT>, DT> equivalence();
    abstract void differentDatePickerDate(final InputValue<DT> newAndDifferentValue);
    abstract void setNullValue(final DateBoxImpl<DT> dateBox);
    abstract void setNonNullValue(final DateBoxImpl<DT> dateBox, final DT value);
    abstract boolean isEnabled(final DateInput<DT> dateInput);
    abstract void setEnabled(final DateBox dateBox, final TextBox placeholder, final boolean enabled);
    abstract void setReadOnly(final DateBox dateBox, final TextBox placeholder, final boolean readOnly);
    /**
     * Applies one enabled value to both widgets and swaps the style classes, so each widget ends
     * up with exactly one of formEditable and formDisabled.
     */
    final void setEnabled2(final DateBox dateBox, final TextBox placeholder, final boolean enabled) {
      dateBox.setEnabled(enabled);
      placeholder.setEnabled(enabled);

      if (enabled) {
        dateBox.removeStyleName(TEXT_AREA_STYLE.formDisabled());
        dateBox.addStyleName(TEXT_AREA_STYLE.formEditable());

        placeholder.removeStyleName(TEXT_AREA_STYLE.formDisabled());
        placeholder.addStyleName(TEXT_AREA_STYLE.formEditable());
      } else {
        dateBox.removeStyleName(TEXT_AREA_STYLE.formEditable());
        dateBox.addStyleName(TEXT_AREA_STYLE.formDisabled());

        placeholder.removeStyleName(TEXT_AREA_STYLE.formEditable());
        placeholder.addStyleName(TEXT_AREA_STYLE.formDisabled());
      }
    }
    final void setReadOnly2(final DateBox dateBox, final TextBox placeholder, final boolean readOnly) {
      dateBox.getTextBox().setReadOnly(readOnly);
      placeholder.setReadOnly(readOnly);
    }
  }

  /**
   * Static and stateless. Its enabled state is read back from the placeholder, which setEnabled2
   * keeps in step with the date box.
   */
  final static class DateDateType extends DateType<Date> {
    @Override DateBoxImpl<Date> createDateBox(final DateInput<Date> dateInput) {
      return new DateBoxImpl<Date>(new DateTypeDateBoxFormat(dateInput), dateInput);
    }
    @Override final InputValueEquivalence<InputValue<Date>, Date> equivalence() {
      return DATE_EQUIVALENCE;
    }
    @Override void differentDatePickerDate(final InputValue<Date> newAndDifferentValue) {
      // intentionally blank, no operation needed here, handler already set value on this
    }
    @Override void setNullValue(final DateBoxImpl<Date> dateBox) {
      dateBox.setValue(null);
    }
    @Override void setNonNullValue(final DateBoxImpl<Date> dateBox, final Date value) {
      dateBox.setValue(DateTimeConverter.applyOSOffset(value));
    }
    @Override boolean isEnabled(final DateInput<Date> dateInput) {
      return dateInput.placeholder.isEnabled();
    }
    @Override void setEnabled(final DateBox dateBox, final TextBox placeholder, final boolean enabled) {
      setEnabled2(dateBox, placeholder, enabled);
    }
    @Override void setReadOnly(final DateBox dateBox, final TextBox placeholder, final boolean readOnly) {
      setReadOnly2(dateBox, placeholder, readOnly);
    }
    public String toString() {
      return "Date";
    }
  }

  /**
   * Class used to handle state restoration for the date input field
   */
  protected class DateFocusHandler implements HasRestorableFocus {

    // Use a text field handler for logic related to restoring focus to the text field within the date box.
    private final HasRestorableFocus textFieldFocusHandler = new InputFieldFocusHandler(dateBox.getTextBox());

    @Override
    public FocusData getFocusData() {
      // Snapshot of whether the popup is open, the month the picker shows, and the text field's
      // own focus data.
      return new DateInputFocusData(dateBox.isDatePickerShowing(), datePicker().getCurrentMonth(), textFieldFocusHandler.getFocusData());
    }

    @Override
    public boolean restoreFocus(final FocusData focusData, final boolean doubleFocus) {

      final DateInputFocusData fd = (DateInputFocusData) focusData;

      // The text box is made visible without focus before focus is restored into it.
      showDateBox(true /* show */, false /* focus */);

      // Set before the text field is refocused, so any showDatePicker call during that restore
      // sees the saved popup state.
      shouldShowDatePickerOnFocusAfterReeval = fd.isShowPopup();

      if (!shouldShowDatePickerOnFocusAfterReeval) {
        dateBox.preventDatePickerPopup();
      }

      textFieldFocusHandler.restoreFocus(fd.getFieldFocusData(), doubleFocus);

      // The picker month is restored last, after focus. The method reports success on every call.
      datePicker().setCurrentMonth(fd.pickerCurrentMonth);
      return true;
    }

    private DatePicker datePicker() {
      return dateBox.getDatePicker();
    }

    @Override
    public List<Element> getElements() {
      List<Element> l = Lists.newArrayList();
      // Only the text box element is registered; the placeholder is not.
      l.add(dateBox.getTextBox().getElement());
      return l;
    }

    private class DateInputFocusData extends FieldAndPopupFocusData {

      /**
       * The month the picker was showing, kept so restoreFocus can page back to it.
       */
      final java.util.Date pickerCurrentMonth;

      private DateInputFocusData(boolean showDatePicker, java.util.Date pickerCurrentMonth, FocusData textBox) {
        super(showDatePicker, textBox);
        this.pickerCurrentMonth = pickerCurrentMonth;
      }

      @Override
      public String toString() {
        return "DateInput " + toStringDatePicker() + " " + getFieldFocusData();
      }

      private String toStringDatePicker() {
        final boolean showDatePicker = isShowPopup();
        // The picker part is empty when no popup was open.
        return showDatePicker
            ? "showDatePicker page=" + pickerCurrentMonth
            : "";
      }
    }
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    // Each registration adds a new handler bound to this field.
    focusService.add(new DateFocusHandler());
  }

  /**
   * Hide the date picker when the widget is unloaded.
   */
  @Override
  protected void onUnload() {
    super.onUnload();
    // The popup is closed after the base unload so it does not stay on screen after the field is
    // gone.
    dateBox.hideDatePicker();
  }

  @Override
  public final void setAlign(final ClientAlign align) {
    // Both inputs get the same alignment, so switching between placeholder and text box does not
    // move the text.
    align.setTextAlign(this.placeholder.getElement());
    align.setTextAlign(this.dateBox.getTextBox().getElement());
  }

  public void setBlurStyleName(String blurClass) { this.dateBox.setBlurStyleName(blurClass); }
}
