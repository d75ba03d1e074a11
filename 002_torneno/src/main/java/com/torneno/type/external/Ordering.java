package com.torneno.type.external;

import java.io.Serializable;

/**
 * Sorts the results of a query on one field path, ascending or descending.
 */
public class Ordering implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A path like a filter's; the leaf field (Query.getLeafField) is the one sorted on.
     */
    private FieldRef[] field;
    /**
     * Defaults to false, so a new Ordering sorts descending until set.
     */
    private boolean ascending;

    public Ordering() {
    }

    public FieldRef[] getField() {
        return field;
    }

    public void setField(FieldRef[] field) {
        this.field = field;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
