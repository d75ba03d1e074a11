/*
 * Read-only-capable field around a DateTimeInput that edits a date-time value in a given time
 * zone. The constructor builds the input from that zone and the ValueTypeInfo and keeps the zone
 * for display. setValue passes each value to the input and then rebuilds the read-only text from
 * it. Pattern getters and key-down and blur handlers are forwarded to the input through a cast,
 * while help tooltips and edit-style secondary actions go to the layout.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.gwt.ui.aui.components.fieldlayout.ReadOnlyEditValidatingFieldLayoutComponent;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.shared.TimeZone;

import java.sql.Timestamp;

@SuppressWarnings("unchecked")
@SailSelectionCompatible(readOnly = true)
public class DateTimeField<T>
        extends ReadOnlyEditValidatingFieldLayoutComponent<DateTimeInputArchetype.DateTimeInputValue<T>, DateTimeInput<T>>
        implements DateTimeFieldArchetype<T> {

    /**
     * Built once when the class loads and shared by all instances for read-only formatting.
     */
    private static final DateTimeFormat DATE_TIME_FORMAT = DateTimeConverter.getDateTimeDisplayFormat();

    /**
     * The same zone given to the input; the read-only view formats timestamps in it, so both views
     * show the same wall-clock time.
     */
    private final TimeZone tz;

    public DateTimeField(
            final FieldLayout.ClientLabelPosition labelPosition,
            final TimeZone timeZone,
            final ValueTypeInfo type,
            final boolean inGrid) {
        super(labelPosition, inGrid);
        getFieldLayout().setWidget(new DateTimeInput<T>(timeZone, type));
        this.tz = timeZone;
    }

    @Override
    protected FieldLayout.Type type() {
        return FieldLayout.Type.BASE;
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
        return labelPosition;
    }

    @Override
    protected FieldLayout.InstructionsPosition readOnlyInstructionsPosition() {
        return FieldLayout.InstructionsPosition.BOTTOM;
    }

    @Override
    protected String[] readOnlyElementStyles(boolean inGrid) {
        if (inGrid) {
            return readOnlyParagraphStyleAndAuiFieldReadOnlyInGrid();
        } else {
            return readOnlyParagraphStyleAndAuiFieldReadOnly();
        }
    }

    private void setReadOnlyValue(DateTimeInputArchetype.DateTimeInputValue<T> value) {
        // Starts empty so that a null value clears the read-only text.
        String text = "";
        if (value != null) {
            // Text that did not parse, or a value reported as incomplete, is shown as the user's
            // own text instead of a formatted timestamp.
            if (value.isTextUnparseable() || value.isValueIncomplete()) {
                text = value.getUnparseableText();
            } else {
                text = null;
                // A complete Timestamp is formatted with the shared date-time pattern in the
                // field's zone; a String value is shown as it stands.
                if (value.getValue() instanceof Timestamp) {
                    text = DateTimeConverter.formatDateTime((Timestamp)value.getValue(), DATE_TIME_FORMAT, tz);
                } else if (value.getValue() instanceof String) {
                    text = (String)value.getValue();
                }
            }
        }
        setReadOnlyText(text);
    }

    @Override
    public void setValue(DateTimeInputArchetype.DateTimeInputValue<T> newValue, boolean fireEvents) {
        ((DateTimeInput<T>) input()).setValue(newValue, fireEvents);
        setReadOnlyValue(newValue);
    }

    @Override
    public String getTimeDisplayPattern() {
        return ((DateTimeInput<T>) input()).getTimeDisplayPattern();
    }

    @Override
    public String getDateDisplayPattern() {
        return ((DateTimeInput<T>) input()).getDateDisplayPattern();
    }

    /**
     * Only styles recognised as edit actions are valid, matching what addSecondaryAction installs.
     */
    @Override
    public boolean isValidSecondaryActionStyle(String styleName) {
        return CommonSecondaryActionUtils.isEditAction(styleName);
    }

    @Override
    public void addSecondaryAction(Component action, String styleName) {
        this.addSecondaryAction(action, styleName, null);
    }

    @Override
    public void addSecondaryAction(Component action, String styleName, String tooltip) {
        CommonSecondaryActionUtils.addEditAction(getFieldLayout(), action, styleName, tooltip);
    }

    @Override
    public HandlerRegistration addBlurHandler(BlurHandler handler) {
        return ((DateTimeInput<T>) input()).addBlurHandler(handler);
    }

    @Override
    public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
        return ((DateTimeInput<T>) input()).addKeyDownHandler(handler);
    }

    @Override
    public void clearSecondaryActions() {
        getFieldLayout().clearSecondaryActions();
    }

    public void removeHelpTooltip() {
        getFieldLayout().removeHelpTooltip();
    }

    @Override
    public void setHelpTooltip(String tooltip) {
        getFieldLayout().setHelpTooltip(tooltip);

    }
}
