/*
 * Wraps a date input widget in a field layout that adds a label, instructions, validation and a
 * read-only text view of the same value. The constructor places a DateInput built from the given
 * ValueTypeInfo into the layout. setValue then pushes each new value to that input and rewrites
 * the read-only text from it, showing raw text, the unparseable text the user typed, or a date
 * formatted in GMT. Focus, key-down and blur handlers and the display pattern come from the input,
 * while help tooltips and edit-style secondary actions go to the layout.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.gwt.ui.aui.components.fieldlayout.FocusableReadOnlyEditValidatingFieldLayoutComponent;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.torneno.uidesigner.conf.type.ValueTypeInfo;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.DateTimeFormat;

import java.sql.Date;

@SuppressWarnings("unchecked")
@SailSelectionCompatible
public class DateField<T> extends FocusableReadOnlyEditValidatingFieldLayoutComponent<InputValue<T>, DateInput<T>>
        implements DateFieldArchetype<T> {

    /**
     * Built once when the class loads and shared by every instance; it is the pattern applied to
     * Date values in the read-only view.
     */
    private static final DateTimeFormat DATE_FORMAT = DateTimeConverter.getDateDisplayFormat();

    /**
     * setReadOnlyValue switches on this to decide whether the wrapped value may be a raw String as
     * well as a Date.
     */
    private ValueTypeInfo typeInfo;

    private static enum SecondaryActionStyle {
        EDIT
    };

    /**
     * Create a date field
     *
     * @param typeInfo controls what is provided to the model. It can be the user-entered value itself or the
     *            "at midnight" in UTC date
     * @param labelPosition position of the field label
     * @param isInGrid indicates whether rendered within a grid
     */
    public DateField(ValueTypeInfo typeInfo, FieldLayout.ClientLabelPosition labelPosition, boolean isInGrid) {
        super(labelPosition, isInGrid);
        this.typeInfo = typeInfo;
        // The input receives the same typeInfo that setReadOnlyValue switches on.
        DateInput<T> dateInput = new DateInput<T>(typeInfo);
        fieldLayout.setWidget(dateInput);
        // Inside a grid the input also gets the grid variant of the editable-input style.
        if (isInGrid) {
            dateInput.addStyleName(SailResources.SAIL_USER_CSS.textArea().editableInputInGrid());
        }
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

    @Override
    public void setAlign(ClientAlign align) {
        doSetAlign(align);
    }

    /**
     * Keeps the read-only text in step with the value: a null InputValue, or one wrapping null in
     * the raw-or-typed case, shows as an empty string.
     */
    private void setReadOnlyValue(InputValue<T> value) {
        if (value == null) {
            setReadOnlyText("");
        } else {
            switch (typeInfo) {
                // Here the wrapped value is either text, shown unchanged, or a Date, which is
                // formatted; any other type is rejected with IllegalArgumentException.
                case RAW_OR_TYPED:
                    Object inside = value.getValue();
                    if (inside == null) {
                        setReadOnlyText("");
                    } else if (inside instanceof String) {
                        setReadOnlyRawValue((String) inside);
                    } else if (inside instanceof Date) {
                        setReadOnlyDateValue((Date) inside);
                    } else {
                        throw new IllegalArgumentException("Expected only null, String, Date but got "
                                + value.getClass()
                                + "="
                                + value);
                    }
                    break;
                // The value is treated as holding a Date, so this unchecked cast relies on the
                // caller supplying date values.
                case TYPED:
                    setReadOnlyDateValue((InputValue<Date>) value);
                    break;
                // A ValueTypeInfo constant not handled above fails with an Error rather than
                // leaving the read-only text stale.
                default:
                    throw new Error("Unknown value type info=" + typeInfo + " for value " + value);
            }
        }
    }

    private void setReadOnlyRawValue(String value) {
        setReadOnlyText(value);
    }

    /**
     * When the user's text could not be parsed, that text is shown exactly as typed rather than a
     * blank or an earlier date.
     */
    private void setReadOnlyDateValue(InputValue<Date> value) {
        if (!value.isTextUnparseable()) {
            setReadOnlyDateValue(value.getValue());
        } else {
            setReadOnlyText(value.getUnparseableText());
        }
    }

    /**
     * Formats in GMT rather than the browser's zone, so a date held as midnight UTC keeps its
     * calendar day instead of showing the previous day in a zone behind UTC.
     */
    private void setReadOnlyDateValue(Date date) {
        setReadOnlyText(DateTimeConverter.formatDate(date, DATE_FORMAT, DateTimeConverter.GMT_TIME_ZONE));
    }

    @Override
    public void setValue(InputValue<T> newValue, boolean fireEvents) {
        input().setValue(newValue, fireEvents);
        setReadOnlyValue(newValue);
    }

    @Override
    public String getDisplayPattern() {
        return input().getDisplayPattern();
    }

    public ValueTypeInfo valueTypeInfo() {
        return this.typeInfo;
    }

    /**
     * Only styles that CommonSecondaryActionUtils treats as edit actions are accepted, matching
     * what both addSecondaryAction overloads install.
     */
    @Override
    public boolean isValidSecondaryActionStyle(String styleName) {
        return CommonSecondaryActionUtils.isEditAction(styleName);
    }

    @Override
    public void addSecondaryAction(Component action, String styleName) {
        addSecondaryAction(action, styleName, null);
    }

    @Override
    public void addSecondaryAction(Component action, String styleName, String tooltip) {
        CommonSecondaryActionUtils.addEditAction(getFieldLayout(), action, styleName, tooltip);
    }

    @Override
    public void clearSecondaryActions() {
        getFieldLayout().clearSecondaryActions();
    }

    @Override
    public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
        return input().addKeyDownHandler(handler);
    }

    @Override
    public HandlerRegistration addBlurHandler(BlurHandler handler) {
        return input().addBlurHandler(handler);
    }

    public void removeHelpTooltip() {
        getFieldLayout().removeHelpTooltip();
    }

    @Override
    public void setHelpTooltip(String tooltip) {
        getFieldLayout().setHelpTooltip(tooltip);
    }

}
