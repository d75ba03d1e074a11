/*
 * A GWT time field that pairs a text box with a placeholder showing the display pattern, plus a
 * popup list of the 48 half-hour times of a day. The time type chosen in the constructor decides
 * whether typed text is parsed through the converter into time values or kept as raw text.
 * Value-change events fire only when the new value differs from the last one fired. One shared
 * handler reacts to focus, click, key and blur events on the box, to picks in the list and to the
 * popup closing, while a flag reset by a deferred command stops the popup from reopening or
 * committing during a closing sequence.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.css.sail.TimeInputStyle;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.FocusData;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.dui.InputFieldFocusHandler;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.gwt.ui.aui.focus.FieldAndPopupFocusData;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.impl.SchedulerImpl;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.shared.DateTimeFormat;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import java.sql.Time;
import java.util.List;

/**
 * Time input
 *
 */
@SailSelectionCompatible
public class TimeInput<T> extends AbstractSelectableAwareComponent implements TimeInputArchetype<T> {

    /**
     * Debug ids attached in the constructor to the box, the placeholder and the dropdown, so each
     * element can be located in the page.
     */
    public static final String TIME_BOX_DEBUG_ID = "time-box";
    public static final String PLACEHOLDER_DEBUG_ID = "time-placeholder";
    public static final String DROPDOWN_DEBUG_ID = "time-dropdown";

    private static final Binder binder = (Binder) GWT.create(Binder.class);

    /**
     * Own scheduler instance, used only by preventDropdownPopup to run the deferred command that
     * re-enables the dropdown.
     */
    private static final Scheduler SCHEDULER = new SchedulerImpl();

/** All of the time zones for the times must coincide so pick an arbitrary time zone */

    private static final DateTimeFormat FORMATTER = DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.TIME_SHORT);

/**
 * <p>The parser for time text.</p>
 */
    private static final DateTimeFormat PARSER = DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.TIME_SHORT);
    /**
     * Second parser whose pattern is the primary one with all spaces removed; tryParseTime falls
     * back to it after stripping spaces from the input, so with a pattern such as "h:mm a" text
     * like "9:30PM" also parses.
     */
    private static final DateTimeFormat FALLBACK_PARSER = DateTimeFormat.getFormat(
        PARSER.getPattern().replaceAll(" ", ""));

    /**
     * Style bundle whose formEditable and formDisabled classes are swapped on the box and
     * placeholder as the field is enabled or disabled.
     */
    private static final TextInputStyle TEXT_AREA_STYLE = SailResources.SAIL_USER_CSS.textArea();

    @UiField
    protected TextBox box;
    @UiField
    protected TextBox placeholder;
    /**
     * Provided to the UiBinder template rather than created by it, so the template uses this exact
     * style instance.
     */
    @UiField(provided = true)
    final TimeInputStyle timeInputStyle = SailResources.SAIL_USER_CSS.timeInput();
    @UiField
    protected LabelElement placeholderLabel;

    /**
     * List of half-hour times shown inside the popup; the hidden dropdownLabel gets this list's id
     * as its for target.
     */
    private final TimeDropdown dropdown;
    private final Element dropdownLabel;
    /**
     * Auto-hiding popup holding the dropdown; the box is registered as an auto-hide partner so
     * clicks in the box do not close it.
     */
    private final PopupPanel popup;

    /**
     * Cleared by preventDropdownPopup and set again by a deferred command; while false, focus does
     * not open the popup and closing it does not commit the typed value.
     */
    private boolean dropdownEnabled = true;

    private final Converter converter;

    /**
     * Chosen once from the constructor argument; decides whether values are parsed times or raw
     * text, and which equivalence compares them.
     */
    private TimeType<T> type;

/**
 * <p>The value of the last {@link #fireValueChangeEventIfDifferent(
 * InputValue) fired event} at any given moment. It allows to check
 * the current input value against it, not firing another event in
 * case the current value is equivalent.</p>
 *
 * <p>That is, if the new event to fire and the current saved event are
 * not equivalent they get fired and the last fired event value is
 * updated with the new value.</p>
 */
    private InputValue<T> lastFiredValue;

