package com.torneno.gwt.ui.aui.components.dateinput;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.datepicker.client.DatePicker;

import java.util.Date;

/**
 * A text box for a date with a date picker that pops up below it. Typed text becomes the value when
 * the user presses Tab or Enter (and, if {@link #shouldRegisterBlurAndCloseHandlers()}, when the box
 * loses the focus or the picker closes); a date picked in the picker becomes the value at once.
 * Subclasses can change what Tab and Enter do ({@link #createDateBoxHandler()}) and when the picker
 * shows ({@link #showDatePicker()}).
 */
public class DateBox extends Composite implements HasValue<Date>, HasEnabled, HasBlurHandlers, HasKeyDownHandlers {
  /** Turns dates into text and back. */
  public interface Format {
    String format(DateBox box, Date date);

    /** @return the date, or null when the text is not one */
    Date parse(DateBox box, String text, boolean reportError);

    /** Clears what the last parse reported. */
    void reset(DateBox box, boolean abandon);
  }

  /** A format that uses a {@link DateTimeFormat}; text that does not parse is marked in error. */
  public static class DefaultFormat implements Format {
    static final String ERROR_STYLE = "dateBoxFormatError";

    private final DateTimeFormat dateTimeFormat;

    public DefaultFormat() {
      this(DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_MEDIUM));
    }

    public DefaultFormat(DateTimeFormat dateTimeFormat) {
      this.dateTimeFormat = dateTimeFormat;
    }

    public DateTimeFormat getDateTimeFormat() {
      return dateTimeFormat;
    }

    @Override
    public String format(DateBox box, Date date) {
      // A null date shows as empty text, which parse turns back into null.
      return date == null ? "" : dateTimeFormat.format(date);
    }

    @Override
    public Date parse(DateBox box, String text, boolean reportError) {
      // Empty or blank text means no date and is not marked as an error.
      if (text == null || text.trim().isEmpty()) {
        return null;
      }
      try {
        // Strict parsing needs the whole trimmed text to be a valid date; out-of-range fields are
        // rejected rather than rolled over.
        return dateTimeFormat.parseStrict(text.trim());
      } catch (IllegalArgumentException e) {
        if (reportError) {
          // The error style stays until reset runs, which setValue and setFormat both do.
          box.addStyleName(ERROR_STYLE);
        }
        return null;
      }
    }

