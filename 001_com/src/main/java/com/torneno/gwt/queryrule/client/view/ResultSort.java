/*
 * Holds the sort settings of a query rule's results: the field path to sort on, the direction as a
 * boolean, and whether sorting is on at all.
 */
package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.queryrule.client.DataTypeFieldAdapter;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.type.external.FieldRef;

public class ResultSort
{
    public static enum Order {
        ASCENDING,
        DESCENDING
    }

    /**
     * Sort field as a FieldRef path; null until setField is called.
     */
    private FieldRef[] field;
    private boolean ascending;
    private boolean sortEnabled;

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public void setSortEnabled(boolean sortEnabled)
    {
    	this.sortEnabled = sortEnabled;
    }

    public FieldRef[] getField() {
        return field;
    }

    public void setField(FieldRef[] field)
    {
    	this.field = field;
    }

    /**
     * Builds a new DataTypeField from the stored path through DataTypeFieldAdapter on each call.
     */
    public DataTypeField getDataTypeField()
    {
    	return new DataTypeFieldAdapter(field).getDataTypeField();
    }
}