/**
 * <p>Whether the {@link #lastFiredValue last fired event value} still
 * has to be initialized. Only the first call to setValue can do so:
 * if it does not fire events, the given value is stored as the last
 * fired value.</p>
 */
    private boolean mustSetLastFiredValue = true;

    @SuppressWarnings("unchecked")
    public TimeInput(ValueTypeInfo timeType) {
        type = timeType(timeType);
        converter = new ConverterImpl();
        // The converter must already be set here, because the dropdown constructor formats every
        // half-hour entry through it.
        dropdown = new TimeDropdown();
        popup = new PopupPanel(true);

        // Binding fills the UiField widgets, so every use of box, placeholder and placeholderLabel
        // below depends on this running first.
        initWidget(binder.createAndBindUi(this));

        setStylePrimaryName("aui-TimeInput");

        popup.addAutoHidePartner(box.getElement());
        // A hidden label whose for attribute is pointed at the dropdown further down, so the list
        // has a label inside the popup.
        dropdownLabel = DOM.createLabel();
        dropdownLabel.setInnerText(".");
        Widget label = new LabelWidget(dropdownLabel);
        label.setVisible(false);

        FlowPanel panel = new FlowPanel();
        panel.add(dropdown);
        panel.add(label);
        popup.setWidget(panel);
        placeholder.setText(getDisplayPattern());

        box.setStylePrimaryName("aui-TimeInput-TextBox");
        placeholder.setStylePrimaryName("aui-TimeInput-Placeholder");

        dropdown.setStylePrimaryName(TEXT_AREA_STYLE.formEditable());
        dropdown.addStyleName(TEXT_AREA_STYLE.timeInputDropdown());

        popup.setStylePrimaryName("aui-TimeInput-Popup");

        box.addStyleName(TEXT_AREA_STYLE.formEditable());
        placeholder.addStyleName(TEXT_AREA_STYLE.formEditable());

        // Prevents the browser from autocompleting the field.
        box.getElement().setPropertyString("autocomplete", "off");

        // One handler instance serves dropdown picks, the box's focus, blur, click and key events
        // and the popup closing, so its focus timestamp is shared by all of them.
        TimeInputHandler handler = new TimeInputHandler();
        dropdown.addValueChangeHandler(handler);

        box.addFocusHandler(handler);
        box.addBlurHandler(handler);
        box.addClickHandler(handler);
        box.addKeyDownHandler(handler);
        popup.addCloseHandler(handler);
        // Focusing the placeholder swaps the real box in and moves focus to it, unless the field
        // is read-only or disabled.
        placeholder.addFocusHandler(new FocusHandler() {
            @Override
            public void onFocus(FocusEvent event) {
                if (!isReadOnly() && isEnabled()) {
                    showTextBox(true, true);
                }
            }
        });

        // Both labels need ids on their targets; getIdForInput creates an id when one is missing.
        placeholderLabel.setHtmlFor(getIdForInput(placeholder));
        ((LabelElement)(Object)dropdownLabel).setHtmlFor(getIdForInput(dropdown));
        // The component as a whole can be highlighted, while the inner placeholder and box are
        // excluded.
        HighlightHelper.makeSelectable(getElement());
        HighlightHelper.makeUnselectable(placeholder.getElement());
        HighlightHelper.makeUnselectable(box.getElement());
        dropdown.ensureDebugId(DROPDOWN_DEBUG_ID);
        placeholder.ensureDebugId(PLACEHOLDER_DEBUG_ID);
        box.ensureDebugId(TIME_BOX_DEBUG_ID);

    }

    @Override
    protected Element getUnselectableElement() {
        return box.getElement();
    }

    /**
     * Determines which time type to use based on the user type information.
     *
     * @param timeType The time type information.
     *
     * @return The time type
     */
    private TimeType<T> timeType(ValueTypeInfo timeType) {
        // TYPED gives the parsed-time type; any other info, including null, gives the type that
        // also accepts raw text. The unchecked casts rely on T matching the chosen type.
        return timeType == ValueTypeInfo.TYPED ? (TimeType<T>) new TimeTimeType() : (TimeType<T>) new TimeOrTextTimeType();
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<InputValue<T>> handler) {
        return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
        return box.addKeyDownHandler(handler);
    }

    @Override
    public HandlerRegistration addBlurHandler(BlurHandler handler) {
        return box.addBlurHandler(handler);
    }

    /**
     * Returns the box's current id, creating one if absent; showTextBox swaps ids between box and
     * placeholder, so the id moves between the two fields as their visibility changes.
     */
    public String getLabelForId() {
        return getIdForInput(box);
    }

    @Override
    public boolean isEnabled() {
        return box.isEnabled();
    }

    @Override
    protected void doSetEnabled(boolean enabled) {
        // Both fields are toggled, and formEditable and formDisabled are swapped so that exactly
        // one of the two classes is on each field afterwards.
        box.setEnabled(enabled);
        placeholder.setEnabled(enabled);
        if (enabled) {
            box.removeStyleName(TEXT_AREA_STYLE.formDisabled());
            box.addStyleName(TEXT_AREA_STYLE.formEditable());
            placeholder.removeStyleName(TEXT_AREA_STYLE.formDisabled());
            placeholder.addStyleName(TEXT_AREA_STYLE.formEditable());
        } else {
            box.removeStyleName(TEXT_AREA_STYLE.formEditable());
            box.addStyleName(TEXT_AREA_STYLE.formDisabled());
            placeholder.removeStyleName(TEXT_AREA_STYLE.formEditable());
            placeholder.addStyleName(TEXT_AREA_STYLE.formDisabled());

        }
    }

    @Override
    public int getTabIndex() {
        return box.getTabIndex();
    }

    @Override
    public void setAccessKey(char key) {
        box.setAccessKey(key);
    }

    @Override
    public void setFocus(boolean focused) {
        box.setFocus(focused);
    }

    @Override
    public void setTabIndex(int index) {
        box.setTabIndex(index);
    }

    @Override
    public boolean isReadOnly() {
        return box.isReadOnly();
    }

    @Override
    protected void doSetReadOnly(boolean readOnly) {
        placeholder.setReadOnly(readOnly);
        box.setReadOnly(readOnly);
    }

    private void showTextBox(boolean show, boolean focus) {
        // The XOR is true only when the box's visibility is about to change; the two id attributes
        // are then swapped, so labels that target an id follow the visible field.
        if (box.isVisible() ^ show) {
            String temp = box.getElement().getAttribute("id");
            box.getElement().setAttribute("id", placeholder.getElement().getAttribute("id"));
            placeholder.getElement().setAttribute("id", temp);

        }
        placeholder.setVisible(!show);
        box.setVisible(show);
        // Focus moves to the box only when both show and focus are true; the placeholder is never
        // focused here.
        if (show && focus) {
            box.setFocus(true);
        }
    }

    @Override
    public InputValue<T> getValue() {
        return type.getValue(this);
    }

    @Override
    public void setValue(InputValue<T> value) {
        setValue(value, false);
    }

    @Override
    public void setValue(final InputValue<T> value, boolean fireEvents) {
        type.setValue(this, value);
        showTextBox(null != value, false);
        // Snapshot taken before the flag is cleared below. Only the very first setValue call
        // without events seeds lastFiredValue; later silent calls leave it alone, so a later fire
        // compares against that seed.
        final boolean mustSetLastFiredValue = this.mustSetLastFiredValue;
        if (fireEvents) {
            fireValueChangeEventIfDifferent(value);
        } else if (mustSetLastFiredValue) {
            lastFiredValue = value;
        }
        this.mustSetLastFiredValue = false;
    }

    private void fireValueChangeEventIfDifferent(InputValue<T> value) {
        // Compared with the type's own equivalence; the stored value is updated only when an event
        // actually fires.
        if (!type.equivalence().isEqual(lastFiredValue, value)) {
            lastFiredValue = value;
            ValueChangeEvent.fire(this, value);
        }
    }

    private String getIdForInput(Widget input) {
        String inputId = input.getElement().getId();
        // A null, empty or whitespace-only id counts as missing and gets a fresh unique id, so the
        // returned id is never blank.
        if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(inputId))) {
            inputId = DOM.createUniqueId();
            input.getElement().setId(inputId);
        }

        return inputId;
    }

    /**
     * Attempts to parse the time from text.  If the text is unparseable, an <code>IllegalArgumentException</code> is thrown.
     *
     * @param text The text to parse
     *
     * @return The time value.  The time value is almost always not <code>null</code> unless the text consists only of white space.
     *
     * @throws IllegalArgumentException If the text is unparseable
     */
    public static Time tryParseTime(String text) {
        // Null, empty or whitespace-only text means no time and returns null instead of throwing.
        if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(text))) {
            return null;
        }

        try {
            // Strict parse with the short time pattern, then the OS offset is removed and the
            // result converted to Time. On failure, spaces are removed from the text and the
            // fallback pattern is tried; if that also fails, its IllegalArgumentException reaches
            // the caller.
            return DateTimeConverter.getTime(DateTimeConverter.removeOSOffset(PARSER.parseStrict(text)));
        } catch (IllegalArgumentException e) {
            return DateTimeConverter.getTime(DateTimeConverter.removeOSOffset(
                FALLBACK_PARSER.parseStrict(text.replaceAll(" ", ""))));
        }
    }

    /**
     * Abstract base class for specialized types of time information.
     *
     * @param <DT> The type data
     */
    private abstract static class TimeType<DT> {
        abstract InputValue<DT> getValue(TimeInput<DT> widget);

        abstract void setValue(TimeInput<DT> widget, InputValue<DT> value);

        /**
         * Used by fireValueChangeEventIfDifferent to decide whether a new value counts as a
         * change.
         */
        abstract InputValueEquivalence<InputValue<DT>, DT> equivalence();

        public abstract String toString();
    }

