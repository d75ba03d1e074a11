/*
 * Wraps a TimeInput inside a field layout and keeps a read-only text rendering in step with
 * whatever value is set. setValue first forwards the value to the input, then rebuilds the
 * read-only text: null gives an empty string, unparseable input shows its raw text, a
 * java.sql.Time is formatted with the shared display format in GMT, and any other value is taken
 * as a String. The layout hooks pick SIMPLE while editable and BASE while read-only, with
 * instructions at the bottom in both modes and the same label position.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.gwt.ui.aui.components.fieldlayout.FocusableReadOnlyEditValidatingFieldLayoutComponent;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.gwt.i18n.client.DateTimeFormat;

import java.sql.Time;

/**
 * Renders a time of day input field, with a read-only text form.
 */
@SailSelectionCompatible
public class TimeField<T> extends FocusableReadOnlyEditValidatingFieldLayoutComponent<InputValue<T>, TimeInput<T>> implements TimeFieldArchetype<T> {
    /**
     * Created once and shared by every instance; it is used only when a Time value needs
     * formatting for the read-only text.
     */
    private static final DateTimeFormat TIME_FORMAT = DateTimeConverter.getTimeDisplayFormat();

    /**
     * timeType is handed straight to the TimeInput, which is installed as the layout's widget.
     */
    public TimeField(FieldLayout.ClientLabelPosition labelPosition, ValueTypeInfo timeType) {
        super(labelPosition, false);

        fieldLayout.setWidget(new TimeInput<T>(timeType));
    }

    @Override
    protected FieldLayout.Type type() {
        return FieldLayout.Type.SIMPLE;
    }

    @Override
    protected FieldLayout.InstructionsPosition instructionsPosition() {
        return FieldLayout.InstructionsPosition.BOTTOM;
    }

    @Override
    protected FieldLayout.Type readOnlyType() {
        return FieldLayout.Type.BASE;
    }

    @Override
    protected FieldLayout.ClientLabelPosition readOnlyLabelPosition(FieldLayout.ClientLabelPosition labelPosition) {
        // Read-only mode reuses the editable label position unchanged.
        return labelPosition;
    }

    @Override
    protected FieldLayout.InstructionsPosition readOnlyInstructionsPosition() {
        return FieldLayout.InstructionsPosition.BOTTOM;
    }

    @Override
    protected String[] readOnlyElementStyles(boolean inGrid) {
        return readOnlyParagraphStyleAndAuiFieldReadOnly();
    }

    private void setReadOnlyValue(InputValue<T> value) {
        // The empty default covers a null value, so setting null clears the read-only text instead
        // of leaving the previous value on show.
        String readOnlyText = "";
        if (value != null) {
            // Text that could not be parsed is shown as entered rather than formatted, since there
            // is no parsed value to format.
            if (!value.isTextUnparseable()) {
                readOnlyText = prepareReadOnlyText(value);
            } else {
                readOnlyText = value.getUnparseableText();
            }
        }
        setReadOnlyText(readOnlyText);
    }

    private String prepareReadOnlyText(InputValue<T> inputValue) {
        Object value = inputValue.getValue();
        // Anything that is not a Time is expected to already be a String; a null value fails the
        // instanceof test and casts to null.
        return value instanceof Time ? prepareReadOnlyText((Time) value) : (String) value;
    }

    private String prepareReadOnlyText(Time time) {
        // Passing the GMT zone fixes which zone the time is rendered in rather than leaving it to
        // the client's own zone.
        return DateTimeConverter.formatTime(time, TIME_FORMAT, DateTimeConverter.GMT_TIME_ZONE);
    }

    @Override
    public void setValue(InputValue<T> value, boolean fireEvents) {
        // The input is updated first and fireEvents applies only to it; the read-only text is then
        // refreshed so both modes show the same value.
        input().setValue(value, fireEvents);
        setReadOnlyValue(value);
    }

    @Override
    public String getDisplayPattern() {
        return input().getDisplayPattern();
    }

    /**
     * Not part of the archetype contract, so callers need the concrete TimeField type to remove
     * the tooltip.
     */
    public void removeHelpTooltip() {
        getFieldLayout().removeHelpTooltip();
    }

    @Override
    public void setHelpTooltip(String text) {
        getFieldLayout().setHelpTooltip(text);
    }
}
