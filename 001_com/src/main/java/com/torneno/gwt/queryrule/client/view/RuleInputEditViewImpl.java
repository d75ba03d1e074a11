/*
 * Edit form for a rule input, built by UiBinder as a FocusPanel holding a description text area, a
 * type dropdown and a "multiple" check box. Value changes on these widgets are passed to the
 * RuleInputEditView.Handler set with setHandler, and are ignored while no handler is set. Each
 * setter calls the inherited init() before touching the bound fields. The type dropdown, filled by
 * setSupportedTypes, takes the place of the inherited type picker, which is hidden.
 */
package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.ui.components.DefaultDropdown;
import com.torneno.gwt.ui.components.NamedTypeEditViewImpl;
import com.torneno.type.TypeRef;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collections;
import java.util.List;

public class RuleInputEditViewImpl extends NamedTypeEditViewImpl implements RuleInputEditView {
    private static final Binder BINDER = GWT.create(Binder.class);

    protected RuleInputEditView.Handler handler;

    @UiField TextArea uiDescription;
    @UiField DefaultDropdown uiTypeDropdown;
    @UiField CheckBox uiMultiple;

    @SuppressWarnings("unused")
    @UiHandler("uiDescription")
    void onDescriptionChanged(ValueChangeEvent<String> event) {
        if (handler != null) {
            handler.onDescriptionChanged(event.getValue());
        }
    }

    @SuppressWarnings("unused")
    @UiHandler("uiTypeDropdown")
    void onTypeChanged(ValueChangeEvent<List<String>> event) {
        if (handler != null) {
            // The dropdown values are the Long ids that setSupportedTypes wrote as strings, so
            // they parse back to Long. Only the first selected entry is read, and an empty
            // selection would make get(0) throw.
            Long dataTypeId = Long.valueOf(event.getValue().get(0));
            handler.onTypeChanged(new TypeRef(dataTypeId));
        }
    }

    @SuppressWarnings("unused")
    @UiHandler("uiMultiple")
    void onMultipleChange(ValueChangeEvent<Boolean> event) {
        if (handler != null) {
            handler.onMultipleChange(event.getValue());
        }
    }

    @Override
    public void setType(DataTypeDescriptor dataTypeDescriptor) {
        init();
        uiTypeDropdown.setValue(Collections.singletonList(dataTypeDescriptor.getId()));
    }

    @Override
    public void setDescription(String description) {
        init();
        uiDescription.setValue(description);
    }

    @Override
    public void setMultiple(boolean multiple) {
        init();
        uiMultiple.setValue(multiple);
    }

    @Override
    protected void initTypePicker() {
        // Hidden because the type is chosen through uiTypeDropdown instead.
        uiTypePicker.setVisible(false);
    }

    @Override
    public void setHandler(RuleInputEditView.Handler handler) {
        this.handler = handler;
        // Both fields are set so that the base view's events and this view's events reach the same
        // handler.
        super.handler = handler;
    }

    @Override
    public void setSupportedTypes(List<Long> types, List<String> displayNames, Long selectedType) {
        init();
        uiTypeDropdown.clear();
        // types and displayNames are parallel lists, so displayNames must be at least as long as
        // types. For example, types [3, 7] with names ["A", "B"] gives items A→"3" and B→"7", and
        // a selectedType of 7 selects "7".
        for (int i = 0; i < types.size(); i++) {
            uiTypeDropdown.addItem(displayNames.get(i), String.valueOf(types.get(i)));
        }
        uiTypeDropdown.setValue(Collections.singletonList(String.valueOf(selectedType)));
    }

    @Override
    protected void createAndBindUi() {
        initWidget(BINDER.createAndBindUi(this));
    }

    @Override
    public void reset() {
        super.reset();

        // With the handler cleared, the null checks in the UiHandler methods drop any widget
        // events until setHandler is called again.
        handler = null;

        // The bound widgets are only touched when the inherited initialized flag is set.
        if (initialized) {
            uiTypeDropdown.clearInvalid();
            uiDescription.setValue(null);
        }
    }

    interface Binder extends UiBinder<FocusPanel, RuleInputEditViewImpl> {
    }
}