/**
 * <p>Time type which accepts only time data.</p>
 *
 * <p>If a string is given, it will be parsed as soon as it is set or
 * retrieved.</p>
 */
    private static final class TimeTimeType extends TimeType<Time> {
        private TimeTimeType() {
            super();
        }

        @Override
        InputValue<Time> getValue(TimeInput<Time> widget) {
            // Parses the current box text: empty text yields null, and unparseable text yields a
            // value that carries the text instead of a time, so reading never throws.
            return widget.converter.toValue(widget.box.getText());
        }

        @Override
        void setValue(TimeInput<Time> widget, InputValue<Time> time) {
            // Writes back the unparseable text a value carries, otherwise its formatted time, or
            // an empty string for null.
            widget.setTextBox(widget.converter.toText(time));
        }

        @Override
        InputValueEquivalence<InputValue<Time>, Time> equivalence() {
            return TimeInputTimeInputValueEquivalence.INSTANCE;
        }

        @Override
        public String toString() {
            return "Time";
        }
    }

    /**
     * Time type which accepts anything.
     * No time parsing is involved.
     * This is in contrast with {@link TimeTimeType} which requires parseable input.
     */
    private final class TimeOrTextTimeType extends TimeType<Object> {
        private TimeOrTextTimeType() {
            super();
        }

        @Override
        InputValue<Object> getValue(TimeInput<Object> widget) {
            // Wraps the raw box text as it is, without parsing, so this type returns a value even
            // for an empty box.
            return new ImmutableInputValue<>(widget.box.getText());
        }

        @Override
        void setValue(TimeInput<Object> widget, InputValue<Object> textOrTime) {
            widget.box.setText(getTimeString(textOrTime));
        }

        private String getTimeString(InputValue<Object> inputValue) {
            // A null value or null content gives an empty box, a Time is formatted with the
            // converter, and anything else is cast to String, so only Time or String contents are
            // expected.
            final Object textOrTime = null == inputValue ? null : inputValue.getValue();
            return null == textOrTime ? "" :
                textOrTime instanceof Time ?
                    converter.toText((Time) textOrTime) :
                    (String) textOrTime;
        }

        @Override
        InputValueEquivalence<InputValue<Object>, Object> equivalence() {
            return TIME_OR_TEXT_EQUIVALENCE;
        }

        @Override
        public String toString() {
            return "Text/Time";
        }
    }