    @Override
    public void reset(DateBox box, boolean abandon) {
      // abandon is not read; the error style is always removed.
      box.removeStyleName(ERROR_STYLE);
    }
  }

  /** Reacts to the keys of the text box. */
  protected class DateBoxHandler implements KeyDownHandler {
    @Override
    public void onKeyDown(KeyDownEvent event) {
      switch (event.getNativeKeyCode()) {
        // The key's default action is not prevented, so Tab still moves the focus after the typed
        // date is taken.
        case KeyCodes.KEY_TAB:
        case KeyCodes.KEY_ENTER:
          onTabOrEnter();
          break;
        case KeyCodes.KEY_ESCAPE:
        case KeyCodes.KEY_UP:
          hideDatePicker();
          break;
        case KeyCodes.KEY_DOWN:
          showDatePicker();
          break;
        default:
          break;
      }
    }

    /** Takes the typed date as the value and closes the picker. */
    protected void onTabOrEnter() {
      updateDateFromTextBox();
      hideDatePicker();
    }
  }

  private final TextBox box = new TextBox();
  private final DatePicker picker;
  /**
   * Auto-hide closes the popup on a click outside it. The text box is a partner, so clicks in the
   * box leave the picker open.
   */
  private final PopupPanel popup = new PopupPanel(true);
  private Format format;
  private Date value;
  private boolean allowPopup = true;

  public DateBox(DatePicker picker, Date date, Format format) {
    this.picker = picker;
    this.format = format;
    popup.setWidget(picker);
    popup.addAutoHidePartner(box.getElement());
    initWidget(box);
    setStyleName("dateBoxField");
    box.addKeyDownHandler(createDateBoxHandler());
    box.addFocusHandler(new FocusHandler() {
      @Override
      public void onFocus(FocusEvent event) {
        // allowPopup is false just after a date is picked, so handing the focus back does not
        // reopen the picker.
        if (allowPopup && !isDatePickerShowing()) {
          showDatePicker();
        }
      }
    });
    box.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        showDatePicker();
      }
    });
    picker.addValueChangeHandler(new ValueChangeHandler<Date>() {
      @Override
      public void onValueChange(ValueChangeEvent<Date> event) {
        setValue(event.getValue(), true);
        hideDatePicker();
        // Must come before setFocus, so the focus event that setFocus causes sees allowPopup
        // false.
        preventDatePickerPopup();
        box.setFocus(true);
      }
    });
    if (shouldRegisterBlurAndCloseHandlers()) {
      box.addBlurHandler(new BlurHandler() {
        @Override
        public void onBlur(BlurEvent event) {
          // While the picker shows, the focus has gone into it; the text is taken when the picker
          // closes instead.
          if (!isDatePickerShowing()) {
            updateDateFromTextBox();
          }
        }
      });
      popup.addCloseHandler(new CloseHandler<PopupPanel>() {
        @Override
        public void onClose(CloseEvent<PopupPanel> event) {
          // Runs on every close, including the one after a date is picked, when the text already
          // shows that date.
          updateDateFromTextBox();
        }
      });
    }
    // Runs after the handlers are registered and fires no event. format must not be null, because
    // setValue calls it.
    setValue(date, false);
  }

  /** @return the handler of the text box's keys */
  protected DateBoxHandler createDateBoxHandler() {
    return new DateBoxHandler();
  }

  /** @return whether losing the focus and closing the picker take the typed date */
  protected boolean shouldRegisterBlurAndCloseHandlers() {
    return true;
  }

  public void showDatePicker() {
    // With no value, the picker opens on the current month with no date selected.
    Date current = value != null ? value : new Date();
    picker.setCurrentMonth(current);
    picker.setValue(value, false);
    popup.showRelativeTo(this);
  }

  public void hideDatePicker() {
    popup.hide();
  }

  public boolean isDatePickerShowing() {
    return popup.isShowing();
  }

  /** The next focus does not open the picker (the focus is being given back, not taken). */
  public void preventDatePickerPopup() {
    allowPopup = false;
    // allowPopup is set back in a deferred command, so it turns true only after the current event
    // and the focus it causes are handled.
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        allowPopup = true;
      }
    });
  }

  /** Marks the picker popup with the class, so a blur detector of that class counts it as inside. */
  public void setBlurStyleName(String blurClass) {
    popup.addStyleName(blurClass);
  }

  /** Takes the typed text as the value: a date that parses, or no date for empty text. */
  protected void updateDateFromTextBox() {
    String text = box.getText();
    Date parsed = format.parse(this, text, true);
    // Text that does not parse leaves the value unchanged, with the box marked in error. For
    // example, typing "abc" keeps the old date, while empty text clears it.
    if (parsed != null || text == null || text.trim().isEmpty()) {
      setValue(parsed, true);
    }
  }

  public TextBox getTextBox() {
    return box;
  }

  public DatePicker getDatePicker() {
    return picker;
  }

  public Format getFormat() {
    return format;
  }

  public void setFormat(Format format) {
    // The old format clears its own marks first, since the new format may not know them.
    this.format.reset(this, false);
    this.format = format;
    box.setText(format.format(this, value));
  }

  @Override
  public Date getValue() {
    return value;
  }

  @Override
  public void setValue(Date date) {
    setValue(date, false);
  }

  @Override
  public void setValue(Date date, boolean fireEvents) {
    Date old = value;
    value = date;
    // Resets before the new text is shown, so an error mark from earlier typing does not stay on a
    // valid date.
    format.reset(this, false);
    box.setText(format.format(this, date));
    if (fireEvents) {
      // Dates compare by their milliseconds, so setting the same instant again fires nothing.
      ValueChangeEvent.fireIfNotEqual(this, old, date);
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Date> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    // Blur handlers go on the text box, so moving the focus into the picker counts as a blur.
    return box.addBlurHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return box.addKeyDownHandler(handler);
  }

  @Override
  public boolean isEnabled() {
    return box.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    box.setEnabled(enabled);
    if (!enabled) {
      // A disabled box never keeps its picker open.
      hideDatePicker();
    }
  }
}
