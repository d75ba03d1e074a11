/*
 * Named-type edit view with an extra multiple-values flag, whose changes are reported through
 * Handler.onMultipleChanged.
 */
package com.torneno.gwt.ui.components;

public interface DataTypeFieldEditView extends NamedTypeEditView {

    void setHandler(DataTypeFieldEditView.Handler handler);

    void setMultiple(boolean isMultiple);

    public interface Handler extends NamedTypeEditView.Handler {
        void onMultipleChanged(boolean isMultiple);
    }
}