/**
 * Value equivalence which is applied for a time or text input field.
 * Time values are formatted with this widget's converter.
 */
    private final TimeInputTimeOrTextInputValueEquivalence TIME_OR_TEXT_EQUIVALENCE =
        new TimeInputTimeOrTextInputValueEquivalence() {
            // Times are rendered through this widget's converter, the same formatting the box
            // uses.
            @Override
            String formatAsString(Time time) {
                return converter.toText(time);
            }
        };

    /**
     * Thirty minutes in milliseconds: 1000 × 60 × 30 = 1,800,000.
     */
    private static final long HALF_HOUR = 1000 * 60 * 30;
    private static final Time[] HALF_HOURS = new Time[48];
    static {
        // Fills 48 times, from 0 ms up to 47 × 1,800,000 = 84,600,000 ms, counted from the epoch;
        // index i holds i half hours, which setSelectedTime relies on.
        long time = 0;
        for (int i = 0; i < HALF_HOURS.length; i++) {
            HALF_HOURS[i] = new Time(time);
            time += HALF_HOUR;
        }
    }

    /**
     * Minimal widget around an existing element, so the hidden dropdown label can be added to the
     * popup's panel.
     */
    private class LabelWidget extends Widget {

        LabelWidget(Element element) {
            setElement(element);
        }

    }

    /**
     * HTML select to display times to the user.
     */
    private class TimeDropdown extends ListBox implements HasValueChangeHandlers<Time> {
        /**
         * Number of visible rows; the page keys move by one less, 9 rows.
         */
        private static final int SELECT_SIZE = 10;

        TimeDropdown() {
            // Passing true makes a multiple-select list, and the visible item count makes it show
            // as an open list.
            super(true);

            setVisibleItemCount(SELECT_SIZE);

            for (Time time : HALF_HOURS) {
                // Each entry's text and value come from the converter, and entries are added in
                // HALF_HOURS order, so list indexes match array indexes.
                String timeSt = converter.toText(time);
                addItem(timeSt, timeSt);
            }

            // A click on the list reports the selected time to TimeInputHandler, which commits it.
            addClickHandler(new ClickHandler() {
                @Override
                public void onClick(ClickEvent event) {
                    fireValueChangeEvent();
                }

            });

        }

        public void fireValueChangeEvent() {
            // Fires even when the selection is unchanged; the outer widget's equivalence check
            // decides whether a change event goes further.
            ValueChangeEvent.fire(this, getSelectedTime());
        }

        public void moveSelectionUp() {
            moveSelection(-1);
        }

        public void moveSelectionDown() {
            moveSelection(1);
        }

        public void moveSelectionPageUp() {
            final int positions = SELECT_SIZE - 1;
            moveSelection(-positions);
        }

        public void moveSelectionPageDown() {
            final int positions = SELECT_SIZE - 1;
            moveSelection(positions);
        }

        private void moveSelection(int positions) {
            // Clamped to the list ends: from index 3, page up gives 3 − 9 = −6, clamped to 0; from
            // 45, page down gives 54, clamped to 47. With nothing selected (−1), down selects 0.
            int newIndex = getSelectedIndex() + positions;
            if (0 > newIndex) {
                newIndex = 0;
            } else if (getItemCount() <= newIndex) {
                newIndex = getItemCount() - 1;
            }
            setSelectedIndex(newIndex);
        }

        private Time getSelectedTime() {
            final int index = getSelectedIndex();
            // Null when nothing is selected, otherwise the HALF_HOURS entry at the same index.
            return 0 > index ? null : HALF_HOURS[index];
        }

        private void setSelectedTime(Time time) {
            // Null selects index 0; otherwise whole half hours since the epoch are counted, so
            // 2,700,000 ms gives 2,700,000 / 1,800,000 = 1, rounding down to the second entry.
            setSelectedIndex(null == time ? 0 : (int) (time.getTime() / HALF_HOUR));
        }

        @Override
        public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Time> handler) {
            return addHandler(handler, ValueChangeEvent.getType());
        }
    }

    private class TimeInputHandler implements
        FocusHandler, ValueChangeHandler<Time>, CloseHandler<PopupPanel>, BlurHandler, KeyDownHandler, ClickHandler {

        /**
         * Time of the last focus event acted on, shared by all events routed to this handler.
         */
        private long lastFocusEventTimestamp;

        @Override
        public void onBlur(BlurEvent event) {
            InputValue<T> value = getValue();
            // Commits the typed value with events unless the popup is open or the text could not
            // be parsed, so a blur toward the list or half-typed text does not overwrite the last
            // value.
            if (!isDropdownShowing() && (null == value || !value.isTextUnparseable())) {
                setValue(value, true);
            }
            // An empty value swaps the placeholder back in and clears the box text; any other
            // value keeps the box visible.
            final boolean empty = null == value;
            showTextBox(!empty, false);
            if (empty) {
                box.setText("");
            }
        }

        @Override
        public void onClick(ClickEvent event) {
            showDropdown();
        }

        @Override
        public void onKeyDown(KeyDownEvent event) {
            // Keys matter only while the popup is open; otherwise typing reaches the box
            // untouched.
            if (isDropdownShowing()) {
                switch (event.getNativeKeyCode()) {
                    case KeyCodes.KEY_ENTER:
                        // Hiding fires onClose, which may first commit the typed text; then the
                        // selected time is reported and committed by onValueChange.
                        event.preventDefault();
                        hideDropdown();
                        dropdown.fireValueChangeEvent();
                        break;
                    // Modifier keys pressed alone leave the popup open.
                    case KeyCodes.KEY_SHIFT:
                    case KeyCodes.KEY_CTRL:
                    case KeyCodes.KEY_ALT:
                        break;
                    // Page and arrow keys only move the selection; nothing is committed until
                    // Enter or a click.
                    case KeyCodes.KEY_PAGEUP:
                        event.preventDefault();
                        dropdown.moveSelectionPageUp();
                        break;
                    case KeyCodes.KEY_PAGEDOWN:
                        event.preventDefault();
                        dropdown.moveSelectionPageDown();
                        break;
                    case KeyCodes.KEY_UP:
                        event.preventDefault();
                        dropdown.moveSelectionUp();
                        break;
                    case KeyCodes.KEY_DOWN:
                        event.preventDefault();
                        dropdown.moveSelectionDown();
                        break;
                    default:
                        // Any other key means the user is typing: the flag is cleared before
                        // hiding, so onClose skips its commit and a refocus does not reopen the
                        // popup until the deferred reset.
                        preventDropdownPopup();
                        hideDropdown();
                        break;
                }
            }
        }

        @Override
        public void onClose(CloseEvent<PopupPanel> event) {
            // Skipped while preventDropdownPopup's flag is down; otherwise a non-empty, parseable
            // typed value is committed whenever the popup closes, including an auto-hide from a
            // click elsewhere.
            if (dropdownEnabled) {
                InputValue<T> time = getValue();
                if (null != time && !time.isTextUnparseable()) {
                    setValue(time, true);
                }
            }
        }

        @Override
        public void onFocus(FocusEvent event) {
            // Ignore focus events that follow each other within a few milliseconds
            final long now = System.currentTimeMillis();
            // A focus event 20 ms or less after the last handled one is dropped, so a burst of
            // focus events opens the popup at most once.
            if (now - lastFocusEventTimestamp > 20) {
                lastFocusEventTimestamp = now;
                if (dropdownEnabled && !isDropdownShowing()) {
                    showDropdownIfFocusAfterReeval();
                }
            }
        }

        private void showDropdownIfFocusAfterReeval() {
            // A false flag, set by restoreFocus when the popup was closed at save time, suppresses
            // the popup for this one focus and is then reset to true.
            if (shouldShowDropdownOnFocusAfterReeval) {
                showDropdown();
            } else {
                shouldShowDropdownOnFocusAfterReeval = true;
            }
        }

        @Override
        public void onValueChange(ValueChangeEvent<Time> event) {
            // Commits the picked time with events; in text mode the Time content is later
            // formatted by getTimeString. The popup is blocked before hiding so onClose does not
            // commit again and refocusing the box does not reopen it.
            setValue(cast(converter.toValue(event.getValue())), true);
            preventDropdownPopup();
            hideDropdown();
            box.setFocus(true);
        }
    }

    private boolean isDropdownShowing() {
        return popup.isShowing();
    }

    private void hideDropdown() {
        popup.hide();
    }

    private void showDropdown() {
        // Does nothing when read-only or disabled. The box is shown without moving focus, and the
        // list preselects the box's time; empty text selects index 0 through
        // setSelectedTime(null), and unparseable text is caught and also selects index 0.
        if (!isReadOnly() && isEnabled()) {
            showTextBox(true, false);
            popup.showRelativeTo(this);
            try {
                dropdown.setSelectedTime(converter.toTime(box.getText()));
            } catch (IllegalArgumentException e) {
                dropdown.setSelectedTime(null);
            }
        }
    }

    /**
     * Turns on a flag to prevent the dropdown from showing.  The flag is reset using
     * the scheduler to give events a chance to fire.
     */
    private void preventDropdownPopup() {
        // Cleared at once and restored by a deferred command that runs after the current event
        // handling, so the close and focus events caused by the same user action see it as false.
        dropdownEnabled = false;
        SCHEDULER.scheduleDeferred(new Command() {
            @Override
            public void execute() {
                dropdownEnabled = true;

            }
        });
    }

    @Override
    public String getDisplayPattern() {
        // Every "a" in the short time pattern is replaced with the locale's first am/pm marker, so
        // a pattern such as "h:mm a" is displayed as "h:mm AM" when that marker is AM.
        final String amMarker = LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().ampms()[0];
        return FORMATTER.getPattern().replaceAll("a", amMarker);
    }

    /**
     * Read and reset by showDropdownIfFocusAfterReeval and written by restoreFocus; true means the
     * next handled focus opens the popup.
     */
    private boolean shouldShowDropdownOnFocusAfterReeval = true;

    protected class TimeFocusHandler implements HasRestorableFocus {

        /**
         * Handles focus data for the box alone; getFocusData adds whether the popup was showing.
         */
        private final HasRestorableFocus fieldsFocusHandlers = new InputFieldFocusHandler(box);

        @Override
        public FocusData getFocusData() {
            return new FieldAndPopupFocusData(isDropdownShowing(), fieldsFocusHandlers.getFocusData());
        }

        @Override
        public boolean restoreFocus(FocusData focusData, boolean doubleFocus) {
            // The cast is unchecked, so the data must come from this class's getFocusData. The box
            // is shown first so it can take focus, and the popup flag is set before focusing so
            // the resulting focus event reopens the popup only if it was open when saved.
            final FieldAndPopupFocusData fd = (FieldAndPopupFocusData) focusData;
            showTextBox(true, false);
            shouldShowDropdownOnFocusAfterReeval = fd.isShowPopup();
            fieldsFocusHandlers.restoreFocus(fd.getFieldFocusData(), doubleFocus);
            return true;
        }

        @Override
        public List<Element> getElements() {
            // Only the box is reported as focusable; the placeholder and the popup are not.
            final List<Element> l = Lists.newArrayList();
            l.add(box.getElement());
            return l;
        }
    }

    @Override
    public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
        focusService.add(new TimeFocusHandler());
    }

