/*
 * Adds a multiple-values checkbox to the named-type edit view's extension area and reports its
 * changes to the handler.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.CheckBox;

public class DataTypeFieldEditViewImpl extends NamedTypeEditViewImpl implements DataTypeFieldEditView {

    private DataTypeFieldEditView.Handler handler;

    private CheckBox uiIsMultiple;

    @Override
    protected void createAndBindUi() {
        // The base class must build its UI first, since the checkbox is appended to its
        // uiExtension panel.
        super.createAndBindUi();
        uiIsMultiple = new CheckBox("Field allows multiple values");
        uiExtension.add(uiIsMultiple);
        registerHandlers();
    }

    protected void registerHandlers() {
        uiIsMultiple.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
            @Override
            public void onValueChange(final ValueChangeEvent<Boolean> event) {
                // Checkbox changes made before setHandler is called are dropped.
                if (handler != null) {
                    handler.onMultipleChanged(event.getValue());
                }
            }
        });
    }

    @Override
    protected void onTypePicked() {
        uiIsMultiple.setFocus(true);
    }

    @Override
    public void setHandler(DataTypeFieldEditView.Handler handler) {
        this.handler = handler;
        // Also set on the base class so its own events reach the same handler.
        super.handler = handler;
    }

    @Override
    public void setMultiple(boolean isMultiple) {
        // CheckBox.setValue without a fire flag raises no change event, so this never calls
        // onMultipleChanged.
        uiIsMultiple.setValue(isMultiple);
    }
}
