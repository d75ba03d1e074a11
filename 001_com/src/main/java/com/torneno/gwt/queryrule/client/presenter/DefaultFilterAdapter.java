/*
 * Exposes a Query.Filter to the query rule view by forwarding value and operator reads and writes
 * straight to the wrapped filter, which is held by reference and never copied. Field access
 * converts between the filter's field references and a DataTypeField through DataTypeFieldAdapter,
 * and getFieldName reports only the name of the field that Query.getLeafField picks from those
 * references.
 */
package com.torneno.gwt.queryrule.client.presenter;

import com.torneno.common.query.FilterOperator;
import com.torneno.gwt.queryrule.client.DataTypeFieldAdapter;
import com.torneno.gwt.queryrule.client.view.QueryRuleView;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.rules.query.Query;

class DefaultFilterAdapter implements QueryRuleView.FilterAdapter<Query.Filter> {
    private Query.Filter filter;

    DefaultFilterAdapter(Query.Filter filter) {
        this.filter = filter;
    }

    @Override
    public void setValue(String value) {
        filter.setValue(value);
    }

    @Override
    public void setOperator(FilterOperator operator) {
        filter.setOp(operator);
    }

    @Override
    public String getValue() {
        return filter.getValue();
    }

    @Override
    public FilterOperator getOperator() {
        return filter.getOp();
    }

    @Override
    public Query.Filter getModel() {
        return filter;
    }

    @Override
    public String getFieldName() {
        return Query.getLeafField(filter.getField()).getName();
    }

    @Override
    public void setField(DataTypeField field) {
        // Replaces the filter's whole field reference with the one built from the chosen
        // DataTypeField.
        filter.setField(DataTypeFieldAdapter.toFieldRefs(field));
    }

    @Override
    public DataTypeField getField() {
        return new DataTypeFieldAdapter(filter.getField()).getDataTypeField();
    }
}