/**
 * Converts between {@link Time},
 * {@link InputValue} and {@link String}.
 */
    private interface Converter {
        String toText(Time time);
        String toText(InputValue<Time> value);

        Time toTime(String text);
        Time toTime(InputValue<Time> value);

        InputValue<Time> toValue(String text);
        InputValue<Time> toValue(Time time);
    }

    private Time timeWithoutSeconds(Time time) {
      return (time.getSeconds() != 0) ? time : new Time(time.getHours(), time.getMinutes(), 0);
    }

    private class ConverterImpl implements Converter {

        @Override
        public String toText(Time time) {
          // Null becomes an empty string; otherwise the time is formatted in DateTimeConverter's
          // GMT zone, so HALF_HOURS[0], the epoch, prints as midnight.
          return (null == time) ? "" : FORMATTER.format(timeWithoutSeconds(time), DateTimeConverter.GMT_TIME_ZONE);
        }

        @Override
        public String toText(InputValue<Time> value) {
            // A value holding unparseable text gives that text back, so the user's input is kept;
            // otherwise its time, or nothing for null, is formatted.
            if (null != value && value.isTextUnparseable()) {
                return value.getUnparseableText();
            }
            return toText(toTime(value));
        }

        @Override
        public Time toTime(String text) {
            return tryParseTime(text);
        }

        @Override
        public Time toTime(InputValue<Time> value) {
            return null == value ? null : value.getValue();
        }

        @Override
        public InputValue<Time> toValue(Time time) {
            // A null time stays null rather than becoming an empty value, which is what lets
            // getValue report an empty box as null.
            return null == time ? null : new ImmutableInputValue<Time>(time);
        }

        @Override
        public InputValue<Time> toValue(String text) {
            // Whitespace-only text gives null. Unparseable text does not throw but becomes a value
            // with no time that keeps the original text, which the isTextUnparseable checks
            // elsewhere rely on.
            try {
                return toValue(toTime(text));
            } catch (IllegalArgumentException e) {
                return new ImmutableInputValue<Time>(null, true, text);
            }
        }

    }

    @SuppressWarnings("unchecked")
    private void setTextBox(String text) {
        box.setText(text);
    }

// Every input value generated by this widget is guaranteed to have the type required
// for this type.
    @SuppressWarnings("unchecked")
    private InputValue<T> cast(InputValue<Time> inputValue) {
        return (InputValue<T>) inputValue;
    }

  public void setBlurStyleName(String blurClass) {
    // The class is added to both the box and the popup, because a PopupPanel is attached outside
    // this widget's element.
    box.addStyleName(blurClass);
    popup.addStyleName(blurClass);
  }

  /**
   * UiBinder interface for this widget's template; the static binder is created from it with
   * GWT.create.
   */
  interface Binder extends UiBinder<Widget, TimeInput> {
    }
}
