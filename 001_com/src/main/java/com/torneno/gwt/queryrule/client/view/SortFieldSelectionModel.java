package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.components.SelectionModel;
import com.torneno.type.DataType;

import java.util.Set;

/**
 * Simple selection model for determining valid Query Rule sort fields
 */
public class SortFieldSelectionModel implements SelectionModel<DataTypeField> {

    // Foundation types allowed as sort fields; list and record types
    // are never selectable.
    private Set<Long> validTypes;

    public SortFieldSelectionModel(Set<Long> validTypes) {
        this.validTypes = validTypes;
    }

    @Override
    public boolean isSelectable(DataTypeField dataTypeField) {
        // A field is sortable only when it is a single, non-record value, its foundation type is
        // in validTypes, and no ancestor is a list.
        DataType dt = dataTypeField.getDataType();
        return (!dt.isListType() && !dt.isRecordType() &&
            validTypes.contains(dt.getFoundation()) &&
            !isChildOfMultiple(dataTypeField));
    }

    /**
     * Return true if any ancestor is a multi-valued type
     *
     * @param dataTypeField the field for which to check the ancestors
     * @return true if any ancestor is a multi-valued type, false else
     */
    private boolean isChildOfMultiple(DataTypeField dataTypeField) {
        DataTypeField parent = dataTypeField.getParent();
        // Walks up to the root; a parent with no data type is skipped, not treated as a list.
        while(parent != null) {
            DataType dataType = parent.getDataType();
            if(dataType != null && dataType.isListType()) {
                return true;
            } else {
                parent = parent.getParent();
            }
        }
        return false;
    }
}
