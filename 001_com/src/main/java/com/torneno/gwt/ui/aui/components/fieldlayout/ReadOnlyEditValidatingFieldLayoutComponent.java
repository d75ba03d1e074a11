/*
 * Wraps an edit-mode input and a read-only field layout in one ReadOnlyEditFieldLayoutPanel, which
 * becomes this composite's widget. That panel receives the label, instructions, validation
 * styling, read-only state, required flag and read-only text or HTML. Value, enabled state, focus
 * registration and alignment go to the input instead. The input is read back from the edit field
 * layout on every call rather than kept in a field. Subclasses supply the read-only layout's type,
 * label position, instructions position and CSS styles. Value change listeners attach to this
 * component, and the input's own changes are forwarded to them once the first listener registers.
 */
package com.torneno.gwt.ui.aui.components.fieldlayout;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.framework.HasValidationStyle;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.talsatra.gwt.components.ui.readonly.ReadOnlyEditFieldLayoutPanel;
import com.torneno.gwt.ui.aui.ResourcingValueChangeHandler;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

/**
 * Defines components that can be displayed in field layouts
 * and be switched between "read only" and "edit" modes.
 *
 * @param <V> the value type
 * @param <I> the type of the input widget
 */
public abstract class ReadOnlyEditValidatingFieldLayoutComponent<V, I extends HasEnabled & HasValue<V> & IsFocusable & IsWidget> extends
        ValidatingFieldLayoutComponentImpl<V> implements
        HasEnabled,
        HasReadOnly,
        HasRequired,
        HasSafeHtml,
        HasValue<V>,
        IsFocusable {

    /**
     * The read only field layout.
     */
    protected final FieldLayout readOnly;
    /**
     * Set on the first addValueChangeHandler call, so the input gets a single forwarding handler
     * however many listeners register.
     */
    private boolean valueChangeHandlerInitialized;

    protected ReadOnlyEditValidatingFieldLayoutComponent(final FieldLayout.ClientLabelPosition labelPosition, final boolean isInGrid) {
        // Inside a grid, both layouts use GRID_CELL and the given labelPosition is ignored; the
        // superclass builds the edit fieldLayout from this position.
        super(isInGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : labelPosition);
        readOnly = readOnlyFieldLayout(isInGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : labelPosition);
        // The panel needs both layouts, so it is built only after readOnly exists; it becomes the
        // composite widget that readOnlyOrEdit() later casts back.
        initWidget(createReadOnlyOrEdit(isInGrid));
        // Read-only content can be selected, while the edit layout is made unselectable.
        readOnly.setSelectable(true);
        fieldLayout.setSelectable(false);
    }

    @Override
    protected final HasLabelAndInstructions labelAndInstructions() {
        // Label and instructions go to the panel rather than to the superclass default, which is
        // the edit fieldLayout alone.
        return readOnlyOrEdit();
    }

    @Override
    protected final HasValidationStyle validationMessages() {
        // Validation styling is routed to the same panel rather than to the edit fieldLayout.
        return readOnlyOrEdit();
    }

    /**
     * Creates the read-only field layout shown when the component is read-only.
     *
     * @param labelPosition the label position of the component
     */
    private FieldLayout readOnlyFieldLayout(final FieldLayout.ClientLabelPosition labelPosition) {
        return new FieldLayout(readOnlyType(), readOnlyLabelPosition(labelPosition), readOnlyInstructionsPosition());
    }

    protected abstract FieldLayout.Type readOnlyType();

    protected abstract FieldLayout.ClientLabelPosition readOnlyLabelPosition(FieldLayout.ClientLabelPosition labelPosition);

    protected abstract FieldLayout.InstructionsPosition readOnlyInstructionsPosition();

    private ReadOnlyEditFieldLayoutPanel createReadOnlyOrEdit(final boolean isInGrid) {
        // The subclass picks its styles from isInGrid, the same flag that forced GRID_CELL
        // positions in the constructor.
        return new ReadOnlyEditFieldLayoutPanel(fieldLayout, readOnly, readOnlyElementStyles(isInGrid));
    }

    protected abstract String[] readOnlyElementStyles(final boolean isInGrid);

    @Override
    public final void setWidget(final Widget widget) {
        readOnlyOrEdit().setWidget(widget);
    }

    @Override
    public void setReadOnly(final boolean isReadOnly) {
        readOnlyOrEdit().setReadOnly(isReadOnly);
    }

    @Override
    public final boolean isReadOnly() {
        return readOnlyOrEdit().isReadOnly();
    }

    @Override
    public final void setRequired(final boolean required) {
        readOnlyOrEdit().setRequired(required);
    }

    @Override
    public final V getValue() {
        return input().getValue();
    }

    @Override
    public final void setValue(final V value) {
        // Passes false as the fire-events flag, so this overload requests no ValueChangeEvent.
        setValue(value, false);
    }

    @Override
    public final HandlerRegistration addValueChangeHandler(final ValueChangeHandler<V> handler) {
        // The input's value changes are forwarded to this component only once, on the first registration.
        if (!valueChangeHandlerInitialized) {
            valueChangeHandlerInitialized = true;
            final HasValue<V> input = input();
            input.addValueChangeHandler(new ResourcingValueChangeHandler<>(input, this, false));
        }

        // Listeners are kept in this component's own handler list; the input reaches them only
        // through the forwarding handler added above.
        return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    public final boolean isEnabled() {
        return input().isEnabled();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        input().setEnabled(enabled);
        // The hook runs after the input is updated, so overrides see the new state; the default
        // implementation does nothing.
        onSetEnabled(enabled);
    }

    protected void onSetEnabled(final boolean enabled) {
    }

    @Override
    public final void registerFocusableElements(final ComponentFocusRegistrationService focusService) {
        input().registerFocusableElements(focusService);
    }

    /**
     * @return the current edit mode input.
     */
    protected final I input() {
        // Unchecked cast of whatever widget the edit field layout currently holds, so a widget of
        // the wrong type fails only when it is used.
        return (I) fieldLayout.getWidget();
    }

    protected final void doSetAlign(final ClientAlign alignment) {
        final I input = input();
        // Checked before anything changes, so an unsupported input leaves both the input and the
        // read-only alignment untouched.
        if (!(input instanceof HasClientAlign)) {
            throw new UnsupportedOperationException("The input does not implement HasClientAlign =" + input.getClass().getName() + "=" + input);
        }
        final HasClientAlign has = (HasClientAlign) input;
        has.setAlign(alignment);
        // The same alignment is mirrored onto the read-only layout so both modes align alike.
        readOnly.setReadOnlyTextAlign(alignment);
    }

    protected final void setReadOnlyText(final String text) {
        readOnlyOrEdit().setReadOnlyText(text);
    }

    @Override
    public void setHTML(final SafeHtml html) {
        // Only the read-only view receives the HTML, as the string from asString(); a null html
        // throws NullPointerException here.
        setReadOnlyHtml(html.asString());
    }

    protected final void setReadOnlyHtml(final String html) {
        readOnlyOrEdit().setReadOnlyHtml(html);
    }

    /**
     * @return the read only or edit mode field layout panel.
     */
    protected final ReadOnlyEditFieldLayoutPanel readOnlyOrEdit() {
        return (ReadOnlyEditFieldLayoutPanel) getWidget();
    }

    @VisibleForTesting
    @Override
    public FieldLayout getFieldLayout() {
        // Asks the panel for its field layout instead of returning the inherited fieldLayout
        // field.
        return readOnlyOrEdit().fieldLayout();
    }
}
