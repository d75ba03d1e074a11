package com.torneno.gwt.ui.aui.components.fieldlayout;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasValidationStyle;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.talsatra.gwt.styles.Resources;
import com.torneno.gwt.ui.aui.components.BaseValidatableComposite;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Base class for all components that can be displayed in a field layout hierarchy
 *
 * @param <V> the type of the component
 */
public abstract class ValidatingFieldLayoutComponentImpl<V> extends BaseValidatableComposite<V> implements ValidatingFieldLayoutComponent<V>, IsValidatableChild {
    /**
     * Style accessors reach static resources, so they work before any instance exists and can be
     * used to build constructor arguments.
     */
    private static TextInputStyle loadTextInputStyle() {
        return SailResources.SAIL_USER_CSS.textArea();
    }
    protected static String[] readOnlyParagraphStyles() {
        return new String[] { readOnlyParagraphStyle()};
    }
    /**
     * @return the paragraph's Read Only CSS selector.
     */
    protected static String readOnlyParagraphStyle() {
        final Resources resources = GWT.create(Resources.class);
        return resources.form().readOnlyParagraph();
    }
    /**
     * @return the paragraph's Read Only CSS selector for when it is inside a grid.
     */
    protected static String readOnlyFieldInGridStyle() {
        return SailResources.SAIL_USER_CSS.textArea().readOnlyFieldInGrid();
    }

    /**
     * The array order is the order the styles are handed to the read-only panel; the grid variant
     * adds the in-grid style third.
     */
    protected static String[] readOnlyParagraphStyleAndAuiFieldReadOnly() {
        return new String[] { readOnlyParagraphStyle(), "aui-Field-readonly", loadTextInputStyle().formReadonly()};
    }
    protected static String[] readOnlyParagraphStyleAndAuiFieldReadOnlyInGrid() {
        return new String[] { readOnlyParagraphStyle(), "aui-Field-readonly", readOnlyFieldInGridStyle(), loadTextInputStyle().formReadonly()};
    }
    // The FieldLayout that contains the component.
    @UiField(provided = true)
    public final FieldLayout fieldLayout;
    private ParentValidationListener validationListener;

    /**
     * Constructor.
     *
     * @param labelPosition the field layout label position.
     */
    protected ValidatingFieldLayoutComponentImpl(final FieldLayout.ClientLabelPosition labelPosition) {
        // The layout is built during super construction, so type() and instructionsPosition() run
        // before subclass fields are set.
        fieldLayout = fieldLayout(labelPosition);
    }

    /**
     * Creates the field layout.
     *
     * @param labelPosition the {@link FieldLayout.ClientLabelPosition}
     * @return the field layout
     */
    protected final FieldLayout fieldLayout(final FieldLayout.ClientLabelPosition labelPosition) {
        return new FieldLayout(type(), labelPosition, instructionsPosition());
    }

    protected abstract FieldLayout.Type type();

    protected abstract FieldLayout.InstructionsPosition instructionsPosition();

    @Override
    public final void setLabel(final String label) {
        labelAndInstructions().setLabel(label);
    }

    @Override
    public final void setLabelPosition(final FieldLayout.ClientLabelPosition position) {
        labelAndInstructions().setLabelPosition(position);
    }

    @Override
    public final void setInstructions(final String instructions) {
        labelAndInstructions().setInstructions(instructions);
    }

    /**
     * @return the widget for setting labels and instructions, typically the field layout itself
     * but could be overridden if required.
     */
    protected HasLabelAndInstructions labelAndInstructions() {
        return fieldLayout;
    }

    @Override
    protected final void clearValidationMessage() {
        validationMessages().clearValidationStyle();
    }

    @Override
    protected final void displayValidationMessage(final List<GwtValidationMessage> messages) {
        validationMessages().setValidationStyle(messages);
    }

    /**
     * @return the widget for setting validation style, typically the field layout
     * but could be overridden if required.
     */
    protected HasValidationStyle validationMessages() {
        return fieldLayout;
    }

    @VisibleForTesting
    public FieldLayout getFieldLayout() {
        return fieldLayout;
    }

    public abstract void setWidget(Widget widget);

    /**
     * The listener is replaced on each call, so only the last one registered is kept.
     */
    @Override
    public void setParentCellListener(final ParentValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    @Override
    public final ParentValidationListener getParentValidationListener() {
        return validationListener;
    }
}
