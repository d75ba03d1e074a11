package com.torneno.gwt.queryrule.client.view;

import com.torneno.common.query.FilterOperator;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.google.common.base.Objects;

/**
 * The values of one condition while the view shows or edits it: the field, the operator and the
 * name of the rule input compared with. Two are equal when all three are.
 */
public class FilterParameter {
    private DataTypeField field;
    private FilterOperator operator;
    private String value;

    /**
     * All three fields start null; two fresh instances are equal.
     */
    public FilterParameter() {
    }

    public DataTypeField getField() {
        return field;
    }

    public void setField(DataTypeField field) {
        this.field = field;
    }

    public FilterOperator getOperator() {
        return operator;
    }

    public void setOperator(FilterOperator operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Nulls match nulls. The operator is compared by identity, the field and value with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterParameter)) {
            return false;
        }
        FilterParameter that = (FilterParameter) o;
        return Objects.equal(field, that.field) && operator == that.operator && Objects.equal(value, that.value);
    }

    /**
     * Uses the same three fields as equals. Changing any of them while the instance is in a hash
     * set or map key loses it there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(field, operator, value);
    }
}
