package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.components.SelectionModel;
import com.torneno.type.DataType;

import java.util.Set;

/**
 * Decides which fields can be chosen for a condition, based on the foundation type ids it accepts.
 */
public class DataTypeSelectionModel implements SelectionModel<DataTypeField> {
    private Set<Long> validTypes;

    public DataTypeSelectionModel(Set<Long> validTypes) {
        this.validTypes = validTypes;
    }

    @Override
    public boolean isSelectable(DataTypeField dataTypeField) {
        // Lists, records and types with instance properties are containers, so they can never be
        // chosen, even when their foundation type is accepted.
        DataType dt = dataTypeField.getDataType();

        // if container type isList or isRecord is true then that means that dataType is a container type.
        // We cannot select container types for data type field.
        if (dt.isListType() || dt.isRecordType() || dt.getInstanceProperties().length > 0) {
            return false;
        }

        Long foundation = dt.getFoundation();
        // A field can be chosen only when its foundation type id is in the accepted set; subtypes
        // are matched through their foundation.
        if (validTypes.contains(foundation)) {
            return true;
        }

        return false;
    }
}
