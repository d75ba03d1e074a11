/*
 * Puts a FormFileUpload inside a validating field layout so that it gets a label, instructions, a
 * required flag and a help tooltip. The constructor installs the uploader as the layout's widget,
 * and every upload call reaches it through uploader(), which casts that widget back. Each
 * add*Handler method first attaches, once per event kind, a Resourcing bridge handler to the
 * uploader that is given both the uploader and this field. It then registers the caller's handler
 * on this field itself, so callers listen on the field, not the uploader.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.AsyncValueChangeFailedHandler;
import com.torneno.gwt.ui.aui.AsyncValueChangeStartedHandler;
import com.torneno.gwt.ui.aui.ResourcingAsyncValueChangeFailedHandler;
import com.torneno.gwt.ui.aui.ResourcingAsyncValueChangeStartedHandler;
import com.torneno.gwt.ui.aui.ResourcingValueChangeHandler;
import com.torneno.gwt.ui.aui.ValueChangeFailedEvent;
import com.torneno.gwt.ui.aui.ValueChangeStartedEvent;
import com.torneno.gwt.ui.aui.components.fieldlayout.ValidatingFieldLayoutComponentImpl;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Widget;

/**
 * An AUI file upload component
 */
@SailSelectionCompatible(
    testExpression = "a!fileUploadField(" +
        "  label: \"Label\"," +
        "  labelPosition: \"ABOVE\"," +
        "  saveInto: {}," +
        "  validations: {}" +
        ")")
public class FileUploadField<T extends FileUploadArchetype.UploadFile> extends ValidatingFieldLayoutComponentImpl<T> implements FileUploadFieldArchetype<T> {

    /**
     * Each flag records whether the matching bridge is attached to the uploader; the flags are
     * never reset, so a bridge is attached at most once and stays after callers remove their own
     * registrations.
     */
    private boolean uploaderHasValueChangeHandler = false;
    private boolean uploaderHasAsyncValueChangeStartedHandler = false;
    private boolean uploaderHasAsyncValueChangeFailedHandler = false;

    public FileUploadField(FieldLayout.ClientLabelPosition labelPosition, boolean inGrid) {
        // In a grid, the labelPosition argument is ignored and GRID_CELL is used; the same inGrid
        // flag is also passed to the uploader.
        super(inGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : labelPosition);
        initWidget(fieldLayout);
        // uploader() depends on this being the layout's widget, so it must run before any upload
        // method is called.
        setWidget(createFormFileUpload(inGrid));
    }

    private FormFileUpload<T> createFormFileUpload(boolean inGrid) {
        FormFileUpload<T> upload = new FormFileUpload<>(inGrid);
        upload.setStyleName("aui-FileUpload-Container");
        return upload;
    }

    /**
     * Unchecked cast of whatever the layout holds; if setWidget has put anything other than a
     * FormFileUpload there, this throws ClassCastException.
     */
    private FormFileUpload<T> uploader() {
        return (FormFileUpload<T>) fieldLayout.getWidget();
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
    public final void setWidget(Widget widget) {
        fieldLayout.setWidget(widget);
    }

    @Override
    public boolean isEnabled() {
        return uploader().isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        uploader().setEnabled(enabled);
    }

    @Override
    public void setRequired(boolean required) {
        // The required flag goes only to the layout, not to the uploader.
        fieldLayout.setRequired(required);
    }

    @Override
    public boolean hasError() {
        return uploader().hasError();
    }

    @Override
    public String getError() {
        return uploader().getError();
    }

    @Override
    public String getAction() {
        return uploader().getAction();
    }

    @Override
    public void setAction(String action) {
        uploader().setAction(action);
    }

    @Override
    public void setResponseParser(FileUploadArchetype.ResponseParser<T> parser) {
        uploader().setResponseParser(parser);
    }

    @Override
    public T getValue() {
        return uploader().getValue();
    }

    @Override
    public void setValue(T value) {
        uploader().setValue(value);
    }

    @Override
    public void setValue(T value, boolean fireEvents) {
        uploader().setValue(value, fireEvents);
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<T> handler) {
        // The bridge is attached on the first call only, and the flag is set before attaching.
        if(!uploaderHasValueChangeHandler) {
            uploaderHasValueChangeHandler = true;
            final FormFileUpload<T> uploader = uploader();
            uploader.addValueChangeHandler(new ResourcingValueChangeHandler<T>(uploader, this, false));
        }
        // The caller's handler hears only events fired on this field, not events fired on the
        // uploader directly.
        return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    public HandlerRegistration addAsyncValueChangeStartedHandler(AsyncValueChangeStartedHandler<T> handler) {
        if(!uploaderHasAsyncValueChangeStartedHandler) {
            uploaderHasAsyncValueChangeStartedHandler = true;
            final FormFileUpload<T> uploader = uploader();
            uploader.addAsyncValueChangeStartedHandler(new ResourcingAsyncValueChangeStartedHandler<T>(uploader, this));
        }
        return addHandler(handler, ValueChangeStartedEvent.getType());
    }

    @Override
    public HandlerRegistration addAsyncValueChangeFailedHandler(AsyncValueChangeFailedHandler<T> handler) {
        if(!uploaderHasAsyncValueChangeFailedHandler) {
            uploaderHasAsyncValueChangeFailedHandler = true;
            final FormFileUpload<T> uploader = uploader();
            uploader.addAsyncValueChangeFailedHandler(new ResourcingAsyncValueChangeFailedHandler<T>(uploader, this));
        }
        return addHandler(handler, ValueChangeFailedEvent.getType());
    }

    public void removeHelpTooltip() {
        this.getFieldLayout().removeHelpTooltip();
    }

    @Override
    public void setHelpTooltip(String text) {
        this.getFieldLayout().setHelpTooltip(text);
    }
}
