/*
 * Shows one query rule condition as a line of text, or a placeholder while the condition has no
 * value yet. setValue rebuilds the labels from the FilterParameter: a dotted path of parent
 * fields, the field name, the operator symbol and the value. The delete button fires a
 * DeleteFilterParameterEvent to handlers added with addDeleteHandler. setReadOnly unregisters and
 * re-registers that click handler, so a read-only condition fires no delete events. Value changes
 * raise a ValueChangeEvent only when asked to and only when the value differs.
 */
package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.adapters.HasVisibilityAdapter;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.components.EditableParameter;
import com.torneno.gwt.ui.components.ErrorIconValidatableComposite;
import com.torneno.gwt.ui.components.InputParameter;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Displays a query rule filter
 */
public class FilterParameterDecorator extends ErrorIconValidatableComposite<FilterParameter>
        implements EditableParameter.Decorator<FilterParameter>,
        HasValue<FilterParameter>, Validatable<FilterParameter> {

    interface Binder extends UiBinder<FlowPanel, FilterParameterDecorator> {
    }

    private static final Binder uiBinder = GWT.create(Binder.class);
    /**
     * Tooltip texts for editing and deleting the condition.
     */
    final QueryRuleMainViewImplText textBundle = GWT.create(QueryRuleMainViewImplText.class);

    @UiField InputParameter panel;

    /**
     * Shown instead of the condition labels while the condition's value is blank.
     */
    @UiField InlineLabel newPlaceholder;
    @UiField InlineLabel fieldPrefix;
    @UiField InlineLabel field;
    @UiField InlineLabel operator;
    @UiField InlineLabel value;
    @UiField Label andLabel;

    private FilterParameter filter;

    private boolean readOnly;
    /**
     * Registration of the delete click handler; null while read-only, which setReadOnly checks to
     * avoid registering twice.
     */
    private HandlerRegistration deleteHandler;


    public FilterParameterDecorator() {
        initWidget(uiBinder.createAndBindUi(this));
        // The AND label starts hidden, and its click handler stops propagation so clicking it does
        // not bubble to enclosing widgets.
        andLabel.setVisible(false);
        panel.setTitle(textBundle.clickToEditCondition());
        panel.getDelete().setTitle(textBundle.clickToDeleteCondition());
        registerDeleteHandler();
        andLabel.addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                event.stopPropagation();
            }
        });
    }

    private void registerDeleteHandler() {
        deleteHandler = panel.getDelete().addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                fireEvent(new DeleteFilterParameterEvent());
            }
        });
    }

    @Override
    public Widget asWidget() {
        return this;
    }

    @Override
    public void setValue(FilterParameter value) {
        setValue(value, false);
    }

    @Override
    public FilterParameter getValue() {
        return filter;
    }

    @Override
    public void setValue(FilterParameter filter, boolean fireEvents) {
        FilterParameter oldValue = this.filter;
        this.filter = filter;
        // The field labels are cleared first, so a blank value leaves no stale field text.
        // Operator and value keep their old text but are hidden by showNewPlaceHolder.
        fieldPrefix.setText("");
        field.setText("");
        // Everything below runs only for a non-blank value; a blank value just shows the
        // placeholder.
        if (!StringUtils.isBlank(filter.getValue())) {
        StringBuilder builder = new StringBuilder(50);
        if (filter.getField() != null) {
            List<DataTypeField> typeChain = filter.getField().getDataTypeChain();
            if (typeChain != null && typeChain.size() > 1) {
                // Builds the prefix from the type chain, walking from the last entry down to index
                // 1. Index 0 is left out, and a chain of one entry gives no prefix. For a chain
                // [a, b, c] the loop appends c, then a dot, then b, giving "c.b".
                for (int i = typeChain.size() - 1; i > 0; i--) {
                    if (i < typeChain.size() - 1) {
                        builder.append(".");
                    }
                    builder.append(typeChain.get(i).getName());
                }
            }

            String fieldText = "";
            // A non-empty prefix needs a dot before the field name, so the two labels read "c.b"
            // and ".name" side by side.
            if (builder.length() > 0) {
                fieldText = ".";
            }
            field.setText(fieldText + filter.getField().getName());
        }

        fieldPrefix.setText(StringUtils.trimToEmpty(builder.toString()));
        // A null operator shows as empty text.
        operator.setText(filter.getOperator() != null ? filter.getOperator().getSymbol() : "");
        value.setText(filter.getValue());
        }
        showNewPlaceHolder(StringUtils.isBlank(filter.getValue()));

        if (fireEvents) {
            // Compares the previous and the new parameter; fireIfNotEqual fires nothing when they
            // are equal.
            ValueChangeEvent.fireIfNotEqual(this, oldValue, this.filter);
        }
    }

    /**
     * Wraps the placeholder label so callers can toggle it through HasVisibility.
     */
    protected HasVisibility getNewPlaceHolder() {
        return new HasVisibilityAdapter(newPlaceholder);
    }

    /**
     * The placeholder and the condition labels are never shown together: one side is visible and
     * the other hidden.
     */
    private void showNewPlaceHolder(boolean show) {
        newPlaceholder.setVisible(show);
        fieldPrefix.setVisible(!show);
        field.setVisible(!show);
        operator.setVisible(!show);
        value.setVisible(!show);
    }


    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<FilterParameter> handler) {
        return addHandler(handler, ValueChangeEvent.getType());
    }

    public static class DeleteFilterParameterEvent extends GwtEvent<DeleteFilterParameterEventHandler> {
        /**
         * Created on the first call to getType, which addDeleteHandler makes; getAssociatedType
         * returns this field as it stands.
         */
        public static GwtEvent.Type<DeleteFilterParameterEventHandler> TYPE;

        @Override
        public final GwtEvent.Type<DeleteFilterParameterEventHandler> getAssociatedType() {
            return TYPE;
        }

        public static GwtEvent.Type<DeleteFilterParameterEventHandler> getType() {
            return (TYPE != null) ? TYPE : (TYPE = new GwtEvent.Type<DeleteFilterParameterEventHandler>());
        }

        @Override
        protected void dispatch(DeleteFilterParameterEventHandler handler) {
            handler.onDelete(this);
        }
    }

    public interface DeleteFilterParameterEventHandler extends EventHandler {
        void onDelete(DeleteFilterParameterEvent event);
    }

    public HandlerRegistration addDeleteHandler(DeleteFilterParameterEventHandler handler) {
        return addHandler(handler, DeleteFilterParameterEvent.getType());
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        // Removing the handler while read-only and restoring it when editable keeps at most one
        // delete registration, and the null checks prevent a double registration.
        if (readOnly && deleteHandler != null) {
            deleteHandler.removeHandler();
            deleteHandler = null;
        } else if (!readOnly && deleteHandler == null) {
            registerDeleteHandler();
        }
        panel.setReadOnly(readOnly);
    }
}
